/*
 * Deletes a directory tree depth-first, emptying each subdirectory before deleting it, since a
 * directory that still has entries cannot be deleted.
 */
package com.alreto.www.zhihuijiaoyu.utils;

import java.io.File;

public class FileUtil {
    /**
     * Deletes everything under path, and path itself when deleteSelf is true.
     */
    public static void deleteDir(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles gives null when path is not a readable directory. Then only deleteSelf
        // matters, so a plain file path with deleteSelf true deletes that file.
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f.getAbsolutePath(), true);
                } else {
                    f.delete();
                }
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }
}

package com.alreto.www.zhihuijiaoyu.utils;

import java.io.File;

public class FileSizeUtil {
    /**
     * The file's size in the unit 1 = B, 2 = KB, 3 = MB, 4 = GB; 0 when there is no such file.
     */
    public static Double getOneFileSize(String path, int unit) {
        File file = new File(path);
        return file.isFile() ? file.length() / Math.pow(1024, unit - 1) : 0d;
    }
}

/*
 * Starts a new, unpooled thread for every runnable passed in.
 */
package com.alreto.www.zhihuijiaoyu.utils;

public class ThreadUtil {
    public static void runOnBackThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}

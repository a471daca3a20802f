package com.alreto.www.zhihuijiaoyu.utils;

/**
 * Ids of the resources' download tasks.
 */
public class EpubHeler {

    /**
     * The download task id of a resource: its type and name, e.g. "3_语文".
     */
    public static String getTaskId(String name, int type) {
        return type + "_" + name;
    }
}

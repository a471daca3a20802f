package com.alreto.www.zhihuijiaoyu.manager.download;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's download tasks, kept by task id (see EpubHeler.getTaskId).
 */
public class DownLoadManager {
    private static DownLoadManager instance;
    private final Map<String, Object> tasks = new HashMap<>();

    private DownLoadManager() {
    }

    public static synchronized DownLoadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    /**
     * The task kept under this id, or null.
     */
    public Object getTaskInfo(String id) {
        return tasks.get(id);
    }
}

/*
 * Shows a short toast with the application's context; call it from a thread with a Looper, such as
 * the main thread.
 */
package com.alreto.www.zhihuijiaoyu.utils;

import android.widget.Toast;

import com.alreto.www.zhihuijiaoyu.module.MyApp;

public class ShowUtils {
    public static void toast(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}

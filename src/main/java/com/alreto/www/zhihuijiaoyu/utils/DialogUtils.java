/*
 * Keeps at most one loading dialog in a static field. Opening a new one first closes and drops the
 * previous one, and dismissing clears the field.
 */
package com.alreto.www.zhihuijiaoyu.utils;

import android.content.Context;

import com.alreto.www.zhihuijiaoyu.view.CustomProgress;

/**
 * The one loading dialog of the app.
 */
public class DialogUtils {
    private static CustomProgress dialog;

    public static CustomProgress getLoadingDialog(Context context, String message, boolean cancelable) {
        dismiss();
        dialog = new CustomProgress(context, message, cancelable);
        dialog.show();
        return dialog;
    }

    public static void show(Context context) {
        getLoadingDialog(context, "加载中", true);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is no longer showing, for example after the user cancelled
        // it, so a stale dialog is not left referenced.
        dialog = null;
    }
}

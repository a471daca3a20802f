/*
 * Opens a cancelable loading dialog and closes it through DialogUtils, so it shares that class's
 * single dialog: dismissing closes whichever loading dialog was opened last.
 */
package com.alreto.www.zhihuijiaoyu.utils;

import android.content.Context;

import com.alreto.www.zhihuijiaoyu.view.CustomProgress;

/**
 * The courseware screens' name for DialogUtils' loading dialog.
 */
public class DialogHelper {
    public static CustomProgress showLoadingDialog(Context context, String message) {
        return DialogUtils.getLoadingDialog(context, message, true);
    }

    public static void dismissLoadingDialog() {
        DialogUtils.dismiss();
    }
}

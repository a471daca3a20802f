/*
 * Builds the loading dialog's view in code: a spinner followed by the message, centred vertically,
 * with 40-pixel padding on every side. The cancelable flag decides whether back or a tap outside
 * closes it. DialogUtils creates and shows each one.
 */
package com.alreto.www.zhihuijiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner and a message.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context, String message, boolean cancelable) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
        setCancelable(cancelable);
    }
}

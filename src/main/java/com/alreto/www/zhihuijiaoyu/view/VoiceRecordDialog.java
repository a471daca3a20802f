package com.alreto.www.zhihuijiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown while a voice is recorded: the time left and what sliding or releasing the finger does.
 * It takes no touches, so the held button keeps getting them.
 */
public class VoiceRecordDialog extends Dialog {
    private final TextView tvTime;
    private final TextView tvMsg;

    public VoiceRecordDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        tvTime = new TextView(context);
        tvTime.setTextSize(20);
        tvMsg = new TextView(context);
        layout.addView(tvTime);
        layout.addView(tvMsg);
        setContentView(layout);
        setCancelable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void showTime(String time) {
        tvTime.setText(time);
        if (!isShowing()) {
            tvMsg.setText("手指上滑, 取消录音");
            show();
        }
    }

    public void showMsg(String msg) {
        tvMsg.setText(msg);
    }
}

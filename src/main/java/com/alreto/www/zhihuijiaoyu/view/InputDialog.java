/*
 * Lets the user edit one courseware page's text in a three-line field. setData chooses the page
 * and fills the field, and should come before show. 确定 writes the field's text to
 * CoursewareMaker's page at that position and closes the dialog; without setData the position is
 * 0. The dialog can be reused, and each setData replaces the previous text.
 */
package com.alreto.www.zhihuijiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;

/**
 * Edits the text of one page; 确定 keeps it on that page in CoursewareMaker.
 */
public class InputDialog extends Dialog {
    private final EditText etText;
    private int position;

    public InputDialog(Context context) {
        super(context);
        setTitle("添加文字");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 20, 40, 20);
        etText = new EditText(context);
        etText.setMinLines(3);
        layout.addView(etText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            CoursewareMaker.getInstance().setPageDescByPos(position, etText.getText().toString());
            dismiss();
        });
        layout.addView(ok);
        setContentView(layout);
    }

    public void setData(int position, String text) {
        this.position = position;
        etText.setText(text);
    }
}

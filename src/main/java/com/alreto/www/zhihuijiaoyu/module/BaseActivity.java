/*
 * Gives each screen a shared top bar. onCreate installs the base layout, and the overridden
 * setContentView then places the subclass's layout inside fl_base_content. The title, the
 * right-hand text and its click, the bar's visibility and the back action are all set through the
 * helpers below.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;

/**
 * Base screen: a top bar (back, title, right text) over a content frame that setContentView
 * fills. The bar's back runs onBackPressed() unless setleftBackClick replaces it.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;
    /**
     * Holds the runtime subclass's simple name, so each screen's tag differs.
     */
    protected String TAG = getClass().getSimpleName();
    protected TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Calls super so the frame itself is installed; the override below only fills the frame. A
        // subclass must therefore call setContentView after super.onCreate.
        super.setContentView(R.layout.activity_base);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void setContentView(int layoutResID) {
        // Attaches the inflated layout to the frame rather than replacing the window's content, so
        // the top bar stays.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.fl_base_content), true);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets both the window title and the bar's text.
        super.setTitle(title);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void isHideTop(boolean hide) {
        findViewById(R.id.rl_top).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setRightTitleClick(String text, View.OnClickListener listener) {
        TextView right = findViewById(R.id.tv_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    public void setleftBackClick(View.OnClickListener listener) {
        // Replaces the onBackPressed handler set in onCreate.
        findViewById(R.id.iv_back).setOnClickListener(listener);
    }
}

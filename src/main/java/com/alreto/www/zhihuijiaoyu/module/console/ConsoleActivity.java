/*
 * Sets the top title from the "title" extra, then loads the "url" extra in an embedded WebView.
 * The back view finishes the screen and the right title view reloads the page.
 */
package com.alreto.www.zhihuijiaoyu.module.console;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;

/**
 * Shows the web page of the "url" extra under the "title" extra.
 */
public class ConsoleActivity extends BaseActivity {
    View topStatus;
    ImageView topBack;
    TextView topTitle;
    TextView txvTitleRight;
    WebView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_console);
        ButterKnife.bind(this);
        // The base top bar is hidden because this layout has its own back, title and right views.
        isHideTop(true);
        topTitle.setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient makes followed links open inside this WebView rather than being
        // handed off to an outside browser.
        content.setWebViewClient(new WebViewClient());
        content.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Ids other than these two fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.txv_title_right:
                content.reload();
                break;
        }
    }
}

/*
 * Inflates the messages layout, binds its views and hides the base top bar. The screen's only
 * action is closing.
 */
package com.alreto.www.zhihuijiaoyu.module.contacts_message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;

/**
 * The messages screen: a tab bar over a pager, and a back image that closes it.
 */
public class ContractMessageActivity extends BaseActivity {
    View viewTop;
    ViewPager vpContains;
    TabLayout tabContract;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_message);
        ButterKnife.bind(this);
        isHideTop(true);
    }

    /**
     * Finishes the screen whatever view was tapped. It takes no View, so every view wired to it
     * acts as a back button.
     */
    public void onViewClicked() {
        finish();
    }
}

package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.os.Bundle;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;

/**
 * An order's details: shows the order id it is handed ("id"); loading the details is not part of
 * this app.
 */
public class Details_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        setTitle("订单详情");
        ((TextView) findViewById(R.id.tv_pay_info)).setText("订单号：" + getIntent().getStringExtra("id"));
    }
}

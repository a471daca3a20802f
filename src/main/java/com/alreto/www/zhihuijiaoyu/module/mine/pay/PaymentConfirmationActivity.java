package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.os.Bundle;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;

/**
 * Payment of an order: shows the order id and money it is handed ("id", "money"). Paying itself
 * goes through a payment service that is not part of this app.
 */
public class PaymentConfirmationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        setTitle("确认支付");
        ((TextView) findViewById(R.id.tv_pay_info)).setText("订单号：" + getIntent().getStringExtra("id")
                + "\n金额：" + getIntent().getStringExtra("money"));
    }
}

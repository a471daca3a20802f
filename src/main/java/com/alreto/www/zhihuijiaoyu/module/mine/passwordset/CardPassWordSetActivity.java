package com.alreto.www.zhihuijiaoyu.module.mine.passwordset;

import android.os.Bundle;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;

/**
 * The payment password screen, opened to change it: keeps the SMS code ("messageCode") it is handed
 * and shows it; setting the password is not part of this app.
 */
public class CardPassWordSetActivity extends BaseActivity {
    public static final int TYPE_EDIT = 2;

    String messageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        messageCode = getIntent().getStringExtra("messageCode");
        setTitle("修改支付密码");
        ((TextView) findViewById(R.id.tv_pay_info)).setText("验证码：" + messageCode);
    }
}

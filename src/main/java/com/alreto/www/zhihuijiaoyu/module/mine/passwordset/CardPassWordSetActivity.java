package com.alreto.www.zhihuijiaoyu.module.mine.passwordset;

import android.os.Bundle;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;

/**
 * The payment password screen: keeps the type and the SMS code ("messageCode") it is handed and
 * shows them; setting the password is not part of this app.
 */
public class CardPassWordSetActivity extends BaseActivity {
    public static final int TYPE_EDIT = 2;

    int type;
    String messageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        type = getIntent().getIntExtra("type", 0);
        messageCode = getIntent().getStringExtra("messageCode");
        setTitle(type == TYPE_EDIT ? "修改支付密码" : "设置支付密码");
        ((TextView) findViewById(R.id.tv_pay_info)).setText("验证码：" + messageCode);
    }
}

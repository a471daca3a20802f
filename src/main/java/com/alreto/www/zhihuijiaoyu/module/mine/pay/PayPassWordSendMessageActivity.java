/*
 * First step of changing the payment password. It shows the user's masked mobile number, requests
 * an SMS code for it, and passes the entered code to CardPassWordSetActivity in edit mode. getCode
 * posts request "1102" with the mobile number. On a successful reply, a background thread counts
 * down and posts each tick to handler, which updates tvGetCode on the main thread. tvGetCode is
 * made unclickable on tap and clickable again on network error, on an error code or when the
 * countdown reaches zero. This keeps further taps from starting another request meanwhile. mobile
 * is set in initView and read by getCode.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.interfaze.callback.AESdecodeCallBack;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;
import com.alreto.www.zhihuijiaoyu.module.MyApp;
import com.alreto.www.zhihuijiaoyu.module.mine.passwordset.CardPassWordSetActivity;
import com.alreto.www.zhihuijiaoyu.utils.DialogUtils;
import com.alreto.www.zhihuijiaoyu.utils.MyHttpUtils;
import com.alreto.www.zhihuijiaoyu.utils.ThreadUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPassWordSendMessageActivity extends BaseActivity {


    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pass_word_send_message);
        ButterKnife.bind(this);
        initView();
    }



    /**
     * Taken from the app's cached user data in initView; only the masked form is shown, while
     * getCode sends the full number.
     */
    private String mobile;

    private void initView() {
        setTitle("修改支付密码");

        mobile = MyApp.getEntity1203().getData().getUser().getMobile();

        // Masks the middle digits, e.g. 13812345678 becomes 138****5678; numbers shorter than 11
        // characters throw.
        String formatMobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);

        tvPhoneNum.setText("向" + formatMobile + "发送验证码");

    }

    @OnClick({R.id.tv_getCode, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // Disabled before the request goes out, so repeated taps cannot stack requests or
                // countdowns.
                tvGetCode.setClickable(false);
                getCode();
                break;
            case R.id.tv_bind:
                // Only emptiness is checked here; the code is trimmed the same way when it is
                // passed on in nextStep.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                nextStep();
                break;
        }
    }

    private void nextStep() {
        // finish removes this screen, so going back from the password screen skips the code step.
        startActivity(new Intent(this, CardPassWordSetActivity.class).putExtra("type", CardPassWordSetActivity.TYPE_EDIT).putExtra("messageCode",etCode.getText().toString().trim()));
        finish();
    }

    private void getCode() {
        DialogUtils.show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog shown above is dismissed in both the error and response callbacks.
        MyHttpUtils.doNetWork("1102", jsonObject, new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                DialogUtils.dismiss();
                tvGetCode.setClickable(true);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DialogUtils.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    // Only codes -1 and 4 count as failure. They show the server's message,
                    // re-enable the button and skip the countdown. Any other code counts as
                    // success, including a missing code, which optInt reads as 0.
                    if (code == -1 || code == 4) {
                        tvGetCode.setClickable(true);
                        Toast.makeText(PayPassWordSendMessageActivity.this, json.optString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(PayPassWordSendMessageActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    // If the reply is not valid JSON, the exception is only printed and the
                    // countdown below still starts.
                    e.printStackTrace();
                }
                ThreadUtil.runOnBackThread(new Runnable() {
                    @Override
                    public void run() {
                        // 61 ticks, from 60 down to 0, one second apart; the UI update happens on
                        // the handler. The loop ends early once the screen is destroyed.
                        for (int i = 60; i >= 0 && !isDestroyed(); i--) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Each tick sends i as the message object, so the handler receives 60,
                            // 59 and so on down to 0. msg.what is set to 200 but handleMessage
                            // does not read it.
                            Message msg = Message.obtain();
                            msg.what = 200;
                            msg.obj = i;
                            handler.sendMessage(msg);
                        }

                    }
                });
            }
        });
    }

    /**
     * Created with no looper argument while the activity is being constructed on the main thread,
     * so handleMessage runs where tvGetCode may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvGetCode.setText(msg.obj.toString() + "s");
            // The end is detected by the shown text equal to "0s", which happens when the last
            // tick, i = 0, arrives. The label is then restored and the button becomes clickable
            // again.
            if (tvGetCode.getText().toString().equals("0s")) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }
    };
}

/*
 * Checks the screen that requests a verification code before the payment password is changed.
 * setUp signs in a user whose mobile is shown masked as 138****5678. Asking for a code disables
 * the button and sends trade code 1102 with the mobile and type 6 through TestTradeServer. On
 * success the button counts down from 60s; a refused or failed request makes it clickable again at
 * once. The bind button needs a code and passes it, trimmed, to CardPassWordSetActivity.
 */
package com.alreto.www.zhihuijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.module.mine.passwordset.CardPassWordSetActivity;
import com.alreto.www.zhihuijiaoyu.module.mine.pay.PayPassWordSendMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The payment-password code. */
@RunWith(RobolectricTestRunner.class)
public class PayPassWordSendMessageActivityTest {
    private ActivityController<PayPassWordSendMessageActivity> controller;
    private PayPassWordSendMessageActivity activity;
    private TextView getCode;

    @Before
    public void setUp() {
        // signIn("null") gives a signed-in user without a payParam; only the stored mobile number
        // is checked here.
        PayOrderScreensTest.signIn("null");
        controller = Robolectric.buildActivity(PayPassWordSendMessageActivity.class).setup();
        activity = controller.get();
        getCode = activity.findViewById(R.id.tv_getCode);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsCodeCountsDownAndOpensPasswordScreenWithIt() throws Exception {
        assertEquals("向138****5678发送验证码", ((TextView) activity.findViewById(R.id.tv_phoneNum)).getText().toString());
        try (TestTradeServer server = new TestTradeServer()) {
            server.replies.put("1102", "{\"code\":0,\"message\":\"ok\"}");
            getCode.performClick();
            // Disabled at the click itself, before the reply arrives, and it stays disabled
            // through the countdown.
            assertFalse(getCode.isClickable());
            TestTradeServer.waitFor(() -> "60s".equals(getCode.getText().toString()));
            assertFalse(getCode.isClickable());
            assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
            // The request recorded by the server carries the signed-in mobile and type 6.
            assertEquals("13812345678", server.requests.get("1102").get("mobile").getAsString());
            assertEquals(6, server.requests.get("1102").get("type").getAsInt());
        }
        click(R.id.tv_bind);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_code)).setText(" 482915 ");
        click(R.id.tv_bind);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardPassWordSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CardPassWordSetActivity.TYPE_EDIT, next.getIntExtra("type", 0));
        assertEquals("482915", next.getStringExtra("messageCode"));
        // The screen finishes once it hands the code on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrFailedRequestReenablesTheButtonAtOnce() throws Exception {
        try (TestTradeServer server = new TestTradeServer()) {
            // code -1 counts as a refusal: the server's message is shown as a toast and the button
            // is enabled again without a countdown.
            server.replies.put("1102", "{\"code\":-1,\"message\":\"手机号格式不正确\"}");
            getCode.performClick();
            assertFalse(getCode.isClickable());
            TestTradeServer.waitFor(() -> getCode.isClickable());
            assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        }
        // the server is gone: the request fails
        getCode.performClick();
        assertFalse(getCode.isClickable());
        TestTradeServer.waitFor(() -> getCode.isClickable());
        // After a failure the label returns to 获取验证码 instead of showing a countdown.
        assertEquals("获取验证码", getCode.getText().toString());
    }
}

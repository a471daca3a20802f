/*
 * Checks the payment screens under Robolectric. signIn stores a fake sign-in with a mobile number
 * and a payParam under the "entity1203" preference. order opens PayOverActivity on a fixed order
 * with four detail rows, id 42 and 500.5 to pay. The tests cover the details screen's two list
 * buttons and how the pay button and rows follow the order's type and step. They also cover what
 * paying, viewing details and closing start. Every screen started is destroyed in tearDown.
 */
package com.alreto.www.zhihuijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.entity.Entity3003;
import com.alreto.www.zhihuijiaoyu.module.MyApp;
import com.alreto.www.zhihuijiaoyu.module.mine.pay.Details_Activity;
import com.alreto.www.zhihuijiaoyu.module.mine.pay.NoPayActivity;
import com.alreto.www.zhihuijiaoyu.module.mine.pay.PayActivity;
import com.alreto.www.zhihuijiaoyu.module.mine.pay.PayDetailsActivity;
import com.alreto.www.zhihuijiaoyu.module.mine.pay.PayOverActivity;
import com.alreto.www.zhihuijiaoyu.module.mine.pay.PaymentConfirmationActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The order screens. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderScreensTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * commit() writes before returning, so a screen started or clicked next reads the new value.
     * payParam is spliced in as raw JSON, for example "null" or an object.
     */
    static void signIn(String payParam) {
        MyApp.getInstance().getSharedPreferences(MyApp.PREFS, Context.MODE_PRIVATE).edit().putString("entity1203",
                "{\"code\":0,\"data\":{\"user\":{\"mobile\":\"13812345678\"},\"payParam\":" + payParam + "}}").commit();
    }

    /**
     * Drains the looper after setup so work the screen posts while starting has run before the
     * test reads it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private PayOverActivity order(String type, int payStep) {
        // Builds the order from JSON with Gson: four detail rows, appUserSignOrder id 42 and
        // payMoney 500.5.
        Entity3003.DataBean bean = new Gson().fromJson("{\"detailList\":[{\"key\":\"订单号\",\"value\":\"A7\"},"
                + "{\"key\":\"金额\",\"value\":\"500.5\"},{\"key\":\"姓名\",\"value\":\"张三\"},{\"key\":\"电话\",\"value\":\"1\"}],"
                + "\"appUserSignOrder\":{\"id\":42},\"payMoney\":500.5}", Entity3003.DataBean.class);
        return start(PayOverActivity.class, new Intent().putExtra("type", type).putExtra("payStep", payStep)
                .putExtra("detailList", bean));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void detailsScreenOpensUnpaidAndPaidLists() {
        PayDetailsActivity details = start(PayDetailsActivity.class, new Intent());
        assertEquals("缴费", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        click(details, R.id.no_pay);
        // Taken right after each click, since getNextStartedActivity removes the intent it
        // returns.
        Intent unpaid = shadowOf(details).getNextStartedActivity();
        assertEquals(NoPayActivity.class.getName(), unpaid.getComponent().getClassName());
        click(details, R.id.pay);
        Intent paid = shadowOf(details).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), paid.getComponent().getClassName());
        // The two intents the clicks produced are then started, to check that each list screen
        // shows its order list.
        assertTrue(start(NoPayActivity.class, unpaid).findViewById(R.id.lv_order_details).isShown());
        assertTrue(start(PayActivity.class, paid).findViewById(R.id.lv_order_details).isShown());
    }

    @Test
    public void payButtonAndRowsFollowTheOrderState() {
        for (int payStep : new int[] {1, 2}) {
            PayOverActivity over = order(PayOverActivity.PAY_NOT_OVER, payStep);
            TextView pay = over.findViewById(R.id.tv_pay);
            assertEquals(View.VISIBLE, pay.getVisibility());
            // Step 1 expects the label 缴纳预定金, step 2 the label 缴纳学杂费.
            assertEquals(payStep == 1 ? "缴纳预定金" : "缴纳学杂费", pay.getText().toString());
            ListView list = over.findViewById(R.id.listView);
            // Of the four detail rows only two are listed, and the second of them is 金额.
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("金额", ((Entity3003.DataBean.DetailListBean) list.getAdapter().getItem(1)).getKey());
        }
        PayOverActivity paid = order(PayOverActivity.PAY_OVER, 1);
        // A paid order hides the button with GONE, so it takes no space either.
        assertEquals(View.GONE, paid.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void payNeedsPayParamAndDetailOpensTheOrder() {
        // With payParam null, paying is refused with a toast and nothing starts.
        signIn("null");
        PayOverActivity over = order(PayOverActivity.PAY_NOT_OVER, 1);
        click(over, R.id.tv_pay);
        assertEquals("暂不支持支付功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(over).getNextStartedActivity());

        // Signing in again with a payParam object, without restarting the screen, is expected to
        // make the same click open PaymentConfirmationActivity. The stored sign-in is therefore
        // expected to count as it is at click time.
        signIn("{\"channel\":\"x\"}");
        click(over, R.id.tv_pay);
        Intent pay = shadowOf(over).getNextStartedActivity();
        assertEquals(PaymentConfirmationActivity.class.getName(), pay.getComponent().getClassName());
        // Both values come from the order as strings: appUserSignOrder id 42 becomes "42" and
        // payMoney 500.5 becomes "500.5".
        assertEquals("42", pay.getStringExtra("id"));
        assertEquals("500.5", pay.getStringExtra("money"));

        click(over, R.id.tv_check_detial);
        Intent detail = shadowOf(over).getNextStartedActivity();
        assertEquals(Details_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));

        click(over, R.id.tv_close);
        assertTrue(over.isFinishing());
    }
}

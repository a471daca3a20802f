/*
 * Robolectric tests of FiltrateActivity, which loads users and returns the chosen ids. It asks
 * trade code 2502 with the course id, or 2517 with the class id when the kaoshi extra is set. Each
 * test runs against its own TestTradeServer, built in the constructor before the activity starts.
 * Tests wait on the list, the empty tip or a toast, then check the recorded request and the
 * result.
 */
package com.alreto.www.zhihuijiaoyu.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.TestTradeServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Picking users of a course (2502) or of a class (2517). */
@RunWith(RobolectricTestRunner.class)
public class FiltrateActivityTest {
    private final TestTradeServer server;
    private ActivityController<FiltrateActivity> controller;

    /**
     * JUnit builds a new instance for each test, so every test gets a fresh server.
     */
    public FiltrateActivityTest() throws Exception {
        server = new TestTradeServer();
    }

    private FiltrateActivity start(Intent intent) {
        controller = Robolectric.buildActivity(FiltrateActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        server.close();
    }

    @Test
    public void checkAllThenSureReturnsEveryIdOfTheCourse() throws Exception {
        server.replies.put("2502", "{\"code\":0,\"message\":\"成功\",\"data\":{\"userList\":"
                + "[{\"id\":11,\"name\":\"张三\"},{\"id\":12,\"name\":\"李四\"}]}}");
        FiltrateActivity activity = start(new Intent().putExtra("courseId", 3).putExtra("classId", 4));
        ListView list = activity.filtrateListView.getRefreshableView();
        // Headers and footers of the pull-to-refresh list are subtracted so only user rows count.
        TestTradeServer.waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        // Only courseId is sent, although classId is in the intent too.
        assertEquals("{\"courseId\":3}", server.requests.get("2502").toString());
        // The check-all box selects every user. Sure then returns result 5 with their ids in
        // order.
        activity.checkbox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvSure.performClick();
        assertEquals(5, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(11, 12), shadowOf(activity).getResultIntent().getIntegerArrayListExtra("list"));
    }

    @Test
    public void kaoshiAsksTheClassAndAnEmptyListShowsTheTip() throws Exception {
        server.replies.put("2517", "{\"code\":0,\"message\":\"成功\",\"data\":{\"userList\":[]}}");
        FiltrateActivity activity = start(new Intent().putExtra("courseId", 3).putExtra("classId", 4)
                .putExtra("kaoshi", 1));
        TestTradeServer.waitFor(() -> activity.tipsfornone.getVisibility() == View.VISIBLE);
        // With kaoshi set only classId is sent, and an empty list hides the list and shows the
        // tip.
        assertEquals("{\"classId\":4}", server.requests.get("2517").toString());
        assertEquals(View.GONE, activity.filtrateListView.getVisibility());
    }

    @Test
    public void codeMinusOneShowsItsMessage() throws Exception {
        server.replies.put("2502", "{\"code\":-1,\"message\":\"课程不存在\"}");
        // Even without extras the course request goes out, and its code -1 message is toasted.
        FiltrateActivity activity = start(new Intent());
        TestTradeServer.waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An error does not show the empty-list tip.
        assertEquals(View.GONE, activity.tipsfornone.getVisibility());
        activity.findViewById(R.id.back_image).performClick();
        assertEquals(true, activity.isFinishing());
    }
}

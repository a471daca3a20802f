/*
 * Robolectric tests of EditCloudClassTitleActivity, which lists cloud-class categories for editing
 * and sends the changes under trade code 2723. The server is created before the activity so
 * server_url points at it. The categories arrive as an Entity1802 extra parsed from JSON. Tests
 * type into the list's rows, tap tv_right to send, and then check the request the server recorded,
 * the toast shown and whether the screen closed.
 */
package com.alreto.www.zhihuijiaoyu.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.TestTradeServer;
import com.alreto.www.zhihuijiaoyu.entity.Entity1802;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Editing the cloud-class categories and sending the changes to trade code 2723. */
@RunWith(RobolectricTestRunner.class)
public class EditCloudClassTitleActivityTest {
    private TestTradeServer server;
    private ActivityController<EditCloudClassTitleActivity> controller;
    private EditCloudClassTitleActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new TestTradeServer();
        // Two categories, 语文 (id 1) and 数学 (id 2), shown in rows 0 and 1.
        Entity1802 entity = new Gson().fromJson("{\"data\":{\"commonDictionaryList\":[{\"id\":1,\"showValue\":\"语文\"},"
                + "{\"id\":2,\"showValue\":\"数学\"}]}}", Entity1802.class);
        controller = Robolectric.buildActivity(EditCloudClassTitleActivity.class,
                new Intent().putExtra("entity1802", entity)).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Lets callbacks still queued run before the activity is destroyed and the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        server.close();
    }

    private void type(int row, String text) {
        // Drains the looper first so rows added by the adapter exist before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.listView.getChildAt(row).findViewById(R.id.et_show_value)).setText(text);
    }

    private void done() {
        activity.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void sendsTheRenamedAndTheNewCategoryAndClosesWithResult10() throws Exception {
        server.replies.put("2723", "{\"code\":0,\"message\":\"修改成功\"}");
        type(1, "数学课");
        // tvAdd appends an empty row 2 for the new category.
        activity.tvAdd.performClick();
        type(2, "物理");
        done();
        TestTradeServer.waitFor(activity::isFinishing);
        // Only changes are sent: row 0 is left out, the renamed row keeps its id, and the new row
        // has no id.
        assertEquals("{\"commonDictionaryList\":[{\"id\":2,\"showValue\":\"数学课\"},{\"showValue\":\"物理\"}]}",
                server.requests.get("2723").toString());
        // On code 0 the activity finishes with result 10 and toasts the server's message.
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingChangedOrOnlyClearedSendsNothing() {
        // Clearing a row's text alone counts as no change: nothing is sent and the screen stays.
        type(0, "");
        done();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有对分类进行修改", ShadowToast.getTextOfLatestToast());
        assertTrue(server.tradCodes.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void codeMinusOneKeepsTheScreen() throws Exception {
        server.replies.put("2723", "{\"code\":-1,\"message\":\"分类不存在\"}");
        // On code -1 the server's message is toasted and the activity does not finish.
        type(0, "国学");
        done();
        TestTradeServer.waitFor(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}

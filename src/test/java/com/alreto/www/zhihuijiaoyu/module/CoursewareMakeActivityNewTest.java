package com.alreto.www.zhihuijiaoyu.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.TestTradeServer;
import com.alreto.www.zhihuijiaoyu.db.DbManager;
import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The courseware grid (J2) and the courseware storage (J4). */
@RunWith(RobolectricTestRunner.class)
public class CoursewareMakeActivityNewTest {
    private ActivityController<CoursewareMakeActivityNew> controller;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ArrayList<String> images(int n) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            paths.add("/sdcard/DCIM/img" + i + ".jpg");
        }
        return paths;
    }

    /** The stored draft (new coursewares have published id 0), or null. */
    static Courseware stored() {
        return DbManager.getCoursewareid("0");
    }

    @Before
    public void setUp() {
        CoursewareMaker.getInstance().clean();
        for (Courseware c; (c = stored()) != null; ) {
            DbManager.deleteCourseware(c);
        }
    }

    @After
    public void tearDown() {
        idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        idle();
    }

    private CoursewareMakeActivityNew open() {
        controller = Robolectric.buildActivity(CoursewareMakeActivityNew.class).setup();
        idle();
        return controller.get();
    }

    @Test
    public void pickedImagesFillTheGridAreSavedAndATapOpensThatPage() throws Exception {
        CoursewareMakeActivityNew grid = open();
        RecyclerView rv = grid.findViewById(R.id.rv_images);
        assertEquals(1, rv.getChildCount());
        rv.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(220, pick.intent.getIntExtra("max_select_count", 0));

        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", images(6)));
        TestTradeServer.waitFor(() -> stored() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7, rv.getChildCount());
        assertEquals(6, stored().steps.size());
        assertEquals(CoursewareMaker.getInstance().makeCourseware().uuid, stored().uuid);

        rv.getChildAt(3).performClick();
        Intent editor = shadowOf(grid).getNextStartedActivity();
        assertEquals(CoursewareMakeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, editor.getIntExtra("index", 0));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void nextNeedsFivePages() {
        CoursewareMaker.getInstance().reselectImages(images(4));
        CoursewareMakeActivityNew grid = open();
        grid.findViewById(R.id.next).performClick();
        assertEquals("至少添加5张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());

        CoursewareMaker.getInstance().reselectImages(images(5));
        idle();
        grid.findViewById(R.id.next).performClick();
        Intent editor = shadowOf(grid).getNextStartedActivity();
        assertEquals(CoursewareMakeActivity.class.getName(), editor.getComponent().getClassName());
        assertFalse(editor.hasExtra("save_close"));
    }

    @Test
    public void backOnADraftAsksToSave() throws Exception {
        CoursewareMaker.getInstance().reselectImages(images(5));
        String uuid = CoursewareMaker.getInstance().makeCourseware().uuid;
        CoursewareMakeActivityNew grid = open();
        grid.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestTradeServer.waitFor(grid::isFinishing);
        assertEquals(uuid, stored().uuid);
        assertEquals(0, CoursewareMaker.getInstance().getPageCount());

        // 取消 removes the stored copy
        CoursewareMaker.getInstance().makeCourseware(stored());
        grid = open();
        grid.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(grid.isFinishing());
        assertNull(stored());
    }
}

/*
 * Robolectric tests of the courseware grid activity and of DbManager's courseware storage. The
 * static helpers here (idle, images, stored, clean, close) are also imported by the page editor
 * tests. The CoursewareMaker singleton and the stored draft outlive a single test, so every test
 * starts from clean() and ends with close(). The grid always shows one extra tile after the pages,
 * which opens the image picker, so child counts below are pages plus one.
 */
package com.alreto.www.zhihuijiaoyu.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.TestTradeServer;
import com.alreto.www.zhihuijiaoyu.adapter.CoursewareImageAdapterNew;
import com.alreto.www.zhihuijiaoyu.db.DbManager;
import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.io.File;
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
import org.robolectric.util.ReflectionHelpers;

/** The courseware grid and the courseware storage. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareMakeActivityNewTest {
    private ActivityController<CoursewareMakeActivityNew> controller;

    /**
     * Runs every task queued on the main looper now. Tests call it after actions that post work.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Distinct path strings img0.jpg to img(n-1).jpg. Nothing here creates the files.
     */
    static ArrayList<String> images(int n) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            paths.add("/sdcard/DCIM/img" + i + ".jpg");
        }
        return paths;
    }

    /** The stored draft (new coursewares have published id 0), or null. */
    static Courseware stored() {
        // A draft is looked up by the id string "0", since unpublished coursewares carry id 0.
        return DbManager.getCoursewareid("0");
    }

    static void clean() {
        CoursewareMaker.getInstance().clean();
        // Deletes until the lookup returns null, so several drafts with id 0 are all removed.
        for (Courseware c; (c = stored()) != null; ) {
            DbManager.deleteCourseware(c);
        }
    }

    /**
     * The first idle lets pending posts run while the activity is still alive. The second runs
     * tasks posted during teardown. The controller is null when a test never opened the activity.
     */
    static void close(ActivityController<?> controller) {
        idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        idle();
    }

    @Before
    public void setUp() {
        // Clears the maker's pages and any stored draft so no test sees another's courseware.
        clean();
    }

    @After
    public void tearDown() {
        close(controller);
    }

    private CoursewareMakeActivityNew open() {
        // setup() drives create, start, postCreate, resume and visible in one call.
        controller = Robolectric.buildActivity(CoursewareMakeActivityNew.class).setup();
        idle();
        return controller.get();
    }

    @Test
    public void pickedImagesFillTheGridAreSavedAndATapOpensThatPage() throws Exception {
        CoursewareMakeActivityNew grid = open();
        RecyclerView rv = grid.findViewById(R.id.rv_images);
        // With no pages the grid holds only the add tile, so tapping child 0 opens the picker.
        assertEquals(1, rv.getChildCount());
        rv.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(220, pick.intent.getIntExtra("max_select_count", 0));

        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", images(6)));
        // Saving is asynchronous behind a dialog: wait until a draft exists and the latest dialog
        // has closed.
        TestTradeServer.waitFor(() -> stored() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Six picked images give six pages plus the add tile.
        assertEquals(7, rv.getChildCount());
        assertEquals(6, stored().steps.size());
        // The draft saved is the maker's own courseware, not a copy with a new uuid.
        assertEquals(CoursewareMaker.getInstance().makeCourseware().uuid, stored().uuid);

        // A page tap opens the editor at that page's index and finishes the grid.
        rv.getChildAt(3).performClick();
        Intent editor = shadowOf(grid).getNextStartedActivity();
        assertEquals(CoursewareMakeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, editor.getIntExtra("index", 0));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void nextNeedsFivePages() {
        // Four pages is one short of the minimum checked by next.
        CoursewareMaker.getInstance().reselectImages(images(4));
        CoursewareMakeActivityNew grid = open();
        grid.findViewById(R.id.next).performClick();
        assertEquals("至少添加5张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());

        CoursewareMaker.getInstance().reselectImages(images(5));
        // Lets the grid pick up the maker's fifth page before next is tapped again.
        idle();
        grid.findViewById(R.id.next).performClick();
        Intent editor = shadowOf(grid).getNextStartedActivity();
        assertEquals(CoursewareMakeActivity.class.getName(), editor.getComponent().getClassName());
        // A plain next carries no save_close extra.
        assertFalse(editor.hasExtra("save_close"));
    }

    @Test
    public void backOnADraftAsksToSave() throws Exception {
        CoursewareMaker.getInstance().reselectImages(images(5));
        String uuid = CoursewareMaker.getInstance().makeCourseware().uuid;
        CoursewareMakeActivityNew grid = open();
        grid.onBackPressed();
        // On back with pages present the grid asks before leaving. The positive button saves and
        // then finishes.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestTradeServer.waitFor(grid::isFinishing);
        assertEquals(uuid, stored().uuid);

        // 取消 removes the stored copy
        CoursewareMaker.getInstance().makeCourseware(stored());
        grid = open();
        grid.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(grid.isFinishing());
        assertNull(stored());
    }

    @Test
    public void reorderDeleteAndTheDeleteMarkers() {
        CoursewareMaker maker = CoursewareMaker.getInstance();
        maker.reselectImages(images(4));
        CoursewareMakeActivityNew grid = open();
        RecyclerView rv = grid.findViewById(R.id.rv_images);
        CoursewareImageAdapterNew adapter = WrapperAdapterUtils.findWrappedAdapter(rv.getAdapter(), CoursewareImageAdapterNew.class);
        // Drag from 0 to 2 on [img0, img1, img2, img3]: img0 moves behind img2, giving [img1,
        // img2, img0, img3].
        adapter.onItemDragStarted(0);
        adapter.onMoveItem(0, 2);
        adapter.onItemDragFinished(0, 2, true);
        idle();
        ArrayList<String> img = images(4);
        assertEquals(Arrays.asList(img.get(1), img.get(2), img.get(0), img.get(3)), maker.getSelectedImgs());

        // Child 1 now holds img2. Its delete marker removes it, leaving three pages plus the add
        // tile.
        rv.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(Arrays.asList(img.get(1), img.get(0), img.get(3)), maker.getSelectedImgs());
        assertEquals(4, rv.getChildCount());
        // The delete markers stay shown after a delete.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());

        long now = SystemClock.uptimeMillis();
        // A touch sent to the activity at (10, 460) hides the markers again.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 460, 0));
        idle();
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void savingWhilePublishingAndRestoringThePages() throws Exception {
        CoursewareMaker maker = CoursewareMaker.getInstance();
        maker.reselectImages(images(6));
        Courseware publishing = maker.makeCourseware();
        // Only the stored row is marked as publishing. The in-memory object is set back to 0, and
        // that copy is the one passed to deleteCourseware at the end.
        publishing.state = DbManager.STATE_PUBLISHING;
        DbManager.updateCourseware(publishing);
        publishing.state = 0;
        CoursewareMakeActivityNew grid = open();
        ((RecyclerView) grid.findViewById(R.id.rv_images)).getChildAt(6).performClick();
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", images(7)));
        // The latest dialog is the save progress dialog, identified by its text.
        Dialog saving = ShadowDialog.getLatestDialog();
        ArrayList<View> message = new ArrayList<>();
        saving.getWindow().getDecorView().findViewsWithText(message, "保存中", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        TestTradeServer.waitFor(() -> !saving.isShowing());
        // The save is refused while the stored copy is publishing (see storageRules), so the
        // stored page count stays 6 instead of 7.
        assertEquals("课件正在发布中", ShadowToast.getTextOfLatestToast());
        assertEquals(6, stored().steps.size());

        Bundle state = new Bundle();
        // The state is saved before destroy, and the maker is cleaned afterwards, so the pages
        // seen later can only come from the Bundle.
        controller.saveInstanceState(state).pause().stop().destroy();
        maker.clean();
        controller = Robolectric.buildActivity(CoursewareMakeActivityNew.class).create(state);
        // Captured right after create. After restore this first manager must be released, meaning
        // the activity built a replacement.
        RecyclerViewDragDropManager first = ReflectionHelpers.getField(controller.get(), "mRecyclerViewDragDropManager");
        controller.start().restoreInstanceState(state).postCreate(state).resume().visible();
        idle();
        assertTrue(first.isReleased());
        // Seven restored pages plus the add tile.
        assertEquals(8, ((RecyclerView) controller.get().findViewById(R.id.rv_images)).getChildCount());
        DbManager.deleteCourseware(publishing);
    }

    @Test
    public void storageRules() {
        Courseware c = new Courseware();
        c.uuid = "abc";
        c.id = 4711;
        // updateCourseware returns the row id. Updating the same courseware again returns the same
        // id instead of adding a row.
        int id = DbManager.updateCourseware(c);
        c.title = "化学";
        assertEquals(id, DbManager.updateCourseware(c));
        assertEquals("化学", DbManager.getCoursewareid("4711").title);
        c.state = DbManager.STATE_PUBLISHING;
        // Switching the state to publishing is still accepted.
        assertEquals(id, DbManager.updateCourseware(c));
        c.title = "物理";
        // Once stored as publishing, further changes return -2 and the stored title stays.
        assertEquals(-2, DbManager.updateCourseware(c));
        assertEquals("化学", DbManager.getCoursewareid("4711").title);
        DbManager.deleteCourseware(c);
        assertNull(DbManager.getCoursewareid("4711"));

        // Each courseware's cache lives under the app's cache/courseware/ directory, named by
        // uuid.
        String dir = MyApp.getInstance().getApplicationInfo().dataDir + "/cache/courseware/abc";
        assertEquals(dir + "/audio/", c.getAudioSavePath());
        // By this point the image subdirectory exists as well.
        assertTrue(new File(dir + "/image").isDirectory());
        // Removes the whole uuid directory, not only its subfolders.
        c.clearCachePath();
        assertFalse(new File(dir).exists());

        assertFalse(c.haveDefaultImage());
        CoursewareMaker.getInstance().reselectImages(new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "drawable/step")));
        // A page path of "drawable/step" counts as a default image. An empty courseware has none.
        assertTrue(CoursewareMaker.getInstance().makeCourseware().haveDefaultImage());
    }
}

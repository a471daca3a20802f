/*
 * Robolectric tests of the page editor CoursewareMakeActivity: voice recording by holding
 * iv_add_voice, per-page titles, text and image changes, recreation, and the return to the grid.
 * Each test starts with the maker holding five fresh pages and reuses the grid test's helpers.
 * Recording time is driven by advancing the main looper's clock between touch events, so outcomes
 * depend on how far the clock moves between ACTION_DOWN and ACTION_UP.
 */
package com.alreto.www.zhihuijiaoyu.module;

import static com.alreto.www.zhihuijiaoyu.module.CoursewareMakeActivityNewTest.clean;
import static com.alreto.www.zhihuijiaoyu.module.CoursewareMakeActivityNewTest.close;
import static com.alreto.www.zhihuijiaoyu.module.CoursewareMakeActivityNewTest.idle;
import static com.alreto.www.zhihuijiaoyu.module.CoursewareMakeActivityNewTest.images;
import static com.alreto.www.zhihuijiaoyu.module.CoursewareMakeActivityNewTest.stored;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.TestTradeServer;
import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePageVoice;
import com.yiqi.audiomodule.VoiceRecordFaildEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The page editor. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareMakeActivityTest {
    private ActivityController<CoursewareMakeActivity> controller;
    private CoursewareMakeActivity editor;
    /**
     * The same singleton the editor uses, so the tests read its state directly.
     */
    private CoursewareMaker maker = CoursewareMaker.getInstance();

    @Before
    public void setUp() {
        clean();
        // Five pages meet the grid's minimum, so the editor opens on real pages.
        maker.reselectImages(images(5));
    }

    @After
    public void tearDown() {
        close(controller);
    }

    private void open(int index) {
        // Uses the editor's own starter and replays the intent it produced, so the extras match
        // what the app sends.
        CoursewareMakeActivity.start(MyApp.getInstance(), index);
        Intent intent = shadowOf(MyApp.getInstance()).getNextStartedActivity();
        controller = Robolectric.buildActivity(CoursewareMakeActivity.class, intent).setup();
        editor = controller.get();
        idle();
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the voice button, at x 5.
        editor.findViewById(R.id.iv_add_voice).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
    }

    /** Holds the voice button for the given seconds and lets go at height y of it. */
    private void hold(int seconds, float y) {
        // Presses at y 5, inside the button. idleFor then moves the looper clock so timed
        // recording tasks run, before release at y.
        touch(MotionEvent.ACTION_DOWN, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        touch(MotionEvent.ACTION_MOVE, y);
        touch(MotionEvent.ACTION_UP, y);
        idle();
    }

    /** Holds the voice button still for the given time, with the looper run in 16 ms frames. */
    private void holdInFrames(long millis) {
        touch(MotionEvent.ACTION_DOWN, 5);
        // Runs ceil(millis / 16) frames: 2500 gives 157 frames (2512 ms) and 4500 gives 282 frames
        // (4512 ms).
        for (long t = 0; t < millis; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).idle();
        }
        touch(MotionEvent.ACTION_UP, 5);
        idle();
    }

    private String text(int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsAVoiceKeepsTheStepTitleAndGoesBackToTheGrid() throws Exception {
        open(2);
        // Index 2 is the third page.
        assertEquals("第三步", text(R.id.tv_step));
        hold(4, 5);
        // A four-second hold adds one voice to page 2 only.
        assertEquals(1, maker.getVoiceCountByPos(2));
        TestTradeServer.waitFor(() -> stored() != null);
        // The stored draft records the voice length as 4.
        assertEquals(4, stored().steps.get(2).voices.get(0).time);

        ((EditText) editor.findViewById(R.id.et_step_title)).setText("称量");
        ViewPager pager = editor.findViewById(R.id.image_pager);
        pager.setCurrentItem(1);
        assertEquals("第二步", text(R.id.tv_step));
        // A step title belongs to one page: page 1 shows none, and page 2 shows the typed title
        // again.
        assertEquals("", text(R.id.et_step_title));
        pager.setCurrentItem(2);
        assertEquals("称量", text(R.id.et_step_title));
        assertEquals("称量", maker.getPageByPos(2).title);

        // Recreated, the editor shows the page it showed before.
        pager.setCurrentItem(1);
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();
        // Rebuilt with the old intent and the saved Bundle, so the restored page position wins
        // over the intent's index 2.
        controller = Robolectric.buildActivity(CoursewareMakeActivity.class, editor.getIntent()).setup(state);
        editor = controller.get();
        pager = editor.findViewById(R.id.image_pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);

        editor.findViewById(R.id.back).performClick();
        Intent grid = shadowOf(editor).getNextStartedActivity();
        assertEquals(CoursewareMakeActivityNew.class.getName(), grid.getComponent().getClassName());
        // Back hands the current page index to the grid.
        assertEquals(2, grid.getIntExtra("index", 0));
    }

    @Test
    public void recordingRules() {
        open(0);
        holdInFrames(2500);
        // About 2.5 s is under the minimum, so only the toast appears.
        assertEquals("最少录制时长为3S", ShadowToast.getTextOfLatestToast());
        // Releasing at y -1000, far above the button, keeps no voice.
        hold(4, -1000);
        assertEquals(0, maker.getVoiceCount());
        holdInFrames(4500);
        // This is the first voice kept, so it is index 0 on page 0.
        assertEquals(4, maker.getPageByPos(0).voices.get(0).time);

        touch(MotionEvent.ACTION_DOWN, 5);
        // A failure reported during a hold shows its toast. The release four seconds later adds
        // nothing and shows no other toast, so the count stays 1.
        EventBus.getDefault().post(new VoiceRecordFaildEvent());
        assertEquals("录制失败", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        touch(MotionEvent.ACTION_UP, 5);
        assertEquals("录制失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, maker.getVoiceCount());

        hold(300, 5);
        // A 300-second hold is still kept, with time 300.
        assertEquals(300, maker.getPageByPos(0).voices.get(1).time);
        assertEquals(2, maker.getVoiceCount());

        // Eight more make ten voices on page 0, the per-page limit.
        for (int i = 2; i < 10; i++) {
            maker.addPageVoice(0, new CoursewarePageVoice(3, "v"));
        }
        hold(0, 5);
        assertEquals("语音录制只能为10条", ShadowToast.getTextOfLatestToast());
        // Forty voices on page 4 trip a second, overall limit, checked here from page 1, which has
        // none of its own.
        for (int i = 0; i < 40; i++) {
            maker.addPageVoice(4, new CoursewarePageVoice(3, "v"));
        }
        editor.<ViewPager>findViewById(R.id.image_pager).setCurrentItem(1);
        hold(0, 5);
        assertEquals("语音录制已经超过限制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imagesTextAndChangingAnImage() {
        // Starts from no pages to test the empty editor's add-image path.
        maker.clean();
        open(0);
        editor.findViewById(R.id.iv_courseware_add_image).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The picker from the empty editor allows 10 images.
        assertEquals(10, pick.getIntExtra("max_select_count", 0));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", images(2)));
        idle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.image_pager).getVisibility());

        editor.findViewById(R.id.iv_add_text).performClick();
        // The text dialog's form has the EditText as child 0 and the confirm button as child 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("加热到沸腾");
        form.getChildAt(1).performClick();
        assertEquals("加热到沸腾", maker.getPageDescByPos(0));

        maker.addPageVoice(0, new CoursewarePageVoice(3, "v"));
        // Changing an image asks first. The positive button keeps page 0's voice, the negative
        // drops it. Either way the picked path replaces the page's path.
        for (boolean keep : new boolean[]{true, false}) {
            idle();
            editor.findViewById(R.id.btn_change_img).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(
                    keep ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList("/new" + keep))));
            assertEquals("/new" + keep, maker.getPageByPos(0).path);
            assertEquals(keep ? 1 : 0, maker.getVoiceCountByPos(0));
        }
    }
}

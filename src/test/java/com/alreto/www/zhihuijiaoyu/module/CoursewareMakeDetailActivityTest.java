/*
 * A Robolectric test of the courseware viewer CoursewareMakeDetailActivity. The steps are handed
 * to it through the static steps field, which must be set before the activity is built. The test
 * checks the "position/total" counter and the step text while paging, the catalogue thumbnail
 * strip, which is hidden at first and jumps to a step when tapped, the iv_add_text toggle of the
 * text box, and that back finishes the viewer.
 */
package com.alreto.www.zhihuijiaoyu.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePage;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The courseware viewer pages through the steps; catalogue and iv_add_text toggle; back closes. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareMakeDetailActivityTest {

    /**
     * Clicks a view and drains the main looper so posted visibility changes apply before the
     * asserts.
     */
    static void click(CoursewareMakeDetailActivity viewer, int id) {
        viewer.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesThroughTheStepsAndToggles() {
        ArrayList<CoursewarePage> steps = new ArrayList<>();
        for (String text : new String[]{"一", "二", "三"}) {
            // Pages are built only in memory. The image paths need not exist.
            CoursewarePage page = new CoursewarePage();
            page.path = "/sdcard/" + text + ".png";
            page.text = text;
            steps.add(page);
        }
        CoursewareMakeDetailActivity.steps = steps;
        ActivityController<CoursewareMakeDetailActivity> controller =
                Robolectric.buildActivity(CoursewareMakeDetailActivity.class).setup();
        CoursewareMakeDetailActivity viewer = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView num = viewer.findViewById(R.id.num);
        TextView text = viewer.findViewById(R.id.expandable_text);
        // The counter is 1-based: item 0 of 3 reads "1/3".
        assertEquals("1/3", num.getText().toString());
        assertEquals("一", text.getText().toString());
        assertEquals(3, viewer.imagePager.getAdapter().getCount());

        viewer.imagePager.setCurrentItem(2);
        assertEquals("3/3", num.getText().toString());
        assertEquals("三", text.getText().toString());

        RecyclerView thumbnails = viewer.findViewById(R.id.rv_images);
        assertEquals(View.GONE, thumbnails.getVisibility());
        click(viewer, R.id.catalogue);
        assertEquals(View.VISIBLE, thumbnails.getVisibility());
        // Measure and layout are forced with a 1000-by-200 box because a RecyclerView creates no
        // children until it is laid out.
        thumbnails.measure(0, 0);
        thumbnails.layout(0, 0, 1000, 200);
        assertEquals(3, thumbnails.getChildCount());
        // Tapping thumbnail 1 moves the pager to the second step.
        thumbnails.getChildAt(1).performClick();
        assertEquals("2/3", num.getText().toString());
        assertEquals("二", text.getText().toString());
        click(viewer, R.id.catalogue);
        assertEquals(View.GONE, thumbnails.getVisibility());

        View textBox = viewer.findViewById(R.id.fl_text_container);
        // The text box starts visible. The first tap hides it and the second shows it again.
        click(viewer, R.id.iv_add_text);
        assertEquals(View.GONE, textBox.getVisibility());
        click(viewer, R.id.iv_add_text);
        assertEquals(View.VISIBLE, textBox.getVisibility());

        click(viewer, R.id.back);
        assertTrue(viewer.isFinishing());
        // Destroyed here because the test holds no controller field for teardown.
        controller.pause().stop().destroy();
    }
}

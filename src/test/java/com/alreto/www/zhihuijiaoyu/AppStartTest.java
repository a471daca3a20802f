/*
 * Starts MainActivity under Robolectric and checks the Mine page. The first test gathers every
 * shown, non-empty TextView text in the window and expects the labels 我的, 消息 and 草稿箱. The second
 * clicks three rows and checks which activity each one starts. Both drain the main looper after
 * setup, so posted work has run before anything is read.
 */
package com.alreto.www.zhihuijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.module.CoursewareMakeActivityNew;
import com.alreto.www.zhihuijiaoyu.module.MainActivity;
import com.alreto.www.zhihuijiaoyu.module.contacts_message.ContractMessageActivity;
import com.alreto.www.zhihuijiaoyu.module.libary.LibaryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher shows the Mine page. The README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Walks the view tree depth-first in child order. Buttons count too, since they are TextViews;
     * hidden or empty views are skipped.
     */
    static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void launcherShowsTheMinePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        texts(main.getWindow().getDecorView(), shown);
        // Printed so that a failing run shows what the screen did hold.
        System.out.println("The launcher shows: " + String.join(" | ", shown));
        assertTrue(shown.contains("我的"));
        assertTrue(shown.contains("消息"));
        assertTrue(shown.contains("草稿箱"));
    }

    @Test
    public void minePageRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_message).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only what
        // the latest click started.
        assertEquals(ContractMessageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Drains the work the click posted before the next row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.teacher_data).performClick();
        assertEquals(LibaryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.draft).performClick();
        assertEquals(CoursewareMakeActivityNew.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

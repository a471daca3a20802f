/*
 * Runs LibaryActivity under Robolectric against a TestTradeServer that answers trade code 1901
 * with canned JSON, then reads the rows the RecyclerView lays out. The first test checks each
 * row's title label, size line and author. It then clicks rows and reads the next started activity
 * and the static CoursewareMakeDetailActivity.steps, both before and after a copy of courseware 7
 * is saved through DbManager. The second test has 1901 answer with a nonzero code and checks that
 * the message is toasted and the list stays empty. Each test tears its activity down inside the
 * try block, before the server is closed.
 */
package com.alreto.www.zhihuijiaoyu.module.libary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.TestTradeServer;
import com.alreto.www.zhihuijiaoyu.db.DbManager;
import com.alreto.www.zhihuijiaoyu.module.CoursewareMakeDetailActivity;
import com.alreto.www.zhihuijiaoyu.module.VideoDetailActivity;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePage;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The resource library lists trade code 1901's resources and opens them. */
@RunWith(RobolectricTestRunner.class)
public class LibaryActivityTest {
    /**
     * Four resources of types 2, 3, 4 and 1; only the type 4 entry carries sysUserName and a
     * courseware array, whose three entries give the 3P and the three steps checked below.
     */
    static final String REPLY = "{\"code\":0,\"message\":\"成功\",\"data\":{\"platformResourceList\":["
            + "{\"id\":5,\"type\":2,\"name\":\"细胞\",\"fileSize\":1572864,\"photoUrl\":\"p5\"},"
            + "{\"id\":6,\"type\":3,\"name\":\"语文\"},"
            + "{\"id\":7,\"type\":4,\"name\":\"光合作用\",\"sysUserName\":\"王老师\",\"fileSize\":5000000,\"coverUrl\":\"c7\","
            + "\"courseware\":[{\"path\":\"a\",\"text\":\"一\"},{\"path\":\"b\",\"text\":\"二\"},{\"path\":\"c\",\"text\":\"三\"}]},"
            + "{\"id\":8,\"type\":1,\"name\":\"图\"}]}}";

    /**
     * Reads the text of the TextView with that id in a row as a plain String; the cast fails if
     * the id names some other kind of view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the end offset of the first BackgroundColorSpan in the row's title, which is the
     * length of the highlighted label; it throws if the title is not Spanned or has no such span,
     * so every row checked with it must carry one.
     */
    static int labelEnd(View row) {
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.tv_title)).getText();
        return title.getSpanEnd(title.getSpans(0, title.length(), BackgroundColorSpan.class)[0]);
    }

    @Test
    public void listsTheResourcesAndOpensThem() throws Exception {
        try (TestTradeServer server = new TestTradeServer()) {
            server.replies.put("1901", REPLY);
            ActivityController<LibaryActivity> controller = Robolectric.buildActivity(LibaryActivity.class).setup();
            RecyclerView list = controller.get().findViewById(R.id.rv_libary);
            // Only three rows are laid out at first; the type 1 resource at position 3 is reached
            // later by scrolling.
            TestTradeServer.waitFor(() -> list.getChildCount() == 3);
            assertEquals(0, server.requests.get("1901").size());

            View video = list.getChildAt(0), book = list.getChildAt(1), courseware = list.getChildAt(2);
            assertEquals(" 视频  细胞", text(video, R.id.tv_title));
            // " 视频 " (a space, the two-character label, a space) is 4 chars, so the span ends at
            // 4; " 电子书 " below is 5.
            assertEquals(4, labelEnd(video));
            assertEquals(" 电子书  语文", text(book, R.id.tv_title));
            assertEquals(5, labelEnd(book));
            assertEquals(" 课件  光合作用", text(courseware, R.id.tv_title));
            assertEquals(4, labelEnd(courseware));
            // 1572864 bytes / 1048576 = 1.5, shown as 1.5M; for the courseware row, 5000000 /
            // 1048576 ≈ 4.768 is shown as 4.77, after the page count of its three courseware
            // entries.
            assertEquals("1.5M", text(video, R.id.tv_content));
            assertEquals("3P/4.77M", text(courseware, R.id.tv_content));
            assertEquals("王老师", text(courseware, R.id.s_title));

            video.findViewById(R.id.content).performClick();
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
            // The row's photoUrl, p5, is passed on as the coverUrl extra.
            assertEquals("p5", started.getStringExtra("coverUrl"));

            // No local copy: the row's own steps.
            courseware.findViewById(R.id.content).performClick();
            started = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(CoursewareMakeDetailActivity.class.getName(), started.getComponent().getClassName());
            // steps is static on CoursewareMakeDetailActivity, so it holds whatever the latest
            // courseware click put there; here it holds the three steps from the reply.
            assertEquals(3, CoursewareMakeDetailActivity.steps.size());
            assertEquals("一", CoursewareMakeDetailActivity.steps.get(0).text);

            // A locally saved copy of courseware 7 wins.
            Courseware local = new Courseware();
            // Only id 7 ties this copy to the row, because the reply has no uuid; its single step
            // is expected to replace the reply's three.
            local.id = 7;
            local.uuid = "local-7";
            local.steps = new ArrayList<>();
            CoursewarePage page = new CoursewarePage();
            page.text = "本地";
            local.steps.add(page);
            DbManager.updateCourseware(local);
            courseware.findViewById(R.id.content).performClick();
            assertEquals(CoursewareMakeDetailActivity.class.getName(),
                    shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, CoursewareMakeDetailActivity.steps.size());
            assertEquals("本地", CoursewareMakeDetailActivity.steps.get(0).text);
            // Drains the work queued on the main looper before the scroll below.
            shadowOf(Looper.getMainLooper()).idle();

            // A type with no label gets no highlight, however short its name.
            list.scrollToPosition(3);
            // scrollToPosition only requests a layout; idling the looper runs that layout, so
            // findViewByPosition can return row 3.
            shadowOf(Looper.getMainLooper()).idle();
            View other = list.getLayoutManager().findViewByPosition(3);
            assertEquals("图", text(other, R.id.tv_title));
            // labelEnd still finds a BackgroundColorSpan here, so the title carries one of zero
            // length that ends at 0.
            assertEquals(0, labelEnd(other));
            // Tears the activity down while the server is still open; the try block closes the
            // server afterwards.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRefusalShowsItsMessage() throws Exception {
        try (TestTradeServer server = new TestTradeServer()) {
            // A nonzero code with a message and no data field is the refusal.
            server.replies.put("1901", "{\"code\":-1,\"message\":\"没有权限\"}");
            ActivityController<LibaryActivity> controller = Robolectric.buildActivity(LibaryActivity.class).setup();
            TestTradeServer.waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
            // The refusal adds no rows, so the adapter reports 0 items.
            assertEquals(0, ((RecyclerView) controller.get().findViewById(R.id.rv_libary)).getAdapter().getItemCount());
            controller.pause().stop().destroy();
        }
    }
}

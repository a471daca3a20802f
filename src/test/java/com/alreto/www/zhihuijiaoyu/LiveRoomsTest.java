/*
 * Drives the live-room screens over LocalGroupService, whose groups are held in memory and looked
 * up by the "liveroom" extra. Every opened screen is recorded so the @After step can pause, stop
 * and destroy it. Message handling is observed through the lines LiveRoomActivity logs under its
 * own tag. The tests cover two screens sharing a room, role and mute changes with the owner's
 * close, the clear button, and the school room's toggles.
 */
package com.alreto.www.zhihuijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alreto.www.zhihuijiaoyu.module.live.LiveRoomActivity;
import com.alreto.www.zhihuijiaoyu.module.school.live.LiveBaseActivity;
import com.tencent.imsdk.LocalGroupService;
import com.tencent.imsdk.TIMGroupMemberRoleType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The live rooms over the in-process IM group service. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * setup() runs create, start and resume; the controller is kept so closeAll can end the
     * activity.
     */
    private <T extends Activity> T open(Class<T> type, String room) {
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent().putExtra("liveroom", room)).setup();
        opened.add(c);
        return c.get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the lines logged under the LiveRoomActivity tag since the last ShadowLog.clear.
     */
    private static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveRoomActivity")) out.add(item.msg);
        return out;
    }

    @After
    public void closeAll() {
        // Runs pending posted work while the screens are still alive, then tears them down in the
        // order they were opened.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void twoScreensOnOneRoomSeeEachOthersMessagesAndAPlainMembersCloseLeaves() {
        LiveRoomActivity a = open(LiveRoomActivity.class, "room-1");
        LiveRoomActivity b = open(LiveRoomActivity.class, "room-1");
        // Both screens join as the same SELF member, so the group holds one entry for them. That
        // entry is expected to have the owner role.
        LocalGroupService.Member self = LocalGroupService.group("room-1").members.get(LocalGroupService.SELF);
        assertEquals(TIMGroupMemberRoleType.Owner, self.role);

        // Cleared so that only lines from the two sends are counted.
        ShadowLog.clear();
        a.sendMessage("hello");
        b.sendMessage("hi");
        // Two sends from two screens are expected to log exactly four lines, each reading
        // "onEvent: self".
        assertEquals(4, events().size());
        assertTrue(events().stream().allMatch("onEvent: self"::equals));

        ShadowLog.clear();
        // Demoted to a plain member, so closing leaves the group instead of removing it, as the
        // owner's close does in the next test.
        self.role = TIMGroupMemberRoleType.Normal;
        click(b, R.id.img_close);
        assertTrue(b.isFinishing());
        assertFalse(a.isFinishing());
        // The shared SELF entry is gone even though screen a stays open, and the log records an
        // "onEvent: 0" line.
        assertTrue(LocalGroupService.group("room-1").members.isEmpty());
        assertTrue(events().contains("onEvent: 0"));
    }

    @Test
    public void roleMutesAndTheOwnersCloseChangeTheGroup() {
        LiveRoomActivity a = open(LiveRoomActivity.class, "room-2");
        LocalGroupService.Group group = LocalGroupService.group("room-2");
        LocalGroupService.Member self = group.members.get(LocalGroupService.SELF);

        a.setAdmin(TIMGroupMemberRoleType.Admin, LocalGroupService.SELF);
        assertEquals(TIMGroupMemberRoleType.Admin, self.role);
        a.setSilence(LocalGroupService.SELF, true);
        // 6 × 3600 × 1000 = 21,600,000 ms. Muting is expected to end six hours from now, checked
        // within a one-minute tolerance.
        long sixHours = 6 * 3600 * 1000L;
        assertTrue(Math.abs(self.silenceUntil - System.currentTimeMillis() - sixHours) < 60000);
        a.setSilence(LocalGroupService.SELF, false);
        // Unmuting resets silenceUntil to 0, not to the current time.
        assertEquals(0, self.silenceUntil);
        a.setAllSilence(true);
        assertTrue(group.silenceAll);
        a.setAllSilence(false);
        assertFalse(group.silenceAll);

        // All-mute is switched on again so the reopen below can show it was not carried over.
        a.setAllSilence(true);
        a.setAdmin(TIMGroupMemberRoleType.Owner, LocalGroupService.SELF);
        click(a, R.id.img_close);
        assertTrue(a.isFinishing());
        // The owner's close removes the whole group; reopening builds a fresh one with SELF as
        // owner and all-mute off.
        assertNull(LocalGroupService.group("room-2"));
        open(LiveRoomActivity.class, "room-2");
        assertEquals(TIMGroupMemberRoleType.Owner, LocalGroupService.group("room-2").members.get(LocalGroupService.SELF).role);
        assertFalse(LocalGroupService.group("room-2").silenceAll);
    }

    @Test
    public void clearTogglesTheControls() {
        LiveRoomActivity a = open(LiveRoomActivity.class, "room-3");
        ImageView clear = a.findViewById(R.id.img_Clear);

        // Each click flips the four controls together. Visible controls pair with the uncllear
        // image, hidden ones with the clear image.
        click(a, R.id.img_Clear);
        for (int id : new int[]{R.id.img_input, R.id.img_like, R.id.message_view, R.id.periscope_layout}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(R.drawable.uncllear, shadowOf(clear.getDrawable()).getCreatedFromResId());

        click(a, R.id.img_Clear);
        for (int id : new int[]{R.id.img_input, R.id.img_like, R.id.message_view, R.id.periscope_layout}) {
            // INVISIBLE, not GONE, so the hidden controls keep their space in the layout.
            assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(R.drawable.clear, shadowOf(clear.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void schoolRoomTogglesTheAudienceListAndMessages() {
        // The school room is opened with a null room name.
        LiveBaseActivity a = open(LiveBaseActivity.class, null);
        View audience = a.findViewById(R.id.horizontal_recycle_view);
        View messages = a.findViewById(R.id.message_view);

        click(a, R.id.user_manager_image);
        assertEquals(View.VISIBLE, audience.getVisibility());
        click(a, R.id.user_manager_image);
        assertEquals(View.GONE, audience.getVisibility());

        click(a, R.id.comment_image);
        assertEquals(View.GONE, messages.getVisibility());
        click(a, R.id.comment_image);
        assertEquals(View.VISIBLE, messages.getVisibility());
    }
}

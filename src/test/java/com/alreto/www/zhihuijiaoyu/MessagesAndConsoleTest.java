/*
 * Checks two simple screens under Robolectric. The messages screen's back button finishes it.
 * ConsoleActivity shows its "title" extra in the header and loads its "url" extra in the WebView.
 * It reloads once on the right header button and finishes on back. The looper is drained after
 * each test so posted work runs before the next one.
 */
package com.alreto.www.zhihuijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.module.console.ConsoleActivity;
import com.alreto.www.zhihuijiaoyu.module.contacts_message.ContractMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages screen and the console's web page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndConsoleTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesBackCloses() {
        ContractMessageActivity messages = Robolectric.setupActivity(ContractMessageActivity.class);
        messages.findViewById(R.id.img_back).performClick();
        assertTrue(messages.isFinishing());
    }

    @Test
    public void consoleShowsThePageUnderItsTitleReloadsAndCloses() {
        // Robolectric's WebView only records the URL and reads no page, so the file need not
        // exist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsoleActivity.class)
                .putExtra("title", "校园公告").putExtra("url", "file:///data/local/notice.html");
        ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class, intent).setup().get();
        WebView page = console.findViewById(R.id.content);
        assertEquals("校园公告", ((TextView) console.findViewById(R.id.top_title)).getText().toString());
        assertEquals("file:///data/local/notice.html", shadowOf(page).getLastLoadedUrl());
        console.findViewById(R.id.txv_title_right).performClick();
        // Counts reload calls on the WebView; one click must give exactly one.
        assertEquals(1, shadowOf(page).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idle();
        console.findViewById(R.id.top_back).performClick();
        assertTrue(console.isFinishing());
    }
}

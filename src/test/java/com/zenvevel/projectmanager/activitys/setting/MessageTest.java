/*
 * Exercises the message screens under Robolectric against the local message database. setUp signs
 * in as user 1, clears the stored main messages, and saves one main message with two sub-entries.
 * The test opens the list and follows the message row into the detail screen. There it swipes the
 * newer entry open and deletes it through the revealed menu. Both screens read only what setUp
 * stored, so every count asserted depends on deleteAllMainMsg running first.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app messages started directly: a safety message opened, one of its entries deleted by swiping. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Its id is read only after saving, so the sub-entries and the final query refer to the stored
     * row rather than the unsaved object.
     */
    private MsgMain main;

    @Before
    public void setUp() {
        TestServer.signIn(1);
        PmApplication.dbManager.deleteAllMainMsg();
        // Timestamps are in seconds. The first entry is 60 seconds older than the second, and the
        // detail list is expected to show the newer one first.
        long now = System.currentTimeMillis() / 1000L;
        main = new MsgMain(null, 7, 0, 1, "", now, 3, "北山隧道安全提醒", 0);
        PmApplication.dbManager.saveMianMsg(main);
        PmApplication.dbManager.saveSubMsg(main, new MsgSub(null, 1, 11, now - 60, "掌子面注意排险", 0, main.getId()));
        PmApplication.dbManager.saveSubMsg(main, new MsgSub(null, 2, 11, now, "洞口注意排水", 2, main.getId()));
    }

    /**
     * Sends one synthetic touch at height 10 to a row. The event is recycled after dispatch
     * because MotionEvent.obtain hands out pooled instances.
     */
    private static void touch(ViewGroup row, int action, float x) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0);
        row.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void opensASafetyMessageAndDeletesAnEntryWithTheSwipeMenu() {
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.message_list);
        // Runs posted work on the main looper so the list has laid out its children before they
        // are read.
        ShadowLooper.idleMainLooper();
        // Two rows appear although only one main message was saved: row 0 carries the placeholder
        // content text and row 1 the safety group.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("暂无消息", Ui.text(rows.getChildAt(0), R.id.item_msg_content));
        assertEquals("安全提醒", Ui.text(rows.getChildAt(1), R.id.item_msg_title));
        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Clicking the row must already have written status 1 to the stored main message by the
        // time the detail screen is requested.
        assertEquals(1, PmApplication.dbManager.queryMainMsgList().get(0).getStatus());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get();
        assertEquals("安全提醒", Ui.text(detail, R.id.tool_title));
        ListView entries = detail.findViewById(R.id.message_RecyclerView);
        ShadowLooper.idleMainLooper();
        assertEquals(2, entries.getChildCount());
        ViewGroup first = (ViewGroup) entries.getChildAt(0);
        assertEquals("洞口注意排水", Ui.text(first, R.id.item_msg_content));
        assertEquals("支护", Ui.text(first, R.id.item_msg_title));

        // A leftward drag from x 600 through 500 to 200, 400 pixels in all, must leave the row
        // scrolled so its menu shows. The check runs before the finger is lifted.
        touch(first, MotionEvent.ACTION_DOWN, 600);
        touch(first, MotionEvent.ACTION_MOVE, 500);
        touch(first, MotionEvent.ACTION_MOVE, 200);
        assertTrue(first.getScrollX() > 0);
        touch(first, MotionEvent.ACTION_UP, 200);
        // Child 1 of the swiped row is taken as the delete action of the revealed menu.
        first.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        // Deletion must reach both the database and the adapter. The only entry left is the older
        // one saved first.
        assertEquals(1, PmApplication.dbManager.querySubMsgList(main.getId()).size());
        assertEquals(1, entries.getAdapter().getCount());
        assertEquals("掌子面注意排险", Ui.text(entries.getChildAt(0), R.id.item_msg_content));
    }
}

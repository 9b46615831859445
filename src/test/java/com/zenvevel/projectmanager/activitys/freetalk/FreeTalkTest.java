/*
 * Tests the chat room (TalkActivity), the list of chat @-messages (TalkListActivity) and the
 * picture pager (ShowPicActivity). Each test runs against a fresh StubServer with user 1 signed
 * in. The server's "chats" and "messages" tables are used directly, both to seed data with chat()
 * and to check what the app wrote. Rows arrive only after server replies, so the tests wait on
 * adapter counts or toasts with TestServer.await instead of asserting at once. The chat room's
 * controller is kept in a field so tearDown can destroy it before the server stops.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.voting.dialog.PersonnelDialog;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat room: mentions, pictures, polling and older messages; the chat messages list; pictures. */
@RunWith(RobolectricTestRunner.class)
public class FreeTalkTest {

    private StubServer server;
    /**
     * Stays null in tests that never open the chat room, which is why tearDown checks it before
     * destroying.
     */
    private ActivityController<TalkActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is destroyed before server.stop(), so it is gone before its server is.
            controller.destroy();
        }
        server.stop();
    }

    /**
     * Adds a chat straight to the server's table, as if another user had posted it. The empty pic
     * array makes it a text-only chat, and addTime is fixed so every seeded chat carries the same
     * time.
     */
    private void chat(int id, int uid, String remark) {
        JsonObject chat = new JsonObject();
        chat.addProperty("id", id);
        chat.addProperty("uid", uid);
        chat.addProperty("remark", remark);
        chat.add("pic", new JsonArray());
        chat.addProperty("addTime", "2025-03-10 09:00:00");
        server.table("chats").add(chat);
    }

    /**
     * Opens the chat room and waits until the adapter holds exactly count chats. With the starting
     * data this is 2; with many seeded chats it is the first page of 20.
     */
    private RecyclerView talk(int count) {
        controller = Robolectric.buildActivity(TalkActivity.class).setup();
        RecyclerView rows = controller.get().findViewById(R.id.listView);
        TestServer.await(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    private View row(RecyclerView rows, int position) {
        // Idling first lets a newly added item be laid out, so its view holder can be found for
        // that adapter position.
        ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sendsAMentionAndAPictureAndSeesOthersOnTheNextPoll() throws Exception {
        RecyclerView rows = talk(2);
        TalkActivity talk = controller.get();
        assertEquals("自由谈", Ui.text(talk, R.id.tool_title));
        Ui.click(talk, R.id.btn_send);
        // Sending with an empty input only shows this toast and adds no row.
        assertEquals("请输入聊天内容", ShadowToast.getTextOfLatestToast());

        EditText input = talk.findViewById(R.id.et_input);
        // Typing "@" must open the person picker, found by its fragment tag "PersonDialog". The
        // wait covers the time until the fragment is added.
        input.append("@");
        TestServer.await(() -> talk.getSupportFragmentManager().findFragmentByTag("PersonDialog") != null);
        PersonnelDialog dialog = (PersonnelDialog) talk.getSupportFragmentManager().findFragmentByTag("PersonDialog");
        EditText search = dialog.getDialog().findViewById(R.id.search_tv);
        search.setText("李明");
        // The search runs on the IME search action, not on text change, and must narrow the list
        // to the one match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = dialog.getDialog().findViewById(R.id.list_view2);
        TestServer.await(() -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        dialog.getDialog().findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the picked person inserts the mention into the input, so the appended text
        // ends up after it as "@李明 请确认进度".
        input.append("请确认进度");
        assertEquals("@李明 请确认进度", input.getText().toString());
        Ui.click(talk, R.id.btn_send);
        // Sending adds the third row and clears the input. It also makes the server store a
        // message for the mentioned user, uid 2, whose title names the sender.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("@李明 请确认进度", Ui.text(row(rows, 2), R.id.context_tv));
        assertEquals("", input.getText().toString());
        JsonObject mention = server.table("messages").get(server.table("messages").size() - 1).getAsJsonObject();
        assertEquals(2, mention.get("uid").getAsInt());
        assertEquals("张建国在自由谈中@了你", mention.get("title").getAsString());

        // A three-byte file in the app's cache dir is the path handed back as the gallery's
        // result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Ui.click(talk, R.id.btn_iv);
        Intent gallery = shadowOf(talk).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's result is answered directly with a "result" list holding the one path. The
        // upload must become the fourth chat, whose first pic entry ends with the file name.
        shadowOf(talk).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        TestServer.await(() -> rows.getAdapter().getItemCount() == 4);
        JsonElement pic = server.table("chats").get(3).getAsJsonObject().getAsJsonArray("pic").get(0);
        assertTrue(pic.getAsString().endsWith("site1.jpg"));
        // A picture chat shows the ff frame and hides the text view. Tapping its image opens
        // ShowPicActivity with the picture in the "images" extra.
        assertEquals(View.VISIBLE, row(rows, 3).findViewById(R.id.ff).getVisibility());
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.context_tv).getVisibility());
        row(rows, 3).findViewById(R.id.image).performClick();
        Intent show = shadowOf(talk).getNextStartedActivity();
        assertEquals(ShowPicActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(show.getStringArrayListExtra("images").get(0).endsWith("site1.jpg"));

        // Id 5 follows the four chats now on the server. User 3's chat must show up as the fifth
        // row on a later poll, with no action in the app.
        chat(5, 3, "好的，马上核对");
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("王芳", Ui.text(row(rows, 4), R.id.name_tv));
        assertEquals("好的，马上核对", Ui.text(row(rows, 4), R.id.context_tv));
    }

    @Test
    public void loadsOlderMessagesAtTheTop() {
        // Seeds ids 3 to 25, which is 23 chats; with the 2 starting chats the server holds 25.
        for (int id = 3; id <= 25; id++) {
            chat(id, 2, "进度汇报" + id);
        }
        // The first load brings 20 chats, oldest first, so the newest, id 25, sits at index 19.
        RecyclerView rows = talk(20);
        assertEquals("进度汇报25", Ui.text(row(rows, 19), R.id.context_tv));
        rows.scrollToPosition(0);
        // Scrolling to the top must load the remaining 5 older chats in front. Index 4 then holds
        // id 5: indexes 0 and 1 are the starting chats, and indexes 2 to 4 are ids 3 to 5.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 25);
        assertEquals("进度汇报5", Ui.text(row(rows, 4), R.id.context_tv));
    }

    @Test
    public void listsChatMessagesThenOpensDeletesAndClearsThem() {
        TalkListActivity list = Robolectric.buildActivity(TalkListActivity.class).setup().get();
        SRecyclerView talks = list.findViewById(R.id.talk_recyclerView);
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> !talks.isRefreshing());
        // Two @-messages are listed. The first row hides its tip icon and the second shows it.
        assertEquals(2, talks.getAdapter().getData().size());
        View first = row(talks.getRecyclerView(), 0);
        assertEquals("王芳在自由谈中@了你", Ui.text(first, R.id.name_tv));
        assertEquals(View.GONE, first.findViewById(R.id.iv_tip).getVisibility());
        assertEquals(View.VISIBLE, row(talks.getRecyclerView(), 1).findViewById(R.id.iv_tip).getVisibility());

        // Opening the second row's content must start the chat room. It must also set read to 1 on
        // the server's first message record.
        Ui.click(row(talks.getRecyclerView(), 1), R.id.content);
        TestServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(TalkActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.table("messages").get(0).getAsJsonObject().get("read").getAsInt());

        TestServer.await(() -> !talks.isRefreshing());
        // Deleting row 0 must show the toast after a refresh, leaving one row in the list and one
        // chat message on the server.
        Ui.click(row(talks.getRecyclerView(), 0), R.id.btn_del);
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> !talks.isRefreshing());
        assertEquals(1, talks.getAdapter().getData().size());
        assertEquals(1, chatMessages());

        Ui.click(list, R.id.clear_tv);
        // Clearing asks for confirmation first. Only after "确定" does it empty both the list and
        // the server's chat messages.
        Ui.press("确定");
        TestServer.await(() -> "已清空消息列表".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, talks.getAdapter().getData().size());
        assertEquals(0, chatMessages());
    }

    @Test
    public void pagesThroughPictures() {
        ArrayList<String> images = new ArrayList<>();
        // Three picture URLs on the stub server. Opening at position 1 shows the middle one, and
        // the label reads position+1 over the count: 1 gives "2/3", 2 gives "3/3".
        images.add(server.url() + "/a.jpg");
        images.add(server.url() + "/b.jpg");
        images.add(server.url() + "/c.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicActivity.class)
                .putStringArrayListExtra("images", images).putExtra("position", 1);
        ShowPicActivity pictures = Robolectric.buildActivity(ShowPicActivity.class, intent).setup().get();
        ViewPager pager = pictures.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", Ui.text(pictures, R.id.tv_page_num));
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", Ui.text(pictures, R.id.tv_page_num));
        Ui.click(pictures, R.id.iv_back);
        // The back icon must finish the activity.
        assertTrue(pictures.isFinishing());
    }

    /** The chat's @-messages the server holds (msgType 11); the other messages are the home page's. */
    private int chatMessages() {
        int count = 0;
        for (com.google.gson.JsonElement message : server.table("messages")) {
            // Only records with msgType 11 are counted, so messages of other types never change
            // this count.
            count += message.getAsJsonObject().get("msgType").getAsInt() == 11 ? 1 : 0;
        }
        return count;
    }
}

/*
 * Exercises the app's background messaging with Robolectric against a stub server. The areas are
 * the push socket service, which identifies the signed-in user, sends heartbeats and rebroadcasts
 * server pushes; the handling of that rebroadcast into the message store and a notification; the
 * notification-tap landing screen and the XG receiver; the update download through the system
 * download manager; and the video socket and receiver. Most checks look at the broadcasts the
 * application recorded, filtered by action in sent(), and at the server's tables. setUp gives each
 * test a fresh server with user 1 signed in, asynchronous results are awaited with
 * TestServer.await, and main-looper work runs by idling the shadow looper.
 */
package com.zenvevel.projectmanager.service;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.receiver.TenxunPushReceiver;
import com.zenvevel.projectmanager.receiver.VideoReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push socket, the push SDK receivers, the update download and the video socket. */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    /**
     * The action under which the socket service, the XG receiver and the test's own broadcasts
     * carry a message in the msg extra.
     */
    private static final String PUSH = "com.zenvevel.projectmanager.push.action.message";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * All recorded broadcasts with that action, in send order, including those the test sent
     * itself.
     */
    private List<Intent> sent(String action) {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> action.equals(intent.getAction())).collect(Collectors.toList());
    }

    /**
     * The first identification the server recorded, or null while the socket has not identified
     * yet.
     */
    private JsonObject pushUser() {
        return server.table("pushUsers").size() == 0 ? null : server.table("pushUsers").get(0).getAsJsonObject();
    }

    @Test
    public void signedInThePushSocketIdentifiesBeatsAndRebroadcastsWhatTheServerPushes() {
        Robolectric.buildService(WebSocketService.class, new Intent(app, WebSocketService.class)).create().startCommand(0, 1);
        // Waits for the identification and for the single rebroadcast of the reminder the server
        // held for user 1.
        TestServer.await(() -> pushUser() != null && sent(PUSH).size() == 1);
        assertEquals(1, pushUser().get("uid").getAsInt());
        // the safety reminder that waited in the server for user 1 arrives on identify
        JsonObject waiting = JsonParser.parseString(sent(PUSH).get(0).getStringExtra("msg")).getAsJsonObject();
        assertEquals("北山隧道安全提醒", waiting.get("title").getAsString());
        assertTrue(server.table("pushes").get(0).getAsJsonObject().get("sent").getAsBoolean());

        // Advancing the main looper's clock ten seconds lets the heartbeat timer run; the server
        // is then expected to count two heartbeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestServer.await(() -> pushUser().get("heartbeats").getAsInt() == 2);

        JsonObject approval = new JsonObject();
        approval.addProperty("msgType", 1);
        approval.addProperty("title", "投票");
        approval.addProperty("content", "请对二标段钢筋供应商比选投票");
        // A push to user 1 arrives as the second rebroadcast, and its msg extra is identical to
        // the object's JSON.
        server.push(1, approval);
        TestServer.await(() -> sent(PUSH).size() == 2);
        assertEquals(approval.toString(), sent(PUSH).get(1).getStringExtra("msg"));
    }

    @Test
    public void afterAnotherUserSignsInTheRestartedPushSocketIdentifiesHim() {
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class,
                new Intent(app, WebSocketService.class)).create().startCommand(0, 1);
        TestServer.await(() -> pushUser() != null);
        // After user 2 signs in, a second start command on the same service leads the server to
        // record a second identification with uid 2.
        TestServer.signIn(2);
        socket.startCommand(0, 2);
        TestServer.await(() -> server.table("pushUsers").size() == 2);
        assertEquals(2, server.table("pushUsers").get(1).getAsJsonObject().get("uid").getAsInt());
    }

    @Test
    public void thePushBroadcastBecomesAnUnreadMessageAndANotification() {
        PmApplication.MESSAGE_TIME = 0;
        // Both addtime and add_time carry the current time in seconds.
        long now = System.currentTimeMillis() / 1000;
        String reminder = "{\"id\":901,\"type\":2,\"addtime\":" + now + ",\"add_time\":" + now
                + ",\"pid\":1,\"title\":\"进度提醒\",\"message\":\"北山隧道本周进度滞后\"}";
        // The unread count before the broadcast; each stored reminder adds one.
        int unread = PmApplication.dbManager.queryMainMsgNum();
        app.sendBroadcast(new Intent(PUSH).putExtra("msg", reminder));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PmApplication.dbManager.isExitMessage(901));
        assertEquals(unread + 1, PmApplication.dbManager.queryMainMsgNum());
        // Notification id 1 has the fixed title 提醒 and uses the reminder's title, not its message,
        // as its text.
        android.app.Notification shown = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(1);
        assertEquals("提醒", shadowOf(shown).getContentTitle().toString());
        assertEquals("进度提醒", shadowOf(shown).getContentText().toString());

        // a second reminder right after the first is kept too
        app.sendBroadcast(new Intent(PUSH).putExtra("msg", reminder.replace("901", "902").replace("进度提醒", "材料到场")));
        // The copy differs only in id 902 and title 材料到场, so it is stored as a separate unread
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PmApplication.dbManager.isExitMessage(902));
        assertEquals(unread + 2, PmApplication.dbManager.queryMainMsgNum());
    }

    @Test
    public void aTappedUmengPushOpensTheMessagesOfTheSignedInUser() {
        // The body holds msgType 8 in its extra object, which routes to the message list; the
        // landing screen finishes right after starting it.
        Intent tapped = new Intent().putExtra("body", "{\"extra\":{\"msgType\":8}}");
        com.zenvevel.projectmanager.base.IUmengNotifyClickActivity landing = Robolectric.buildActivity(
                com.zenvevel.projectmanager.base.IUmengNotifyClickActivity.class, tapped).setup().get();
        assertTrue(landing.isFinishing());
        assertEquals(com.zenvevel.projectmanager.activitys.homepage.MessageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theXgReceiverOfTheManifestHandsTextMessagesOnAsTheSocketDoes() {
        // The receiver comes from the manifest's registration for the XG push action rather than a
        // constructor, so the test also covers that declaration.
        TenxunPushReceiver xg = (TenxunPushReceiver) shadowOf(app)
                .getReceiversForIntent(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE")).get(0);
        // A non-empty title is forwarded as msg; when the title is empty, the content is forwarded
        // instead.
        xg.onTextMessage(app, new XGPushTextMessage("{\"title\":\"盖章申请待审批\"}", "内容"));
        xg.onTextMessage(app, new XGPushTextMessage("", "合同审批已通过"));
        assertEquals("{\"title\":\"盖章申请待审批\"}", sent(PUSH).get(0).getStringExtra("msg"));
        assertEquals("合同审批已通过", sent(PUSH).get(1).getStringExtra("msg"));

        // the device token of a registration is the one that the sign-in sends as mtoken
        xg.onRegisterResult(app, 0, new XGPushRegisterResult("xg-device-7"));
        // The registration's token is kept as the app's mToken.
        assertEquals("xg-device-7", PmApplication.getmToken());
    }

    /** Starts the update download of url and gives the system's download manager's request for it. */
    private ShadowDownloadManager.ShadowRequest startUpdate(String url) {
        Robolectric.buildService(UpdateService.class, new Intent(app, UpdateService.class).putExtra("url", url))
                .create().startCommand(0, 1);
        assertTrue(UpdateService.isRuning());
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // The first row of an unfiltered query is taken as the service's request, so only one
        // queued download is assumed.
        Cursor cursor = downloads.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        return Shadow.extract(((ShadowDownloadManager) Shadow.extract(downloads))
                .getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))));
    }

    @Test
    public void theUpdateServiceRefusesAnUnsignedPackage() throws Exception {
        // The server's first version offer supplies the file name and the package bytes as Base64.
        JsonObject offer = server.table("versions").get(0).getAsJsonObject();
        ShadowDownloadManager.ShadowRequest shadow = startUpdate(server.url() + "/" + offer.get("file").getAsString());
        // the system's download manager: lay the server's file where the service asked for it
        File file = new File(shadow.getDestination().getPath());
        assertTrue(file.getPath().endsWith("projectManager.apk"));
        Files.write(file.toPath(), Base64.getDecoder().decode(offer.get("data").getAsString()));
        // Once marked successful, the service is expected to stop, delete the file and start no
        // installer.
        shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        TestServer.await(() -> !UpdateService.isRuning());
        assertFalse(file.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void afterAFailedUpdateDownloadTheUpdateCanBeCheckedAgain() {
        // A failed download must also end with isRuning false.
        startUpdate(server.url() + "/missing.apk").setStatus(DownloadManager.STATUS_FAILED);
        TestServer.await(() -> !UpdateService.isRuning());
    }

    @Test
    public void theVideoServiceBroadcastsFramesFromTheFirstKeyFrameOn() throws Exception {
        List<String> frames = new ArrayList<>();
        // The callback collects only each frame's data.
        app.registerReceiver(new VideoReceiver((data, pps, sps, key, dts, pts) -> frames.add(data)),
                new IntentFilter("com.zenvevel.projectmanager.receiver.video"));
        Robolectric.buildService(VideoSocketService.class, new Intent(app, VideoSocketService.class)).create().startCommand(0, 1);
        // of the three frames of a play only those from the first key frame (the second) on
        TestServer.await(() -> frames.size() >= 2);
        // After two frames arrive, half a second and a looper drain give any further frame time to
        // be delivered, so the count of two is exact.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, frames.size());
    }

    @Test
    public void theVideoReceiverHandsOnEachTimestampUnderItsOwnName() {
        int[] stamps = new int[2];
        app.registerReceiver(new VideoReceiver((data, pps, sps, key, dts, pts) -> {
            stamps[0] = dts;
            stamps[1] = pts;
        }), new IntentFilter("com.zenvevel.projectmanager.receiver.video"));
        // Distinct dts and pts values show that the receiver passes each to the parameter of its
        // own name, not swapped.
        app.sendBroadcast(new Intent("com.zenvevel.projectmanager.receiver.video").putExtra("dts", 40).putExtra("pts", 80));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, stamps[0]);
        assertEquals(80, stamps[1]);
    }

    @Test
    public void onMessageDropsHeartbeatsSendsMeetingCountsAndForwardsTheRest() {
        // Built without a start command, so onMessage is called directly without a socket.
        WebSocketService service = Robolectric.buildService(WebSocketService.class).create().get();
        // A type 200 message, an empty string and non-JSON text are each dropped without a
        // broadcast.
        service.onMessage("{\"type\":200}");
        service.onMessage("");
        service.onMessage("不是JSON");
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Type 4 becomes a meeting-count broadcast carrying num; type 5 and a message without a
        // type are forwarded verbatim under PUSH, giving three broadcasts in all.
        service.onMessage("{\"type\":4,\"num\":3}");
        service.onMessage("{\"type\":5,\"title\":\"违章作业\"}");
        service.onMessage("{\"title\":\"无类型\"}");
        List<Intent> meetings = sent("com.zenvevel.projectmanager.update.meeting");
        assertEquals(1, meetings.size());
        assertEquals(3, meetings.get(0).getIntExtra("num", 0));
        assertEquals("{\"type\":5,\"title\":\"违章作业\"}", sent(PUSH).get(0).getStringExtra("msg"));
        assertEquals("{\"title\":\"无类型\"}", sent(PUSH).get(1).getStringExtra("msg"));
        assertEquals(3, shadowOf(app).getBroadcastIntents().size());
    }
}

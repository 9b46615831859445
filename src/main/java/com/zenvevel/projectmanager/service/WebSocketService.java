/*
 * Keeps a push WebSocket open for the stored user: on connect it sends an identify message with
 * the uid, then a heartbeat every five seconds, and turns incoming JSON into broadcasts. Type 4
 * messages become meeting updates carrying a count, type 200 messages are dropped, and everything
 * else is broadcast as raw JSON. The static client lets sendMessage write on the current
 * connection, and each start replaces that connection.
 */
package com.zenvevel.projectmanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.websocket.WebSocketClient;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketService extends Service implements WebSocketClient.Listener {

    /**
     * Read again on each connect. For uid 42 the identify message is {"type":0,"uid":42}.
     */
    private static String mUid = PmApplication.getSpUtils().getInt("userUid") + "";
    private String url = "wss://push.example/ws";
    private static String heartBeat = "{\"type\":200}";
    /**
     * Built once at class load; onConnect rebuilds it from a fresh uid before sending.
     */
    private static String heartBeatOnce = "{\"type\":0,\"uid\":" + mUid + ("}");

    private static WebSocketClient webSocketClient;
    private Handler handler;
    private Runnable runnable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clears the pending heartbeat and closes the old socket so a restart leaves one
        // connection and one heartbeat loop.
        if (handler != null) handler.removeCallbacks(runnable);
        if (webSocketClient != null) webSocketClient.disconnect();
        webSocketClient = new WebSocketClient(URI.create(url), this, null);
        webSocketClient.connect();
        handler = new Handler();
        return super.onStartCommand(intent, flags, startId);
    }

    public static void sendMessage(String msg) {
        if (webSocketClient != null) {
            webSocketClient.send(msg);
        }
    }

    @Override
    public void onConnect() {
        Log.i("tag", "websocket connect");
        LogUtils.e("我的tag = websocket连接");
        // Reading the uid here, not only at class load, means a uid stored after the class was
        // first used is the one sent.
        mUid = PmApplication.getSpUtils().getInt("userUid") + "";
        heartBeatOnce = "{\"type\":0,\"uid\":" + mUid + ("}");
        webSocketClient.send(heartBeatOnce);
        runnable = new Runnable() {
            @Override
            public void run() {
                webSocketClient.send(heartBeat);
                // Reposts itself so the heartbeat repeats every 5000 ms until onDestroy or the
                // next start removes it.
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Type 200 is the same type as the outgoing heartbeat; such messages are skipped
            // before any broadcast.
            if (jsonObject.has("type") && jsonObject.getInt("type") == 200)
                return;
            // E.g. {"type":4,"num":3} broadcasts num 3; a type 4 message without num throws
            // JSONException and nothing is sent, while messages with no type fall to the else
            // branch.
            if (jsonObject.has("type") && jsonObject.getInt("type") == 4) {
                Intent intent = new Intent("com.zenvevel.projectmanager.update.meeting");
                intent.putExtra("num", jsonObject.getInt("num"));
                sendBroadcast(intent);
            } else {
                Intent intent = new Intent("com.zenvevel.projectmanager.push.action.message");
                intent.putExtra("msg", jsonObject.toString());
                sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(byte[] data) {

    }

    @Override
    public void onDisconnect(int code, String reason) {
        Log.i("tag", "websocket disconnect");
        LogUtils.e("我的tag = websocket断开");
    }

    @Override
    public void onError(Exception error) {
        Log.i("tag", "websocket onError");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (webSocketClient != null) webSocketClient.disconnect();
    }

}

/*
 * Keeps one WebSocket open to a video stream endpoint: it asks for playback on connect, sends a
 * heartbeat every five seconds, and rebroadcasts each parsed frame as an intent once a key frame
 * has arrived. The client is static so sendMessage can push commands such as PAUSE or CONTINUE
 * from elsewhere, and each start replaces the previous connection.
 */
package com.zenvevel.projectmanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.zenvevel.projectmanager.websocket.WebSocketClient;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSocketService extends Service implements WebSocketClient.Listener{

    public static final String PAUSE = "{\"order\":\"pause\"}";
    public static final String CONTINUE = "{\"order\":\"continue\"}";
    private String url = "ws://192.168.1.253:20000/RTSP";

    private String playRequest = "{\"order\":\"play\",\"name\":\"1\",\"startTime\":\"1481709396\",\"endTime\":\"1481709496\"}";
    private static String heartBeat = "{\"order\":\"heart\"}";
    private static WebSocketClient webSocketClient;
    private Handler handler;
    private Runnable runnable;
    /**
     * Latches true on the first key frame and is never reset, so frames before it are dropped and
     * every later frame is sent.
     */
    private boolean isKeyFrame = false;

    /**
     * One intent reused for every frame; each message overwrites all six extras before the
     * broadcast.
     */
    Intent intent=new Intent("com.zenvevel.projectmanager.receiver.video");

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removes the old heartbeat and closes the old socket first, so repeated starts leave a
        // single connection.
        if (handler != null) handler.removeCallbacks(runnable);
        if (webSocketClient != null) webSocketClient.disconnect();
        webSocketClient = new WebSocketClient(URI.create(url), this, null);
        webSocketClient.connect();
        // onConnect posts the heartbeat through this handler, so it must exist by the time the
        // connection opens.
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
        Log.i("tag", "链接了********");
        webSocketClient.send(playRequest);
        runnable = new Runnable() {
            @Override
            public void run() {
                webSocketClient.send(heartBeat);
                // Reposts itself, giving a heartbeat every 5000 ms until onDestroy or a new start
                // removes it.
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
            // Messages without data carry no frame and are ignored; a missing pps, sps, dts or pts
            // throws JSONException, which is logged and the frame dropped.
            if (!jsonObject.has("data")) return;
            boolean isKey=jsonObject.getBoolean("isKeyFrame");
            if (isKey) isKeyFrame=true;
            intent.putExtra("data",jsonObject.getString("data"));
            intent.putExtra("pps",jsonObject.getString("pps"));
            intent.putExtra("sps",jsonObject.getString("sps"));
            intent.putExtra("isKeyFrame",isKey);
            intent.putExtra("dts",jsonObject.getInt("dts"));
            intent.putExtra("pts",jsonObject.getInt("pts"));
            // E.g. frames marked false, true, false: the first is dropped, the second and third
            // are broadcast.
            if (isKeyFrame) sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(byte[] data) {

    }

    @Override
    public void onDisconnect(int code, String reason) {
        Log.i("tag", "video socket onDisconnect");
    }

    @Override
    public void onError(Exception error) {
        Log.i("tag", "video socket onError");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (webSocketClient != null) webSocketClient.disconnect();
    }

}

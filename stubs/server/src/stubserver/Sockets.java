// Part of the stand-in server: the push socket (path /ws), which takes the user's identify message
// and heartbeats and pushes what concerns a user to that user's sockets, and the video socket
// (path /RTSP), which streams numbered frames of the record asked to play until it is paused.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

class Sockets {

    private final StubServer server;
    private final Map<Integer, List<WebSocket>> users = new HashMap<>();

    Sockets(StubServer server) {
        this.server = server;
    }

    MockResponse upgrade(String path) {
        return new MockResponse().withWebSocketUpgrade(path.startsWith("/RTSP") ? new Video() : new Push());
    }

    /** Sends a message to every socket that the user identified on; false if there is none. */
    synchronized boolean push(int uid, JsonObject message) {
        List<WebSocket> sockets = users.get(uid);
        if (sockets == null || sockets.isEmpty()) {
            return false;
        }
        for (WebSocket socket : sockets) {
            socket.send(message.toString());
        }
        return true;
    }

    private class Push extends WebSocketListener {
        private int uid = -1;

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            int type = message.get("type").getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("type", 200);
            if (type == 0) {
                uid = message.get("uid").getAsInt();
                synchronized (Sockets.this) {
                    users.computeIfAbsent(uid, k -> new ArrayList<>()).add(socket);
                }
                answer.addProperty("uid", uid);
            }
            socket.send(answer.toString());
            synchronized (server) {
                Pushes.heard(server, uid, message);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            synchronized (Sockets.this) {
                List<WebSocket> sockets = users.get(uid);
                if (sockets != null) {
                    sockets.remove(socket);
                }
            }
            socket.close(code, reason);
        }
    }

    private static class Video extends WebSocketListener {
        private String name;
        private int frame;
        private boolean paused;

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            switch (message.get("order").getAsString()) {
                case "play":
                    name = message.get("name").getAsString();
                    frame = 0;
                    paused = false;
                    sendFrames(socket, 3);
                    break;
                case "pause":
                    paused = true;
                    break;
                case "continue":
                    paused = false;
                    sendFrames(socket, 3);
                    break;
                default:
                    if (name != null && !paused) {
                        sendFrames(socket, 1);
                    }
            }
        }

        /** Frames of the playing record; every second one, from the second on, is a key frame. */
        private void sendFrames(WebSocket socket, int count) {
            for (int i = 0; i < count; i++, frame++) {
                JsonObject data = new JsonObject();
                data.addProperty("data", encode("frame " + frame + " of " + name));
                data.addProperty("sps", encode("sps " + name));
                data.addProperty("pps", encode("pps " + name));
                data.addProperty("isKeyFrame", frame % 2 == 1);
                data.addProperty("dts", frame * 40);
                data.addProperty("pts", frame * 40);
                socket.send(data.toString());
            }
        }

        private static String encode(String text) {
            return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}

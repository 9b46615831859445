package com.zenvevel.projectmanager.websocket;

import java.net.URI;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A socket to one URI that reports to its Listener; the socket work is done by OkHttp.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    private final URI uri;
    private final Listener listener;
    private final Map<String, String> extraHeaders;
    private WebSocket webSocket;

    public WebSocketClient(URI uri, Listener listener, Map<String, String> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    public void connect() {
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (extraHeaders != null) {
            for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        webSocket = new OkHttpClient().newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                listener.onConnect();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                listener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                listener.onMessage(bytes.toByteArray());
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                listener.onDisconnect(code, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    public void send(String message) {
        if (webSocket != null) {
            webSocket.send(message);
        }
    }
}

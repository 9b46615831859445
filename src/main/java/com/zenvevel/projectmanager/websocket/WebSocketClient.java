/*
 * Opens a WebSocket with OkHttp, optionally aimed at another server, and relays its events to a
 * Listener on the main thread. connect builds the request from the URI, the server setting and the
 * extra headers, and keeps the socket. send and disconnect act on that socket and do nothing
 * before connect. All instances share one OkHttpClient.
 */
package com.zenvevel.projectmanager.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zenvevel.projectmanager.http.Http;

import java.net.URI;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A socket to a server, handed on to OkHttp's WebSocket. The listener hears on the main thread.
 * With the "pm.server" setting, the socket goes to that server instead of the host in the URI.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final URI uri;
    private final Listener listener;
    private final Map<String, String> extraHeaders;
    /**
     * OkHttp calls its socket listener on its own threads, so every event is posted through this
     * main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;

    public WebSocketClient(URI uri, Listener listener, Map<String, String> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    public void connect() {
        // OkHttp takes ws and wss URLs in their http and https form.
        HttpUrl url = HttpUrl.get(uri.toString().replaceFirst("^ws", "http"));
        String server = System.getProperty(Http.SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            // Only the scheme, host and port come from the setting, while the path and query stay
            // those of the URI. So a URI with path /ws reaches /ws on the configured server.
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        Request.Builder request = new Request.Builder().url(url);
        if (extraHeaders != null) {
            for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        webSocket = client.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                handler.post(listener::onConnect);
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                handler.post(() -> listener.onMessage(text));
            }

            @Override
            public void onMessage(WebSocket socket, final ByteString bytes) {
                handler.post(() -> listener.onMessage(bytes.toByteArray()));
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answers the server's close with the same code and reason, which completes the
                // closing handshake and leads to onClosed.
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, final int code, final String reason) {
                handler.post(() -> listener.onDisconnect(code, reason));
            }

            @Override
            public void onFailure(WebSocket socket, final Throwable t, Response response) {
                // Throwables that are not Exceptions, such as Errors, are wrapped, so the listener
                // always receives an Exception.
                handler.post(() -> listener.onError(t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        });
    }

    public void send(String message) {
        if (webSocket != null) {
            webSocket.send(message);
        }
    }

    public void disconnect() {
        if (webSocket != null) {
            // 1000 is the normal-closure code. The Listener hears onDisconnect once OkHttp reports
            // the socket closed.
            webSocket.close(1000, null);
        }
    }
}

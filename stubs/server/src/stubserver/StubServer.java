// Stand-in for the servers that the app talks to and that can't be had here: the main host, the
// MB and OA hosts of HttpService and the hosts that screens set through RetrofitUrlManager. The
// app reaches it through the "pm.server" setting (see Http). It keeps its state in memory, seeded
// from seed.json beside it, and answers from that state: lists are paged and filtered as the
// request asks, and adds, edits, approvals and deletes change what later requests see.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    final JsonObject state;

    private StubServer(int port, JsonObject state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Accounts.register(this);
        Projects.register(this);
        Approvals.register(this);
    }

    /** Starts a server on a loopback port (0: a free one), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)) {
            StubServer server = new StubServer(port, JsonParser.parseReader(reader).getAsJsonObject());
            server.http.start();
            return server;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url() + " (run the app with -Dpm.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    /** One of the seeded or added collections of the state, e.g. "users". */
    JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The SMS code last made for a phone number, as the log shows it. */
    public String smsCode(String phone) {
        return Accounts.codes.get(phone);
    }

    static JsonObject ok(Object ext) {
        JsonObject result = new JsonObject();
        result.addProperty("state", true);
        result.addProperty("msg", "");
        result.add("ext", GSON.toJsonTree(ext));
        return result;
    }

    static JsonObject fail(String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("state", false);
        result.addProperty("msg", msg);
        return result;
    }

    /** A list answer of BaseListResult: the list in ext.list. */
    static JsonObject okList(JsonArray list) {
        JsonObject ext = new JsonObject();
        ext.add("list", list);
        return ok(ext);
    }

    static JsonObject oaOk(Object ext) {
        JsonObject result = new JsonObject();
        result.addProperty("state", 0);
        result.addProperty("message", "");
        result.add("ext", GSON.toJsonTree(ext));
        return result;
    }

    static JsonObject oaFail(int state, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("state", state);
        result.addProperty("message", message);
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.key);
            if (handler == null) {
                status = 404;
                body = ("no endpoint " + request.key).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                synchronized (this) {
                    answer = handler.handle(request);
                }
                body = answer instanceof byte[] ? (byte[]) answer
                        : (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
            }
            System.out.println(request.method + " " + request.key + " " + request.params + " -> " + status);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the servers that the app talks to and that can't be had here: the main host, the
// MB and OA hosts of HttpService, the hosts that screens set through RetrofitUrlManager and the
// push and video sockets. The app reaches it through the "pm.server" setting (see Http and
// WebSocketClient). It keeps its state in memory, seeded from seed.json beside it, and answers from
// that state: lists are paged and filtered as the request asks, and adds, edits, approvals and
// deletes change what later requests see. OkHttp's MockWebServer carries the HTTP requests and the
// socket upgrades on one loopback port.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();

    private final MockWebServer http = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    final JsonObject state;
    final Sockets sockets = new Sockets(this);

    private StubServer(JsonObject state) {
        this.state = state;
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        Accounts.register(this);
        Projects.register(this);
        Settings.register(this);
        Home.register(this);
        Votes.register(this);
        Institutions.register(this);
        Chat.register(this);
        WorkRecords.register(this);
        Pushes.register(this);
        Payments.register(this);
        Invoices.register(this);
        Bim.register(this);
        Process.register(this);
        OaPlans.register(this);
        Assessments.register(this);
        Values.register(this);
        Materials.register(this);
        Devices.register(this);
        Media.register(this);
        Competition.register(this);
        Costs.register(this);
        Cameras.register(this);
        Mixing.register(this);
        WorkPlans.register(this);
        WorkLogs.register(this);
        Approvals.register(this);
    }

    /** Starts a server on a loopback port (0: a free one), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)) {
            StubServer server = new StubServer(JsonParser.parseReader(reader).getAsJsonObject());
            server.http.start(InetAddress.getLoopbackAddress(), port);
            return server;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url() + " (run the app with -Dpm.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getPort();
    }

    public void stop() {
        try {
            http.shutdown();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    /** One of the seeded or added collections of the state, e.g. "users". */
    public JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /**
     * Something in the state concerns a user: the message goes to the user's push sockets now, or
     * when the user next identifies, in the JSON that the app's push receivers read.
     */
    public synchronized void push(int uid, JsonObject message) {
        Pushes.push(this, uid, message);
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

    private MockResponse serve(RecordedRequest recorded) {
        try {
            if ("websocket".equalsIgnoreCase(recorded.getHeader("Upgrade"))) {
                return sockets.upgrade(recorded.getPath());
            }
            Request request = new Request(recorded);
            Handler handler = routes.get(request.key);
            MockResponse response = new MockResponse();
            if (handler == null) {
                response.setResponseCode(404).setBody("no endpoint " + request.key);
            } else {
                Object answer;
                synchronized (this) {
                    answer = handler.handle(request);
                }
                if (answer instanceof byte[]) {
                    response.setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write((byte[]) answer));
                } else {
                    response.setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer));
                }
            }
            System.out.println(request.method + " " + request.key + " " + request.params + " -> " + response.getStatus());
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }
}

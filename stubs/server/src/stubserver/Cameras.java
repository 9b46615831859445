// Part of the stand-in server: the cameras of the projects and the camera cloud's play tokens. A
// token is made per request, kept in ezTokens and valid for seven days.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class Cameras {

    static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;

    static void register(StubServer server) {
        server.route("GetObjectCameraLists_app", request -> {
            String pid = request.param("pid");
            if (Projects.find(server.table("projects"), "id", pid) == null) {
                return StubServer.fail("项目不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement camera : server.table("cameras")) {
                if (camera.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                    list.add(camera);
                }
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("pagenum", 1);
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetAccessToken", request -> {
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", "at." + UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("expireTime", System.currentTimeMillis() + TOKEN_LIFE);
            server.table("ezTokens").add(token);
            JsonObject ext = new JsonObject();
            ext.add("data", token);
            return StubServer.ok(ext);
        });
    }
}

// Part of the stand-in server: the personal centre and settings: a user's points (table
// "integrals"), a new avatar (kept as a file, its address stored on the user) and feedback with
// its pictures (table "feedbacks"). The version check is served by Pushes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

class Settings {

    static void register(StubServer server) {
        server.route("V3/GetIntegral", request -> {
            JsonObject row = Projects.find(server.table("integrals"), "uid", request.param("uid"));
            if (Accounts.user(server, "uid", request.param("uid")) == null) {
                return StubServer.fail("用户不存在");
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("integral", row == null ? "0" : Devices.text(row, "integral"));
            return StubServer.ok(ext);
        });
        server.route("V3/UploadUserPic", request -> {
            JsonObject user = Accounts.user(server, "uid", request.param("uid"));
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            if (request.files.isEmpty()) {
                return StubServer.fail("请选择图片");
            }
            Map.Entry<String, byte[]> upload = request.files.entrySet().iterator().next();
            user.addProperty("pic", server.url() + "/" + store(server, upload.getKey(), upload.getValue()));
            JsonObject ext = new JsonObject();
            ext.add("pic", user.get("pic"));
            return StubServer.ok(ext);
        });
        server.route("FeedBack", request -> {
            if (Accounts.user(server, "uid", request.param("uid")) == null) {
                return StubServer.fail("用户不存在");
            }
            if (Devices.empty(request.param("content"))) {
                return StubServer.fail("请输入反馈内容");
            }
            JsonArray pictures = new JsonArray();
            if (!Devices.empty(request.param("picture"))) {
                for (String picture : request.param("picture").split(",(?=data:)")) {
                    byte[] data = Base64.getMimeDecoder().decode(picture.substring(picture.indexOf(',') + 1));
                    pictures.add(store(server, "feedback.jpg", data));
                }
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", Devices.nextId(server.table("feedbacks"), "id"));
            feedback.addProperty("uid", request.intParam("uid", 0));
            feedback.addProperty("content", request.param("content"));
            feedback.addProperty("contactway", request.param("contactway"));
            feedback.add("picture", pictures);
            server.table("feedbacks").add(feedback);
            return StubServer.ok("提交成功");
        });
    }

    private static String store(StubServer server, String name, byte[] data) {
        JsonObject file = new JsonObject();
        String fileName = name.replaceAll("[^\\w.\\u4e00-\\u9fa5-]", "_");
        String path = "upload/" + (server.table("files").size() + 1) + "-" + fileName;
        file.addProperty("filePath", path);
        file.addProperty("fileName", fileName);
        file.addProperty("data", Base64.getEncoder().encodeToString(data));
        server.table("files").add(file);
        server.route(path, request -> data);
        return path;
    }
}

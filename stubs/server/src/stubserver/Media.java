// Part of the stand-in server: uploaded files (rows of "files", served back at their path) and
// the projects' media records (pictures and a video, of type 1 progress or 2 quality and safety):
// listed by everyone or by their uploader, added, shown and deleted by their uploader.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

class Media {

    private static final String[] TYPES = {"", "进度影像", "质量安全"};

    static void register(StubServer server) {
        server.route("V3/AllSiteData", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : server.table("media")) {
                JsonObject media = row.getAsJsonObject();
                if (matches(media, request)) {
                    rows.add(0, show(server, media));
                }
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("pagecount", (rows.size() + Devices.PAGE_SIZE - 1) / Devices.PAGE_SIZE);
            ext.add("list", Devices.page(rows, request.intParam("page", 1)));
            return StubServer.ok(ext);
        });
        server.route("V3/InfoSiteData", request -> {
            JsonObject media = Projects.find(server.table("media"), "id", request.param("id"));
            if (media == null) {
                return StubServer.fail("影像资料不存在");
            }
            JsonObject info = show(server, media);
            info.addProperty("type", TYPES[media.get("type").getAsInt()]);
            info.add("remark", media.get("remark"));
            JsonArray list = new JsonArray();
            list.add(info);
            return StubServer.okList(list);
        });
        server.route("V3/AddSiteData", request -> {
            if (Projects.find(server.table("projects"), "id", request.param("pid")) == null) {
                return StubServer.fail("请选择项目");
            }
            if (Devices.empty(request.param("theme"))) {
                return StubServer.fail("请输入主题");
            }
            if (Devices.empty(request.param("picture")) && Devices.empty(request.param("video"))) {
                return StubServer.fail("请上传视频或者图片");
            }
            int type = request.intParam("type", 1);
            JsonObject media = new JsonObject();
            media.addProperty("id", Devices.nextId(server.table("media"), "id"));
            media.addProperty("uid", request.intParam("uid", 0));
            media.addProperty("pid", request.param("pid"));
            media.addProperty("theme", request.param("theme"));
            media.addProperty("put_time", request.param("put_time"));
            media.addProperty("type", type == 2 ? 2 : 1);
            media.addProperty("remark", request.param("remark"));
            media.addProperty("video", request.param("video"));
            JsonArray picture = new JsonArray();
            if (!Devices.empty(request.param("picture"))) {
                for (String path : request.param("picture").split(",")) {
                    picture.add(path);
                }
            }
            media.add("picture", picture);
            server.table("media").add(media);
            return StubServer.ok("提交成功");
        });
        server.route("V3/DelSiteData", request -> {
            JsonObject media = Projects.find(server.table("media"), "id", request.param("id"));
            if (media == null) {
                return StubServer.fail("影像资料不存在");
            }
            if (!media.get("uid").getAsString().equals(request.param("uid"))) {
                return StubServer.fail("只能删除自己上传的影像资料");
            }
            server.table("media").remove(media);
            return StubServer.ok("删除成功");
        });
    }

    /** uid "0" lists everyone's records; pid empty or "0" every project; type 0 every type. */
    private static boolean matches(JsonObject media, Request request) {
        String uid = request.param("uid");
        String pid = request.param("pid");
        int type = request.intParam("type", 0);
        String day = Devices.text(media, "put_time");
        day = day.length() > 10 ? day.substring(0, 10) : day;
        return ("0".equals(uid) || media.get("uid").getAsString().equals(uid))
                && (Devices.empty(pid) || "0".equals(pid) || media.get("pid").getAsString().equals(pid))
                && (type == 0 || media.get("type").getAsInt() == type)
                && (Devices.empty(request.param("start_time")) || day.compareTo(request.param("start_time")) >= 0)
                && (Devices.empty(request.param("end_time")) || day.compareTo(request.param("end_time")) <= 0);
    }

    /** A record as the lists show it: project and uploader names, file paths as addresses. */
    private static JsonObject show(StubServer server, JsonObject media) {
        JsonObject row = new JsonObject();
        JsonObject project = Projects.find(server.table("projects"), "id", media.get("pid").getAsString());
        JsonObject user = Accounts.user(server, "uid", media.get("uid").getAsString());
        String time = Devices.text(media, "put_time");
        row.add("id", media.get("id"));
        row.addProperty("name", project == null ? "" : project.get("name").getAsString());
        row.add("theme", media.get("theme"));
        row.addProperty("put_time", time);
        row.addProperty("put_time2", time.length() > 10 ? time.substring(0, 10) : time);
        row.addProperty("truename", user == null ? "" : user.get("truename").getAsString());
        JsonArray picture = new JsonArray();
        for (JsonElement path : media.getAsJsonArray("picture")) {
            picture.add(server.url() + "/" + path.getAsString());
        }
        row.add("picture", picture);
        String video = Devices.text(media, "video");
        row.addProperty("video", video.isEmpty() ? "" : server.url() + "/" + video);
        return row;
    }

    /** Stored paths as files: the address to load (file) and the path to send back (filePath). */
    static JsonArray files(StubServer server, JsonArray paths) {
        JsonArray list = new JsonArray();
        for (JsonElement path : paths) {
            JsonObject file = new JsonObject();
            file.addProperty("file", server.url() + "/" + path.getAsString());
            file.addProperty("filePath", path.getAsString());
            list.add(file);
        }
        return list;
    }
}

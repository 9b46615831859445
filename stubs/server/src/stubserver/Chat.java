// Part of the stand-in server: the chat room everyone shares ("chats", text and pictures, read in
// batches before or after a message), and the users' messages ("messages" of a msgType; 11 is a
// chat message that @-mentions the user), listed, read, deleted one by one or all of a type.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Chat {

    static final int MENTION = 11;

    static void register(StubServer server) {
        server.route("V3/AddChatRoom", request -> {
            String remark = Devices.empty(request.param("remark")) ? "" : request.param("remark");
            JsonArray pic = Votes.paths(request.param("pic"));
            if (remark.trim().isEmpty() && pic.size() == 0) {
                return StubServer.fail("请输入聊天内容");
            }
            String uid = request.param("uid");
            if (Accounts.user(server, "uid", uid) == null) {
                return StubServer.fail("用户不存在");
            }
            JsonObject chat = new JsonObject();
            chat.addProperty("id", Devices.nextId(server.table("chats"), "id"));
            chat.addProperty("uid", Integer.parseInt(uid));
            chat.addProperty("remark", remark);
            chat.add("pic", pic);
            chat.addProperty("addTime", Votes.now());
            server.table("chats").add(chat);
            for (String mentioned : Devices.empty(request.param("notice")) ? new String[0] : request.param("notice").split(",")) {
                if (!mentioned.trim().equals(uid) && Accounts.user(server, "uid", mentioned.trim()) != null) {
                    JsonObject message = new JsonObject();
                    message.addProperty("msgId", Devices.nextId(server.table("messages"), "msgId"));
                    message.addProperty("uid", Integer.parseInt(mentioned.trim()));
                    message.addProperty("msgType", MENTION);
                    message.addProperty("title", Votes.name(server, uid) + "在自由谈中@了你");
                    message.addProperty("content", remark);
                    message.addProperty("useId", uid);
                    message.addProperty("addTime", chat.get("addTime").getAsString());
                    message.addProperty("read", 0);
                    server.table("messages").add(message);
                }
            }
            return StubServer.ok("发送成功");
        });
        // num > 0: up to num messages after message id; num < 0: up to -num before it; id 0: the
        // latest ones. Oldest first.
        server.route("V3/GetChatRoomList", request -> {
            int id = request.intParam("id", 0);
            int num = request.intParam("num", 20);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : server.table("chats")) {
                int chatId = element.getAsJsonObject().get("id").getAsInt();
                if (id <= 0 || (num >= 0 ? chatId > id : chatId < id)) {
                    rows.add(element.getAsJsonObject());
                }
            }
            int count = Math.min(Math.abs(num), rows.size());
            List<JsonObject> batch = id > 0 && num >= 0 ? rows.subList(0, count) : rows.subList(rows.size() - count, rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject chat : batch) {
                JsonObject user = Accounts.user(server, "uid", chat.get("uid").getAsString());
                JsonObject shown = new JsonObject();
                shown.add("id", chat.get("id"));
                shown.add("uid", chat.get("uid"));
                shown.add("uName", user.get("truename"));
                shown.add("userPic", user.get("pic"));
                shown.add("addTime", chat.get("addTime"));
                shown.add("remark", chat.get("remark"));
                shown.add("pic", Media.files(server, chat.getAsJsonArray("pic")));
                list.add(shown);
            }
            return StubServer.okList(list);
        });
        server.route("V3/GetMessageList", request -> {
            int type = request.intParam("msgType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : messages(server, request.param("uid"))) {
                if (type == 0 || message.get("msgType").getAsInt() == type) {
                    JsonObject shown = message.deepCopy();
                    JsonObject sender = Accounts.user(server, "uid", Devices.text(message, "useId"));
                    shown.addProperty("userPic", sender == null ? "" : sender.get("pic").getAsString());
                    rows.add(0, shown);
                }
            }
            return StubServer.ok(Devices.page(rows, request));
        });
        server.route("V3/ReadMessage", request -> {
            JsonObject message = message(server, request);
            if (message == null) {
                return StubServer.fail("消息不存在");
            }
            message.addProperty("read", 1);
            return StubServer.ok("");
        });
        server.route("V3/DelMessage", request -> {
            JsonObject message = message(server, request);
            if (message == null) {
                return StubServer.fail("消息不存在");
            }
            server.table("messages").remove(message);
            return StubServer.ok("删除成功");
        });
        server.route("V3/DelAllMessage", request -> {
            int type = request.intParam("msgType", 0);
            for (JsonObject message : messages(server, request.param("uid"))) {
                if (type == 0 || message.get("msgType").getAsInt() == type) {
                    server.table("messages").remove(message);
                }
            }
            return StubServer.ok("已清空");
        });
    }

    private static List<JsonObject> messages(StubServer server, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.table("messages")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The user's own message of the request's msgId, or null. */
    private static JsonObject message(StubServer server, Request request) {
        JsonObject message = Projects.find(server.table("messages"), "msgId", request.param("msgId"));
        return message != null && message.get("uid").getAsString().equals(request.param("uid")) ? message : null;
    }
}

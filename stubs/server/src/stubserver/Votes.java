// Part of the stand-in server: votes (rows of "votes" with their options and the voters who chose
// each one), started by one user for chosen voters, open until their end time; and the people of
// the user's projects that the person pickers list and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class Votes {

    static void register(StubServer server) {
        server.route("V3/GetObjectUsers", request -> {
            JsonArray groups = new JsonArray();
            for (JsonElement element : Projects.ofUser(server, request.intParam("uid", 0))) {
                JsonObject project = element.getAsJsonObject();
                JsonObject group = new JsonObject();
                group.addProperty("pid", project.get("id").getAsInt());
                group.add("objectName", project.get("name"));
                JsonArray users = new JsonArray();
                for (JsonElement member : project.getAsJsonArray("members")) {
                    users.add(person(server, member.getAsString()));
                }
                group.add("user", users);
                groups.add(group);
            }
            return StubServer.ok(groups);
        });
        server.route("GetUserAuthInfo_v2", request -> {
            String query = request.param("query");
            JsonArray list = new JsonArray();
            for (JsonElement element : server.table("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("truename").getAsString().contains(query) || user.get("telnum").getAsString().contains(query)) {
                    list.add(person(server, user.get("uid").getAsString()));
                }
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("V3/NewVoting", request -> {
            if (Projects.find(server.table("projects"), "id", request.param("objectId")) == null) {
                return StubServer.fail("请选择项目");
            }
            if (Devices.empty(request.param("theme"))) {
                return StubServer.fail("请输入投票主题");
            }
            JsonArray options = Devices.empty(request.param("item")) ? new JsonArray()
                    : JsonParser.parseString(request.param("item")).getAsJsonArray();
            if (options.size() == 0) {
                return StubServer.fail("请添加投票选项");
            }
            if (Devices.empty(request.param("voters"))) {
                return StubServer.fail("请选择投票人员");
            }
            if (Devices.empty(request.param("endTime"))) {
                return StubServer.fail("请选择截止时间");
            }
            int iid = 0;
            for (JsonElement vote : server.table("votes")) {
                for (JsonElement item : vote.getAsJsonObject().getAsJsonArray("items")) {
                    iid = Math.max(iid, item.getAsJsonObject().get("iid").getAsInt());
                }
            }
            JsonArray items = new JsonArray();
            for (JsonElement option : options) {
                String text = Devices.text(option.getAsJsonObject(), "item");
                if (text.isEmpty()) {
                    return StubServer.fail("请将投票选项填写完整");
                }
                JsonObject item = new JsonObject();
                item.addProperty("iid", ++iid);
                item.addProperty("item", text);
                item.add("pic", paths(Devices.text(option.getAsJsonObject(), "pic")));
                item.add("voters", new JsonArray());
                items.add(item);
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("vid", Devices.nextId(server.table("votes"), "vid"));
            vote.addProperty("uid", request.intParam("uid", 0));
            vote.addProperty("objectId", request.param("objectId"));
            vote.addProperty("mode", request.intParam("mode", 0) == 1 ? 1 : 0);
            vote.addProperty("theme", request.param("theme"));
            JsonArray voters = new JsonArray();
            for (String voter : request.param("voters").split(",")) {
                voters.add(Integer.parseInt(voter.trim()));
            }
            vote.add("voters", voters);
            vote.addProperty("remark", request.param("remark"));
            vote.addProperty("file", request.param("file"));
            vote.add("pic", paths(request.param("pic")));
            vote.addProperty("endTime", request.param("endTime"));
            vote.addProperty("addTime", now());
            vote.add("items", items);
            server.table("votes").add(vote);
            return StubServer.ok("发起成功");
        });
        // utype 0: the votes the user may vote in; 1: the votes the user started.
        server.route("V3/GetVotingData", request -> {
            int uid = request.intParam("uid", 0);
            int mine = request.intParam("utype", 0);
            String project = request.param("objectId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : server.table("votes")) {
                JsonObject vote = element.getAsJsonObject();
                String day = vote.get("addTime").getAsString().substring(0, 10);
                if ((mine == 1 ? vote.get("uid").getAsInt() == uid : vote.getAsJsonArray("voters").contains(new JsonPrimitive(uid)))
                        && (Devices.empty(project) || "0".equals(project) || vote.get("objectId").getAsString().equals(project))
                        && (Devices.empty(request.param("startTime")) || day.compareTo(request.param("startTime")) >= 0)
                        && (Devices.empty(request.param("endTime")) || day.compareTo(request.param("endTime")) <= 0)) {
                    rows.add(0, row(server, vote));
                }
            }
            return StubServer.ok(Devices.page(rows, request));
        });
        server.route("V3/GetVotingInfo", request -> {
            JsonObject vote = Projects.find(server.table("votes"), "vid", request.param("vid"));
            if (vote == null) {
                return StubServer.fail("投票不存在");
            }
            return StubServer.ok(detail(server, vote, request.intParam("uid", 0)));
        });
        server.route("V3/Voting", request -> {
            JsonObject vote = Projects.find(server.table("votes"), "vid", request.param("vid"));
            JsonObject item = vote == null ? null : Projects.find(vote.getAsJsonArray("items"), "iid", request.param("iid"));
            if (item == null) {
                return StubServer.fail("投票选项不存在");
            }
            JsonPrimitive uid = new JsonPrimitive(request.intParam("uid", 0));
            if (!vote.getAsJsonArray("voters").contains(uid)) {
                return StubServer.fail("您不在本次投票人员中");
            }
            if (state(vote) == 1) {
                return StubServer.fail("投票已结束");
            }
            for (JsonElement other : vote.getAsJsonArray("items")) {
                JsonArray voters = other.getAsJsonObject().getAsJsonArray("voters");
                if (voters.contains(uid) && (other == item || vote.get("mode").getAsInt() == 0)) {
                    return StubServer.fail("您已经投过票了");
                }
            }
            item.getAsJsonArray("voters").add(uid);
            return StubServer.ok("投票成功");
        });
        server.route("V3/CancelVoting", request -> {
            JsonObject vote = Projects.find(server.table("votes"), "vid", request.param("vid"));
            JsonObject item = vote == null ? null : Projects.find(vote.getAsJsonArray("items"), "iid", request.param("iid"));
            if (item == null) {
                return StubServer.fail("投票选项不存在");
            }
            if (state(vote) == 1) {
                return StubServer.fail("投票已结束");
            }
            if (!item.getAsJsonArray("voters").remove(new JsonPrimitive(request.intParam("uid", 0)))) {
                return StubServer.fail("您没有投这一项");
            }
            return StubServer.ok("已取消投票");
        });
        server.route("V3/DelVoting", request -> {
            JsonObject vote = Projects.find(server.table("votes"), "vid", request.param("vid"));
            if (vote == null) {
                return StubServer.fail("投票不存在");
            }
            if (!vote.get("uid").getAsString().equals(request.param("uid"))) {
                return StubServer.fail("只能删除自己发起的投票");
            }
            server.table("votes").remove(vote);
            return StubServer.ok("删除成功");
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String name(StubServer server, String uid) {
        JsonObject user = Accounts.user(server, "uid", uid);
        return user == null ? "" : user.get("truename").getAsString();
    }

    /** Comma-separated stored paths as a list. */
    static JsonArray paths(String joined) {
        JsonArray list = new JsonArray();
        if (!Devices.empty(joined)) {
            for (String path : joined.split(",")) {
                list.add(path);
            }
        }
        return list;
    }

    private static JsonObject person(StubServer server, String uid) {
        JsonObject person = new JsonObject();
        person.addProperty("id", Integer.parseInt(uid));
        person.addProperty("name", name(server, uid));
        return person;
    }

    /** 0 while the end time is ahead, 1 once it has passed. */
    private static int state(JsonObject vote) {
        return vote.get("endTime").getAsString().compareTo(now()) > 0 ? 0 : 1;
    }

    private static JsonObject row(StubServer server, JsonObject vote) {
        JsonObject row = new JsonObject();
        row.add("vid", vote.get("vid"));
        row.add("theme", vote.get("theme"));
        row.add("mode", vote.get("mode"));
        row.addProperty("state", state(vote));
        row.addProperty("uName", name(server, vote.get("uid").getAsString()));
        row.addProperty("objectName", projectName(server, vote));
        row.add("addTime", vote.get("addTime"));
        row.add("endTime", vote.get("endTime"));
        return row;
    }

    private static String projectName(StubServer server, JsonObject vote) {
        JsonObject project = Projects.find(server.table("projects"), "id", vote.get("objectId").getAsString());
        return project == null ? "" : project.get("name").getAsString();
    }

    /** A vote as its detail page shows it to the user: each option's share, voters and own choice. */
    private static JsonObject detail(StubServer server, JsonObject vote, int uid) {
        JsonObject detail = row(server, vote);
        detail.add("remark", vote.get("remark"));
        JsonArray file = new JsonArray();
        String path = Devices.text(vote, "file");
        if (!path.isEmpty()) {
            JsonObject stored = Projects.find(server.table("files"), "filePath", path);
            JsonObject entry = new JsonObject();
            entry.addProperty("file", server.url() + "/" + path);
            entry.addProperty("filePath", path);
            entry.addProperty("fileName", stored == null ? path.substring(path.lastIndexOf('/') + 1) : stored.get("fileName").getAsString());
            file.add(entry);
        }
        detail.add("file", file);
        detail.add("pic", Media.files(server, vote.getAsJsonArray("pic")));
        int total = 0;
        int most = 0;
        for (JsonElement item : vote.getAsJsonArray("items")) {
            int count = item.getAsJsonObject().getAsJsonArray("voters").size();
            total += count;
            most = Math.max(most, count);
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : vote.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonArray voters = item.getAsJsonArray("voters");
            List<String> names = new ArrayList<>();
            for (JsonElement voter : voters) {
                names.add(name(server, voter.getAsString()));
            }
            JsonObject shown = new JsonObject();
            shown.add("iid", item.get("iid"));
            shown.add("itemName", item.get("item"));
            shown.addProperty("voterNum", voters.size());
            shown.addProperty("percent", total == 0 ? "0" : BigDecimal.valueOf(voters.size())
                    .divide(BigDecimal.valueOf(total), 4, RoundingMode.DOWN).toPlainString());
            shown.addProperty("voter", String.join("、", names));
            shown.addProperty("voting", voters.contains(new JsonPrimitive(uid)) ? 1 : 0);
            shown.addProperty("maxItem", most > 0 && voters.size() == most ? 1 : 0);
            shown.add("pic", Media.files(server, item.getAsJsonArray("pic")));
            items.add(shown);
        }
        detail.add("item", items);
        return detail;
    }
}

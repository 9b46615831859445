// Part of the stand-in server: SMS codes, sign-in and the OA sign-in. Sign-in is a plain stand-in:
// the code is made per request, kept for the check and printed to the log instead of being sent.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Accounts {

    static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(StubServer server) {
        server.route("GetLoginCode", request -> {
            String phone = request.param("telnum");
            if (user(server, "telnum", phone) == null) {
                return StubServer.fail("该手机号码未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return StubServer.ok("验证码已发送");
        });
        server.route("CheckLoginCode", request -> {
            String phone = request.param("telnum");
            String code = codes.get(phone);
            if (code == null || !code.equals(request.param("code"))) {
                return StubServer.fail("验证码错误");
            }
            codes.remove(phone);
            return StubServer.ok(user(server, "telnum", phone));
        });
        server.route("GetSelfInfo", request -> {
            JsonObject user = user(server, "uid", request.param("uid"));
            return user == null ? StubServer.fail("用户不存在") : StubServer.ok(user);
        });
        server.route("stoa?op=Access", request -> {
            JsonObject user = user(server, "telnum", request.json.getAsJsonObject().get("phone").getAsString());
            if (user == null) {
                return StubServer.oaFail(1, "没有权限");
            }
            JsonObject ext = new JsonObject();
            ext.add("userid", user.get("oaUserid"));
            return StubServer.oaOk(ext);
        });
    }

    static JsonObject user(StubServer server, String field, String value) {
        return Projects.find(server.table("users"), field, value);
    }
}

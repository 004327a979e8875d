/*
 * The stand-in shop server's account endpoints (see ShopServer): register, SMS codes, the three
 * logins, passwords, pay password, the profile and OSS upload credentials.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class AccountRoutes {

    static void register(ShopServer server) {
        State state = server.state;

        server.route("user/v2/code", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return ShopServer.fail("100001", "手机号格式不正确");
            }
            state.newSmsCode(phone);
            return ShopServer.ok(null);
        });

        server.route("user/v2/register", r -> {
            String phone = r.param("phone");
            if (!state.takeSmsCode(phone, r.param("code"))) {
                return ShopServer.fail("100002", "验证码错误");
            }
            if (userByPhone(state, phone) != null) {
                return ShopServer.fail("100003", "该手机号已注册");
            }
            String password = r.decrypted("password");
            if (password == null) {
                return ShopServer.fail("100004", "密码无效");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("userName", phone);
            user.addProperty("usertypeId", 1);
            user.addProperty("invitedBy", r.param("inviteCode"));
            state.insert("users", user);
            return ShopServer.ok(session(state, user));
        });

        server.route("user/v2/login", r -> {
            JsonObject user = userByPhone(state, r.param("phone"));
            String password = r.decrypted("password");
            if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
                return ShopServer.fail("100005", "账号或密码错误");
            }
            return ShopServer.ok(session(state, user));
        });

        server.route("user/v2/messageLogin", r -> {
            String phone = r.param("phone");
            if (!state.takeSmsCode(phone, r.param("code"))) {
                return ShopServer.fail("100002", "验证码错误");
            }
            JsonObject user = userByPhone(state, phone);
            if (user == null) {
                return ShopServer.fail("100006", "该手机号未注册");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("sessionId", state.newSession(user.get("id").getAsInt()));
            data.put("user", Map.of("userTypeId", user.get("usertypeId").getAsInt()));
            return ShopServer.ok(data);
        });

        server.route("user/employee/login", r -> {
            JsonObject employee = state.row("employees", e -> e.get("phone").getAsString().equals(r.param("phone")));
            String password = r.decrypted("password");
            if (employee == null || password == null || !password.equals(employee.get("password").getAsString())) {
                return ShopServer.fail("100005", "账号或密码错误");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("sessionId", state.newSession(employee.get("ownerId").getAsInt()));
            data.put("permissions", employee.get("permissions").getAsString());
            return ShopServer.ok(data);
        });

        server.route("user/myInfo", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return "{\"msg\":\"2\",\"enmsg\":\"2\"}";
            }
            JsonObject info = user.deepCopy();
            info.remove("password");
            info.remove("payPassword");
            info.add("userId", info.remove("id"));
            // 粉丝数、关注数（follows: userId 关注 friendId）
            info.addProperty("friendMe", state.rows("follows", f -> f.get("friendId").equals(user.get("id"))).size());
            info.addProperty("myFriend", state.rows("follows", f -> f.get("userId").equals(user.get("id"))).size());
            return info;
        });

        server.route("oss/getSTS", r -> {
            if (r.user() == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("accessKeyId", "local");
            data.put("accessKeySecret", "local");
            data.put("securityToken", r.param("sessionId"));
            data.put("expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            data.put("endPoint", r.server.url().replaceFirst("/$", ""));
            data.put("bucketName", "fuhuobao");
            return ShopServer.ok(data);
        });
    }

    static JsonObject userByPhone(State state, String phone) {
        return state.row("users", u -> u.get("phone").getAsString().equals(phone));
    }

    /** A new session for the user, as the login answers carry it. */
    static Map<String, Object> session(State state, JsonObject user) {
        Map<String, Object> data = new HashMap<>();
        data.put("sessionId", state.newSession(user.get("id").getAsInt()));
        data.put("userTypeId", user.get("usertypeId").getAsInt());
        return data;
    }
}

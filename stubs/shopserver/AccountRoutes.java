/*
 * The stand-in shop server's account endpoints (see ShopServer): register (with the invite codes of
 * GroupRoutes; the group's owner gets a notice), SMS codes, the three logins (the SMS login signs a
 * new phone up) and the WeChat check, login and pay passwords, the
 * monthly bills, merchant certification, the profile and OSS upload credentials. Rows of its own
 * (a user without a pay password, WeChat accounts) are in account.json; bills are in the tables
 * voucherBills (written by GiftCardRoutes.addGoldbean) and moneyBills (the margin paid), certifications
 * go to approvals.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

        server.route("shopShare/validteInvicateCode", r -> {
            JsonObject invite = GroupRoutes.invite(state, r.param("inviteCode"));
            if (invite == null) {
                return ShopServer.fail("100007", "邀请码无效");
            }
            JsonObject owner = state.byId("users", invite.get("userId").getAsInt());
            Map<String, Object> data = new HashMap<>();
            data.put("userId", owner.get("id").getAsInt());
            data.put("userName", owner.get("userName").getAsString());
            return ShopServer.ok(data);
        });

        server.route("user/v2/register", r -> {
            String phone = r.param("phone");
            String inviteCode = r.param("inviteCode");
            JsonObject invite = GroupRoutes.invite(state, inviteCode);
            if (inviteCode != null && !inviteCode.isEmpty() && invite == null) {
                return ShopServer.fail("100007", "邀请码无效");
            }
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
            JsonObject user = newBuyer(state, phone, password);
            // 凭邀请码注册即申请加入邀请人的增信群，待群主审核
            if (invite != null) {
                JsonObject join = new JsonObject();
                join.addProperty("flockId", invite.get("flockId").getAsInt());
                join.addProperty("userId", user.get("id").getAsInt());
                join.addProperty("inviteCode", invite.get("inviteCode").getAsString());
                join.addProperty("status", 0);
                state.insert("groupJoins", join);
                // 群主在消息里收到待确认的通知，点开去审核
                JsonObject group = state.byId("groups", invite.get("flockId").getAsInt());
                OrderRoutes.notice(state, group.get("ownerId").getAsInt(), user, 30)
                        .addProperty("content", user.get("userName").getAsString() + "申请加入您的增信群");
            }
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
                // 验证码登录即注册：新手机号成为买家，登录密码待“忘记密码”设置
                user = newBuyer(state, phone, UUID.randomUUID().toString());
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

        // 没有微信服务可换取 openId：授权码即当作 openId。已绑定账号的返回会话，首次登录的要先绑定手机号
        server.route("wXPageOAuth/validtefirstLogin", r -> {
            String openId = r.param("code");
            JsonObject account = state.row("wechatAccounts", w -> w.get("openId").getAsString().equals(openId));
            if (account == null) {
                return ShopServer.fail("000001", "首次微信登录，请先绑定手机号");
            }
            return ShopServer.ok(session(state, state.byId("users", account.get("userId").getAsInt())));
        });

        // 找回密码带手机号；修改登录密码时不带，用验证码找到发给的手机号
        server.route("user/v2/forgetPwd", r -> {
            String code = r.param("code");
            String phone = r.param("phone");
            if (phone == null) {
                phone = state.smsCodes.entrySet().stream().filter(e -> e.getValue().equals(code))
                        .map(Map.Entry::getKey).findFirst().orElse(null);
            }
            if (!state.takeSmsCode(phone, code)) {
                return ShopServer.fail("100002", "验证码错误");
            }
            JsonObject user = userByPhone(state, phone);
            if (user == null) {
                return ShopServer.fail("100006", "该手机号未注册");
            }
            String password = r.decrypted("password");
            if (password == null || password.length() < 6) {
                return ShopServer.fail("100004", "密码无效");
            }
            user.addProperty("password", password);
            return ShopServer.ok(null);
        });

        server.route("user/v2/setPayPwd", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return notLoggedIn();
            }
            if (!state.takeSmsCode(user.get("phone").getAsString(), r.param("code"))) {
                return ShopServer.fail("100002", "验证码错误");
            }
            String password = r.decrypted("password");
            if (password == null || !password.matches("\\d{6}")) {
                return ShopServer.fail("100004", "支付密码为6位数字");
            }
            user.addProperty("payPassword", password);
            return ShopServer.ok(null);
        });

        server.route("user/v2/myFubhBill", r -> bills(state, r, "voucherBills", "payDate"));

        server.route("user/v2/myMoneyBill", r -> bills(state, r, "moneyBills", "tradePayment"));

        // 企业认证：两张身份证照片须已传到 OSS；提交后待审核
        server.route("user/approve/save", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return notLoggedIn();
            }
            JsonObject approval = new JsonObject();
            approval.addProperty("userId", user.get("id").getAsInt());
            for (String name : new String[]{"enterpriseName", "creditCode", "legalPersonName", "legalPersonIdcard",
                    "idCardPositive", "idCardnegative", "shopName", "address", "phone"}) {
                String value = r.param(name);
                if (value == null || value.isEmpty()) {
                    return ShopServer.fail("100008", "认证资料不完整");
                }
                approval.addProperty(name, value);
            }
            for (String photo : new String[]{"idCardPositive", "idCardnegative"}) {
                if (!state.objects.containsKey("fuhuobao/" + r.param(photo))) {
                    return ShopServer.fail("100009", "身份证照片未上传");
                }
            }
            approval.addProperty("lat", r.doubleParam("lat", 0));
            approval.addProperty("lng", r.doubleParam("lng", 0));
            approval.addProperty("status", 0);
            state.insert("approvals", approval);
            return ShopServer.ok(null);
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

        // Unlike Aliyun STS, the key id and secret are fixed, the security token is the caller's
        // session id and the endpoint is this server.
        server.route("oss/getSTS", r -> {
            if (r.user() == null) {
                return notLoggedIn();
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

    /** A new buyer (usertypeId 1) with an empty balance, named by its phone. */
    static JsonObject newBuyer(State state, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("payPassword", "");
        user.addProperty("userName", phone);
        user.addProperty("usertypeId", 1);
        for (String name : new String[]{"goldbean", "freezenGoldbean", "discountGoldbean", "credit", "isgold"}) {
            user.addProperty(name, 0);
        }
        return state.insert("users", user);
    }

    static JsonObject notLoggedIn() {
        return ShopServer.fail("000002", "请重新登录");
    }

    /** A new session for the user, as the login answers carry it. */
    static Map<String, Object> session(State state, JsonObject user) {
        Map<String, Object> data = new HashMap<>();
        data.put("sessionId", state.newSession(user.get("id").getAsInt()));
        data.put("userTypeId", user.get("usertypeId").getAsInt());
        return data;
    }

    /** One page of the user's bills of the asked month (year, month, page from 1, size), newest first. */
    static Object bills(State state, Request r, String table, String dateField) {
        JsonObject user = r.user();
        if (user == null) {
            return notLoggedIn();
        }
        String month = String.format("%04d-%02d", r.intParam("year", 0), r.intParam("month", 0));
        List<JsonObject> rows = state.rows(table, b -> b.get("userId").getAsInt() == user.get("id").getAsInt()
                && b.get(dateField).getAsString().startsWith(month));
        rows.sort(Comparator.comparing((JsonObject b) -> b.get(dateField).getAsString()).reversed());
        int size = Math.max(1, r.intParam("size", 10));
        int page = Math.max(1, r.intParam("page", 1));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject bill = rows.get(i).deepCopy();
            bill.remove("id");
            bill.remove("userId");
            list.add(bill);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("totalPage", (rows.size() + size - 1) / size);
        data.put("payserialList", list);
        return ShopServer.ok(data);
    }
}

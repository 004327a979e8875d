/*
 * The stand-in shop server's employee (sub-account) endpoints (see ShopServer): a merchant's
 * employee list, adding one, its permissions, name, password and revoking it. Rows live in the
 * "employees" table (the staff login in AccountRoutes reads them); the grantable permissions in
 * "employeeMenus" (employee.json).
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EmployeeRoutes {

    static void register(ShopServer server) {
        State state = server.state;

        server.route("user/employee/list", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject e : state.rows("employees", e -> e.get("ownerId").getAsInt() == user.get("id").getAsInt())) {
                Map<String, Object> item = new HashMap<>();
                item.put("id", e.get("id").getAsInt());
                item.put("name", e.get("name").getAsString());
                item.put("phone", e.get("phone").getAsString());
                item.put("permissions", e.get("permissions").getAsString());
                list.add(item);
            }
            return ShopServer.ok(list);
        });

        server.route("user/employee/add", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            String phone = r.param("phone");
            String name = r.param("name");
            String password = r.decrypted("password");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return ShopServer.fail("100001", "手机号格式不正确");
            }
            if (byPhone(state, phone) != null) {
                return ShopServer.fail("100301", "该手机号已是员工号");
            }
            if (name == null || name.isEmpty() || password == null) {
                return ShopServer.fail("100302", "请填写姓名和密码");
            }
            if (!knownCodes(state, r.param("permissions"))) {
                return ShopServer.fail("100303", "权限无效");
            }
            JsonObject employee = new JsonObject();
            employee.addProperty("ownerId", user.get("id").getAsInt());
            employee.addProperty("phone", phone);
            employee.addProperty("name", name);
            employee.addProperty("password", password);
            employee.addProperty("permissions", r.param("permissions"));
            state.insert("employees", employee);
            return ShopServer.ok(null);
        });

        server.route("user/employee/sendSms", r -> {
            String phone = r.param("phone");
            if (r.user() == null) {
                return relogin();
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return ShopServer.fail("100001", "手机号格式不正确");
            }
            state.newSmsCode(phone);
            return ShopServer.ok(null);
        });

        // 被授权手机号的验证码：通过后该手机号成为员工号（尚无密码和权限），回复其 id
        server.route("user/employee/checkSms", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            String phone = r.param("phone");
            if (!state.takeSmsCode(phone, r.param("verificationCode"))) {
                return ShopServer.fail("100002", "验证码错误");
            }
            JsonObject employee = byPhone(state, phone);
            if (employee == null) {
                employee = new JsonObject();
                employee.addProperty("ownerId", user.get("id").getAsInt());
                employee.addProperty("phone", phone);
                employee.addProperty("name", "");
                employee.addProperty("password", "");
                employee.addProperty("permissions", "");
                state.insert("employees", employee);
            } else if (employee.get("ownerId").getAsInt() != user.get("id").getAsInt()) {
                return ShopServer.fail("100301", "该手机号已是员工号");
            }
            return ShopServer.ok(Map.of("id", employee.get("id").getAsInt()));
        });

        // 主账户手机号的验证码（修改员工密码前）
        server.route("user/employee/checkSmsForE", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            if (!state.takeSmsCode(user.get("phone").getAsString(), r.param("verificationCode"))) {
                return ShopServer.fail("100002", "验证码错误");
            }
            return ShopServer.ok(null);
        });

        server.route("user/employee/detail", r -> {
            JsonObject employee = mine(r);
            if (employee == null) {
                return notFound(r);
            }
            List<Map<String, Object>> menus = new ArrayList<>();
            for (JsonObject menu : state.table("employeeMenus")) {
                Map<String, Object> item = new HashMap<>();
                item.put("name", menu.get("name").getAsString());
                item.put("flag", codes(employee.get("permissions").getAsString()).contains(menu.get("code").getAsString()));
                menus.add(item);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("name", employee.get("name").getAsString());
            data.put("menus", menus);
            return ShopServer.ok(data);
        });

        server.route("user/employee/menus", r -> {
            if (r.user() == null) {
                return relogin();
            }
            List<Map<String, Object>> menus = new ArrayList<>();
            for (JsonObject menu : state.table("employeeMenus")) {
                Map<String, Object> item = new HashMap<>();
                item.put("name", menu.get("name").getAsString());
                item.put("code", menu.get("code").getAsString());
                item.put("check", false);
                menus.add(item);
            }
            return ShopServer.ok(menus);
        });

        server.route("user/employee/changePermissions", r -> {
            JsonObject employee = mine(r);
            if (employee == null) {
                return notFound(r);
            }
            if (!knownCodes(state, r.param("permissions"))) {
                return ShopServer.fail("100303", "权限无效");
            }
            employee.addProperty("permissions", r.param("permissions"));
            return ShopServer.ok(null);
        });

        server.route("user/employee/updateName", r -> {
            JsonObject employee = mine(r);
            if (employee == null) {
                return notFound(r);
            }
            String name = r.param("name");
            if (name == null || name.isEmpty()) {
                return ShopServer.fail("100302", "请填写姓名");
            }
            employee.addProperty("name", name);
            return ShopServer.ok(null);
        });

        server.route("user/employee/modifyPwd", r -> {
            JsonObject employee = mine(r);
            if (employee == null) {
                return notFound(r);
            }
            String password = r.decrypted("password");
            if (password == null) {
                return ShopServer.fail("100004", "密码无效");
            }
            employee.addProperty("password", password);
            return ShopServer.ok(null);
        });

        server.route("user/employee/revoke", r -> {
            JsonObject employee = mine(r);
            if (employee == null) {
                return notFound(r);
            }
            state.table("employees").remove(employee);
            return ShopServer.ok(null);
        });
    }

    static JsonObject byPhone(State state, String phone) {
        return state.row("employees", e -> e.get("phone").getAsString().equals(phone));
    }

    /** The employee with the request's id, if it belongs to the session user. */
    static JsonObject mine(Request r) {
        JsonObject user = r.user();
        int id = r.intParam("id", 0);
        return user == null ? null : r.state.row("employees",
                e -> e.get("id").getAsInt() == id && e.get("ownerId").getAsInt() == user.get("id").getAsInt());
    }

    static List<String> codes(String permissions) {
        return permissions == null || permissions.isEmpty() ? List.of() : Arrays.asList(permissions.split(","));
    }

    /** At least one code, each one of employeeMenus. */
    static boolean knownCodes(State state, String permissions) {
        List<String> codes = codes(permissions);
        for (String code : codes) {
            if (state.row("employeeMenus", m -> m.get("code").getAsString().equals(code)) == null) {
                return false;
            }
        }
        return !codes.isEmpty();
    }

    static JsonObject notFound(Request r) {
        return r.user() == null ? relogin() : ShopServer.fail("100304", "员工号不存在");
    }

    static JsonObject relogin() {
        return ShopServer.fail("000002", "请重新登录");
    }
}

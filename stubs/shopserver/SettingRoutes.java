/*
 * The stand-in shop server's settings endpoints (see ShopServer): shipping address, regions,
 * feedback, collected goods, the Alipay cash-out account and the store's name and address.
 * Rows: setting.json (regions, addresses, collections).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SettingRoutes {

    static void register(ShopServer server) {
        State state = server.state;

        server.route("user/address/get", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            JsonObject address = address(state, user);
            if (address == null) {
                return ShopServer.ok(null);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("name", address.get("name").getAsString());
            data.put("phone", address.get("phone").getAsString());
            data.put("address", address.get("address").getAsString());
            return ShopServer.ok(data);
        });

        server.route("user/address/save", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            String name = r.param("name");
            String phone = r.param("phone");
            String text = r.param("address");
            if (name == null || name.isEmpty() || phone == null || !phone.matches("1\\d{10}") || text == null || text.isEmpty()) {
                return ShopServer.fail("300001", "地址信息不完整");
            }
            // 每人只有一个收货地址
            JsonObject address = address(state, user);
            if (address == null) {
                address = new JsonObject();
                address.addProperty("userId", user.get("id").getAsInt());
                state.insert("addresses", address);
            }
            address.addProperty("name", name);
            address.addProperty("phone", phone);
            address.addProperty("address", text);
            return ShopServer.ok(null);
        });

        // 不带 pCode 是省一级；带上时是它的下一级（pCode 是上级的编码或名称）
        server.route("user/region/get", r -> {
            String pCode = r.param("pCode");
            String parent;
            if (pCode == null || pCode.isEmpty()) {
                parent = "";
            } else {
                JsonObject region = state.row("regions", g -> pCode.equals(g.get("code").getAsString()) || pCode.equals(g.get("name").getAsString()));
                if (region == null) {
                    return ShopServer.ok(new JsonArray());
                }
                parent = region.get("code").getAsString();
            }
            JsonArray data = new JsonArray();
            for (JsonObject region : state.rows("regions", g -> parent.equals(g.get("pCode").getAsString()))) {
                JsonObject item = new JsonObject();
                item.add("code", region.get("code"));
                item.add("name", region.get("name"));
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // type 0 意见反馈 / 投诉，1 求购；imgUrl 是上传到 OSS 的图片
        server.route("user/feedback/complaint", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                return ShopServer.fail("300002", "请填写内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", user.get("id").getAsInt());
            feedback.addProperty("type", r.intParam("type", 0));
            feedback.addProperty("content", content);
            feedback.addProperty("imgUrl", r.param("imgUrl"));
            state.insert("feedbacks", feedback);
            return ShopServer.ok(null);
        });

        server.route("user/goods/myCollectGoods", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Map.of("msg", "2");
            }
            int page = r.intParam("page", 1);
            int size = r.intParam("size", 10);
            List<JsonObject> collected = state.rows("collections", c -> c.get("userId").getAsInt() == user.get("id").getAsInt());
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < collected.size() && i < page * size; i++) {
                JsonObject goods = state.byId("goods", collected.get(i).get("goodsId").getAsInt());
                if (goods == null) {
                    continue;
                }
                JsonObject shop = state.byId("users", goods.get("shopUserId").getAsInt());
                JsonObject item = new JsonObject();
                item.add("id", goods.get("id"));
                item.add("title", goods.get("title"));
                item.add("price", goods.get("price"));
                item.add("isGold", shop.get("isgold"));
                item.addProperty("depositFlag", shop.get("depositFlag").getAsBoolean() ? 1 : 0);
                JsonArray images = new JsonArray();
                goods.getAsJsonArray("imgList").forEach(url -> {
                    JsonObject image = new JsonObject();
                    image.add("imgurl", url);
                    images.add(image);
                });
                item.add("imgList", images);
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "0");
            answer.add("list", list);
            return answer;
        });

        server.route("user/v2/setAliPayNum", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            String alipayNum = r.param("alipayNum");
            if (alipayNum == null || alipayNum.trim().isEmpty()) {
                return ShopServer.fail("300003", "请填写支付宝账号");
            }
            user.addProperty("alipayNum", alipayNum.trim());
            return ShopServer.ok(null);
        });

        // 折现前查是否绑定了支付宝："0" 已绑定
        server.route("user/judgeAlipay", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Map.of("msg", "请重新登录");
            }
            return Map.of("msg", user.has("alipayNum") ? "0" : "支付账户不存在");
        });

        // 商家改店铺名称或地址（带了哪项改哪项）
        server.route("user/approve/update", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            if (user.get("usertypeId").getAsInt() != 2) {
                return ShopServer.fail("300004", "您还不是商家");
            }
            String shopName = r.param("shopName");
            String address = r.param("address");
            if ((shopName == null || shopName.trim().isEmpty()) && (address == null || address.trim().isEmpty())) {
                return ShopServer.fail("300005", "请填写店铺信息");
            }
            if (shopName != null && !shopName.trim().isEmpty()) {
                user.addProperty("shopName", shopName.trim());
            }
            if (address != null && !address.trim().isEmpty()) {
                user.addProperty("shopAddress", address.trim());
                user.addProperty("lat", r.doubleParam("lat", 0));
                user.addProperty("lng", r.doubleParam("lng", 0));
            }
            return ShopServer.ok(null);
        });
    }

    static JsonObject address(State state, JsonObject user) {
        return state.row("addresses", a -> a.get("userId").getAsInt() == user.get("id").getAsInt());
    }
}

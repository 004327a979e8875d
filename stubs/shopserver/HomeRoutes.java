/*
 * The stand-in shop server's endpoints for the main tabs (see ShopServer): the version check, the
 * red packets the main screen looks for (one sent to me, one shared by a shop), the home banner,
 * goods of the shops I follow, nearby stores, the avatar and the credit reminder. The goods list,
 * goods types and likes are in GoodsRoutes, goods of deposit-paying shops in MarginRoutes, opening
 * a red packet in MarketingRoutes. Rows in home.json: "appVersions" {id, type (1 Android), version,
 * content, apk (OSS key of the package), upgrade (1 forced)}, "banners" {id, type (1 store, 2 goods,
 * 3 link), targetId, url (image key), link}, and red packets in MarketingRoutes' form.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    /** Stores farther than this (metres) are not "nearby". */
    static final double NEAR_RADIUS = 50000;
    /** A merchant whose credit is below this is reminded to get more credit (增信). */
    static final int CREDIT_REMIND_LINE = 1000;

    static void register(ShopServer server) {
        State state = server.state;

        server.route("user/version/validateVersion", r -> {
            String current = r.param("version");
            if (current == null || current.isEmpty()) {
                return ShopServer.fail("100101", "版本号不能为空");
            }
            JsonObject latest = null;
            for (JsonObject v : state.rows("appVersions", v -> v.get("type").getAsInt() == r.intParam("type", 0))) {
                if (latest == null || compareVersions(v.get("version").getAsString(), latest.get("version").getAsString()) > 0) {
                    latest = v;
                }
            }
            Map<String, Object> data = new HashMap<>();
            boolean newer = latest != null && compareVersions(latest.get("version").getAsString(), current) > 0;
            data.put("needUpdate", newer ? 1 : 0);
            // When a newer version exists, this stub stores a short text under the package's OSS
            // key if nothing is stored there yet, so the download link serves that text and not an
            // installable package.
            if (newer) {
                // 安装包放在 OSS 对象里供下载
                state.objects.putIfAbsent(latest.get("apk").getAsString(),
                        ("fuhuobao " + latest.get("version").getAsString()).getBytes(StandardCharsets.UTF_8));
                JsonObject version = new JsonObject();
                version.add("version", latest.get("version"));
                version.add("content", latest.get("content"));
                version.addProperty("downloadUrl", r.server.url() + latest.get("apk").getAsString());
                version.add("upgrade", latest.get("upgrade"));
                data.put("version", version);
            }
            return ShopServer.ok(data);
        });

        // 发给我的、还没拆的红包；没有时为 0
        server.route("redPacket/getMyRedPacket", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            JsonObject packet = state.row("redPackets", p -> p.has("toUserId") && p.get("toUserId").equals(user.get("id"))
                    && MarketingRoutes.gets(state, p, user).isEmpty());
            return MarketingRoutes.result(packet == null ? 0 : packet.get("id").getAsInt());
        });

        // 一个还有剩的分享红包，带我领过几个、领了多少（没领过时为每个的金额）；没有时 id 为 0
        server.route("redPacket/getOneRedPacket", r -> {
            JsonObject user = r.user();
            JsonObject packet = state.row("redPackets", p -> !p.has("toUserId")
                    && state.rows("redPacketGets", g -> g.get("redPacketId").equals(p.get("id"))).size() < p.get("count").getAsInt());
            List<JsonObject> mine = packet == null || user == null ? List.of() : MarketingRoutes.gets(state, packet, user);
            Map<String, Object> result = new HashMap<>();
            result.put("id", packet == null ? 0 : packet.get("id").getAsInt());
            result.put("gotCount", mine.size());
            result.put("money", packet == null ? 0 : (mine.isEmpty() ? packet : mine.get(mine.size() - 1)).get("money").getAsInt());
            return MarketingRoutes.result(result);
        });

        // 首页轮播：下架的商品、不存在的店铺不再轮播
        server.route("user/dynamic/indexPhoto", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject banner : state.table("banners")) {
                int type = banner.get("type").getAsInt();
                int target = banner.has("targetId") ? banner.get("targetId").getAsInt() : 0;
                JsonObject goods = state.byId("goods", target);
                if (type == 1 && GoodsRoutes.shop(state, target) == null
                        || type == 2 && (goods == null || goods.get("status").getAsInt() != GoodsRoutes.ON_SALE)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", target);
                item.addProperty("type", type);
                item.add("url", banner.get("url"));
                item.add("imgurl", banner.get("link"));
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // 我关注的店铺的在售商品，最新的在前
        server.route("user/goods/myFriendGoods", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return "{\"msg\":\"2\",\"enmsg\":\"2\"}";
            }
            int userId = user.get("id").getAsInt();
            List<JsonObject> goods = state.rows("goods", g -> g.get("status").getAsInt() == GoodsRoutes.ON_SALE
                    && GoodsRoutes.follow(state, userId, g.get("shopUserId").getAsInt()) != null);
            goods.sort(GoodsRoutes.NEWEST);
            JsonArray list = new JsonArray();
            for (JsonObject g : GoodsRoutes.page(goods, r)) {
                JsonObject shop = state.byId("users", g.get("shopUserId").getAsInt());
                JsonObject item = new JsonObject();
                item.add("id", g.get("id"));
                item.add("title", g.get("title"));
                item.add("price", g.get("price"));
                item.add("isGold", shop.get("isgold"));
                item.addProperty("depositFlag", shop.get("depositFlag").getAsBoolean() ? 1 : 0);
                item.add("imgList", imgList(g));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "0");
            answer.add("list", list);
            return answer;
        });

        // 附近的店铺，由近到远，每家带在售商品
        server.route("user/nearShop", r -> {
            double lat = r.doubleParam("lat", 0);
            double lng = r.doubleParam("lng", 0);
            List<JsonObject> shops = state.rows("users", u -> u.has("shopKind") && GoodsRoutes.distance(lat, lng, u) <= NEAR_RADIUS);
            shops.sort((a, b) -> Double.compare(GoodsRoutes.distance(lat, lng, a), GoodsRoutes.distance(lat, lng, b)));
            JsonArray list = new JsonArray();
            for (JsonObject shop : shops) {
                JsonObject item = new JsonObject();
                item.add("userId", shop.get("id"));
                item.add("userName", shop.get("shopName"));
                item.add("face", shop.get("face"));
                item.add("lat", shop.get("lat"));
                item.add("lng", shop.get("lng"));
                item.addProperty("streetShop", GoodsRoutes.streetShop(shop));
                item.add("isGold", shop.get("isgold"));
                item.add("userTypeId", shop.get("usertypeId"));
                JsonArray goodsList = new JsonArray();
                for (JsonObject g : GoodsRoutes.onSale(state, shop.get("id").getAsInt(), 1)) {
                    JsonObject goods = new JsonObject();
                    goods.add("id", g.get("id"));
                    goods.add("price", g.get("price"));
                    goods.add("imgList", imgList(g));
                    goodsList.add(goods);
                }
                item.add("goodsList", goodsList);
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "0");
            answer.add("list", list);
            return answer;
        });

        server.route("user/v2/updateUserFace", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            String face = r.param("face");
            if (face == null || face.isEmpty()) {
                return ShopServer.fail("100401", "头像不能为空");
            }
            user.addProperty("face", face);
            return ShopServer.ok(null);
        });

        // 信用额度低的商家提醒去增信：1 提醒，0 不提醒
        server.route("user/v2/checkRemindToGetMoreCredit", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            boolean remind = user.get("usertypeId").getAsInt() == 2 && user.get("credit").getAsInt() < CREDIT_REMIND_LINE;
            return MarketingRoutes.result(remind ? 1 : 0);
        });
    }

    /** The goods images as [{imgurl}]. */
    static JsonArray imgList(JsonObject goods) {
        JsonArray imgs = new JsonArray();
        for (JsonElement url : goods.getAsJsonArray("imgList")) {
            imgs.add(GoodsRoutes.object("imgurl", url));
        }
        return imgs;
    }

    /** Compares dotted version numbers part by part: 1.10 is after 1.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}

/*
 * The stand-in shop server's endpoints for the main tabs (see ShopServer): the version check, red
 * packets, the home banner, the goods lists (newest/choice/by type/search, deposit shops, friends'
 * goods), likes, goods types, nearby stores and stores by kind, the avatar and the credit reminder.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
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

        // 红包：发给我的（toUserId）与分享的（没有 toUserId）
        server.route("redPacket/getMyRedPacket", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            int userId = user.get("id").getAsInt();
            JsonObject packet = state.row("redPackets", p -> p.has("toUserId") && p.get("toUserId").getAsInt() == userId
                    && gets(state, p, userId).isEmpty());
            return result(packet == null ? 0 : packet.get("id").getAsInt());
        });

        server.route("redPacket/getOneRedPacket", r -> {
            JsonObject user = r.user();
            int userId = user == null ? 0 : user.get("id").getAsInt();
            JsonObject packet = state.row("redPackets", p -> !p.has("toUserId") && left(state, p) > 0);
            Map<String, Object> result = new HashMap<>();
            result.put("id", packet == null ? 0 : packet.get("id").getAsInt());
            List<JsonObject> mine = packet == null ? List.of() : gets(state, packet, userId);
            result.put("gotCount", mine.size());
            result.put("money", mine.isEmpty() ? (packet == null ? 0 : packet.get("money").getAsInt())
                    : mine.get(mine.size() - 1).get("money").getAsInt());
            return result(result);
        });

        server.route("redPacket/open", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            int userId = user.get("id").getAsInt();
            JsonObject packet = state.byId("redPackets", r.intParam("redPacketId", 0));
            if (packet == null || packet.has("toUserId") && packet.get("toUserId").getAsInt() != userId) {
                return ShopServer.fail("100201", "红包不存在");
            }
            if (!gets(state, packet, userId).isEmpty()) {
                return ShopServer.fail("100202", "您已领过这个红包");
            }
            if (left(state, packet) <= 0) {
                return ShopServer.fail("100203", "红包已领完");
            }
            int money = packet.get("money").getAsInt();
            JsonObject got = new JsonObject();
            got.addProperty("redPacketId", packet.get("id").getAsInt());
            got.addProperty("userId", userId);
            got.addProperty("money", money);
            state.insert("redPacketGets", got);
            user.addProperty("goldbean", user.get("goldbean").getAsInt() + money);
            return result(Map.of("money", money));
        });

        server.route("user/dynamic/indexPhoto", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject banner : state.table("banners")) {
                int type = banner.get("type").getAsInt();
                int target = banner.has("targetId") ? banner.get("targetId").getAsInt() : 0;
                // 下架的商品、不存在的店铺不再轮播
                if (type == 1 && state.byId("users", target) == null
                        || type == 2 && (state.byId("goods", target) == null || state.byId("goods", target).get("status").getAsInt() != 1)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", target);
                item.addProperty("type", type);
                item.add("url", banner.get("url"));
                if (banner.has("link")) {
                    item.add("imgurl", banner.get("link"));
                }
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // 商品列表：search 关键字，sort 1 最新在前，type 商品类别，isChoiceness 1 只要精选，page 从 1 开始
        server.route("user/goodsInfo/goodsList", r -> {
            List<JsonObject> goods = filteredGoods(state, r, g -> r.param("isChoiceness") == null
                    || g.get("isChoiceness").getAsInt() == r.intParam("isChoiceness", 0));
            return ShopServer.ok(Map.of("goodsList", goodsItems(state, page(goods, r))));
        });

        server.route("user/goods/depositGoodsWebList", r -> {
            List<JsonObject> goods = filteredGoods(state, r, g -> shop(state, g).get("depositFlag").getAsBoolean());
            JsonObject answer = ShopServer.ok(Map.of("goodsList", goodsItems(state, page(goods, r))));
            answer.addProperty("message", "请求成功");
            return answer;
        });

        server.route("user/goods/myFriendGoods", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return "{\"msg\":\"2\",\"enmsg\":\"2\"}";
            }
            int userId = user.get("id").getAsInt();
            List<JsonObject> goods = state.rows("goods", g -> g.get("status").getAsInt() == 1
                    && state.row("follows", f -> f.get("userId").getAsInt() == userId
                    && f.get("friendId").getAsInt() == g.get("shopUserId").getAsInt()) != null);
            goods.sort(Comparator.comparing((JsonObject g) -> g.get("createTime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject g : page(goods, r)) {
                JsonObject item = new JsonObject();
                item.add("id", g.get("id"));
                item.add("title", g.get("title"));
                item.add("price", g.get("price"));
                item.addProperty("isGold", shop(state, g).get("isgold").getAsInt());
                item.addProperty("depositFlag", shop(state, g).get("depositFlag").getAsBoolean() ? 1 : 0);
                item.add("imgList", imgList(g, "imgurl"));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "0");
            answer.add("list", list);
            return answer;
        });

        // 关注/取消关注商品
        server.route("user/goods/goodsLike", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            JsonObject goods = state.byId("goods", r.intParam("goodsId", 0));
            if (goods == null) {
                return ShopServer.fail("100301", "商品不存在");
            }
            int userId = user.get("id").getAsInt();
            JsonObject like = state.row("goodsLikes", l -> l.get("userId").getAsInt() == userId
                    && l.get("goodsId").getAsInt() == goods.get("id").getAsInt());
            if (like == null) {
                like = new JsonObject();
                like.addProperty("userId", userId);
                like.add("goodsId", goods.get("id"));
                state.insert("goodsLikes", like);
                goods.addProperty("likes", goods.get("likes").getAsInt() + 1);
            } else {
                state.table("goodsLikes").remove(like);
                goods.addProperty("likes", goods.get("likes").getAsInt() - 1);
            }
            return ShopServer.ok(Map.of("isLike", state.table("goodsLikes").contains(like) ? 1 : 0,
                    "likes", goods.get("likes").getAsInt()));
        });

        server.route("user/goods/goodsType", r -> {
            JsonObject answer = ShopServer.ok(null);
            answer.add("typeList", State.array(state.table("goodsTypes")));
            return answer;
        });

        // 附近的店铺：按距离，由近到远，每家带在售商品
        server.route("user/nearShop", r -> {
            double lat = r.doubleParam("lat", 0);
            double lng = r.doubleParam("lng", 0);
            JsonArray list = new JsonArray();
            for (JsonObject shop : shopsByDistance(state, lat, lng, s -> distance(lat, lng, s) <= NEAR_RADIUS)) {
                JsonObject item = new JsonObject();
                item.add("userId", shop.get("id"));
                item.add("userName", shop.get("shopName"));
                item.add("face", shop.get("face"));
                item.addProperty("lat", shop.get("lat").getAsString());
                item.addProperty("lng", shop.get("lng").getAsString());
                item.addProperty("streetShop", shop.get("shopKind").getAsInt() == 1 ? 1 : 0);
                item.add("isGold", shop.get("isgold"));
                item.add("userTypeId", shop.get("usertypeId"));
                JsonArray goodsList = new JsonArray();
                for (JsonObject g : shopGoods(state, shop)) {
                    JsonObject goods = new JsonObject();
                    goods.add("id", g.get("id"));
                    goods.add("price", g.get("price"));
                    goods.add("imgList", imgList(g, "imgurl"));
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

        // 按店铺类别（type 1 门店 2 网店 3 名企）列店铺，isGold 1 只要金牌，按距离
        server.route("user/userType", r -> {
            double lat = r.doubleParam("lat", 0);
            double lng = r.doubleParam("lng", 0);
            int kind = r.intParam("type", 0);
            boolean goldOnly = r.intParam("isGold", 0) == 1;
            List<JsonObject> shops = shopsByDistance(state, lat, lng, s -> s.get("shopKind").getAsInt() == kind
                    && (!goldOnly || s.get("isgold").getAsInt() == 1));
            JsonArray shopList = new JsonArray();
            for (JsonObject shop : page(shops, r)) {
                JsonObject item = new JsonObject();
                item.add("userId", shop.get("id"));
                item.add("enterpriseName", shop.get("shopName"));
                item.add("face", shop.get("face"));
                item.addProperty("lat", shop.get("lat").getAsString());
                item.addProperty("lng", shop.get("lng").getAsString());
                item.add("isGold", shop.get("isgold"));
                item.addProperty("streetShop", shop.get("shopKind").getAsInt() == 1 ? 1 : 0);
                item.add("userType", shop.get("usertypeId"));
                JsonArray goodsList = new JsonArray();
                for (JsonObject g : shopGoods(state, shop)) {
                    JsonObject goods = new JsonObject();
                    goods.add("id", g.get("id"));
                    goods.add("price", g.get("price"));
                    goods.add("imgUrl", g.get("imgList").getAsJsonArray().get(0));
                    goodsList.add(goods);
                }
                item.add("goodsList", goodsList);
                shopList.add(item);
            }
            return ShopServer.ok(Map.of("shopList", shopList));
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

        server.route("user/v2/checkRemindToGetMoreCredit", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            boolean remind = user.get("usertypeId").getAsInt() == 2 && user.get("credit").getAsInt() < CREDIT_REMIND_LINE;
            return result(remind ? 1 : 0);
        });
    }

    /** The envelope the red packet and reminder callers read: the answer under "result". */
    static JsonObject result(Object result) {
        JsonObject answer = ShopServer.ok(null);
        answer.add("result", new com.google.gson.Gson().toJsonTree(result));
        return answer;
    }

    static List<JsonObject> gets(State state, JsonObject packet, int userId) {
        return state.rows("redPacketGets", g -> g.get("redPacketId").getAsInt() == packet.get("id").getAsInt()
                && g.get("userId").getAsInt() == userId);
    }

    static int left(State state, JsonObject packet) {
        return packet.get("count").getAsInt()
                - state.rows("redPacketGets", g -> g.get("redPacketId").getAsInt() == packet.get("id").getAsInt()).size();
    }

    /** Goods on sale matching search, type and the extra filter, in the order sort asks for. */
    static List<JsonObject> filteredGoods(State state, Request r, java.util.function.Predicate<JsonObject> filter) {
        String search = r.param("search");
        int type = r.intParam("type", 0);
        List<JsonObject> goods = state.rows("goods", g -> g.get("status").getAsInt() == 1
                && (search == null || search.isEmpty() || g.get("title").getAsString().contains(search)
                || g.get("content").getAsString().contains(search))
                && (type == 0 || g.get("typeId").getAsInt() == type)
                && filter.test(g));
        if (r.intParam("sort", 0) == 1) {
            goods.sort(Comparator.comparing((JsonObject g) -> g.get("createTime").getAsString()).reversed());
        }
        return goods;
    }

    /** The page (from 1) of the given size. */
    static List<JsonObject> page(List<JsonObject> rows, Request r) {
        int size = r.intParam("size", 20);
        int from = (r.intParam("page", 1) - 1) * size;
        return from < 0 || from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** Goods rows in the form SearchGoodsList parses. */
    static JsonArray goodsItems(State state, List<JsonObject> goods) {
        JsonArray items = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject shop = shop(state, g);
            JsonObject item = new JsonObject();
            item.add("id", g.get("id"));
            item.add("goodsId", g.get("id"));
            item.add("title", g.get("title"));
            item.add("price", g.get("price"));
            item.add("imgs", g.get("imgList").getAsJsonArray().get(0));
            item.add("isGold", shop.get("isgold"));
            item.addProperty("depositFlag", shop.get("depositFlag").getAsBoolean() ? 1 : 0);
            items.add(item);
        }
        return items;
    }

    static JsonObject shop(State state, JsonObject goods) {
        return state.byId("users", goods.get("shopUserId").getAsInt());
    }

    static List<JsonObject> shopGoods(State state, JsonObject shop) {
        return state.rows("goods", g -> g.get("status").getAsInt() == 1
                && g.get("shopUserId").getAsInt() == shop.get("id").getAsInt());
    }

    static JsonArray imgList(JsonObject goods, String name) {
        JsonArray imgs = new JsonArray();
        for (JsonElement url : goods.get("imgList").getAsJsonArray()) {
            JsonObject img = new JsonObject();
            img.add(name, url);
            imgs.add(img);
        }
        return imgs;
    }

    /** Merchants (with a shop position) matching the filter, nearest first. */
    static List<JsonObject> shopsByDistance(State state, double lat, double lng, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> shops = state.rows("users", u -> u.get("usertypeId").getAsInt() == 2 && u.has("lat") && filter.test(u));
        shops.sort(Comparator.comparingDouble(s -> distance(lat, lng, s)));
        return shops;
    }

    /** Great-circle distance in metres from the point to the shop. */
    static double distance(double lat, double lng, JsonObject shop) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(shop.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(shop.get("lng").getAsDouble() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(a)));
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

/*
 * The stand-in shop server's store and goods endpoints (see ShopServer): stores by kind, a store's
 * home page (header, goods, running activity), following a store, goods by type, goods details,
 * comments and replies, collecting and liking goods, goods types, the pay-password check before
 * buying, and a merchant's own goods: publish, list by state, edit, take off the shelf.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class GoodsRoutes {

    /** Goods status: 0 off the shelf, 1 on sale, 2 waiting for review. */
    static final int OFF_SHELF = 0, ON_SALE = 1, IN_REVIEW = 2;

    static void register(ShopServer server) {
        State state = server.state;

        // 按店铺类别（type 1 门店 2 网店 3 名店）列店铺，isGold 1 只要金牌，由近到远
        server.route("user/userType", r -> {
            double lat = r.doubleParam("lat", 0);
            double lng = r.doubleParam("lng", 0);
            int kind = r.intParam("type", 0);
            boolean goldOnly = r.intParam("isGold", 0) == 1;
            List<JsonObject> shops = state.rows("users", u -> u.has("shopKind") && u.get("shopKind").getAsInt() == kind
                    && (!goldOnly || u.get("isgold").getAsInt() == 1));
            shops.sort(Comparator.comparingDouble(s -> distance(lat, lng, s)));
            JsonArray shopList = new JsonArray();
            for (JsonObject shop : page(shops, r)) {
                JsonObject item = new JsonObject();
                item.add("userId", shop.get("id"));
                item.add("enterpriseName", shop.get("shopName"));
                item.add("face", shop.get("face"));
                item.add("lat", shop.get("lat"));
                item.add("lng", shop.get("lng"));
                item.add("isGold", shop.get("isgold"));
                item.addProperty("streetShop", streetShop(shop));
                item.add("userType", shop.get("usertypeId"));
                JsonArray goodsList = new JsonArray();
                for (JsonObject g : onSale(state, shop.get("id").getAsInt(), 1)) {
                    JsonObject goods = new JsonObject();
                    goods.add("id", g.get("id"));
                    goods.add("price", g.get("price"));
                    goods.add("imgUrl", g.getAsJsonArray("imgList").get(0));
                    goodsList.add(goods);
                }
                item.add("goodsList", goodsList);
                shopList.add(item);
            }
            return ShopServer.ok(Map.of("shopList", shopList));
        });

        // 店铺头部：店名、位置、关注数、粉丝数、在售商品数
        server.route("user/goodsInfo/firtShopPage", r -> {
            JsonObject shop = shop(state, r.intParam("userId", 0));
            if (shop == null) {
                return ShopServer.fail("100401", "店铺不存在");
            }
            int shopId = shop.get("id").getAsInt();
            JsonObject data = new JsonObject();
            data.add("shopName", shop.get("shopName"));
            data.add("lat", shop.get("lat"));
            data.add("lnt", shop.get("lng"));
            data.addProperty("attention", state.rows("follows", f -> f.get("userId").getAsInt() == shopId).size());
            data.addProperty("fans", fans(state, shopId));
            data.addProperty("goodscnt", onSale(state, shopId, 0).size());
            return ShopServer.ok(data);
        });

        // 店铺信息与在售商品：sortId 1 最新，2 销量
        server.route("user/goods/userGoods", r -> {
            JsonObject shop = shop(state, r.intParam("userId", 0));
            if (shop == null) {
                return Map.of("msg", "店铺不存在");
            }
            int shopId = shop.get("id").getAsInt();
            List<JsonObject> goods = onSale(state, shopId, r.intParam("sortId", 1));
            JsonArray list = new JsonArray();
            for (JsonObject g : page(goods, r)) {
                JsonObject item = new JsonObject();
                item.add("id", g.get("id"));
                item.add("title", g.get("title"));
                item.add("price", g.get("price"));
                item.add("userName", shop.get("shopName"));
                item.add("face", shop.get("face"));
                item.add("isGold", shop.get("isgold"));
                JsonArray imgList = new JsonArray();
                for (JsonElement url : g.getAsJsonArray("imgList")) {
                    JsonObject img = new JsonObject();
                    img.add("goodsId", g.get("id"));
                    img.add("imgurl", url);
                    imgList.add(img);
                }
                item.add("imgList", imgList);
                list.add(item);
            }
            JsonObject user = new JsonObject();
            user.add("userName", shop.get("shopName"));
            user.add("face", shop.get("face"));
            user.add("address", shop.get("shopAddress"));
            user.add("lat", shop.get("lat"));
            user.add("lng", shop.get("lng"));
            user.add("isGold", shop.get("isgold"));
            user.add("userTypeId", shop.get("usertypeId"));
            user.addProperty("streetShop", streetShop(shop));
            JsonObject me = r.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "0");
            answer.addProperty("friendMe", fans(state, shopId));
            answer.addProperty("isfriend", me != null && follow(state, me.get("id").getAsInt(), shopId) != null ? 1 : 0);
            answer.add("user", user);
            answer.add("list", list);
            return answer;
        });

        // 店铺正在进行的折让活动（未到结束时间、名额未满），附服务器时间供倒计时
        server.route("user/discount/v2/shopShow", r -> {
            int shopId = r.intParam("userId", 0);
            String now = now();
            JsonObject active = state.row("discounts", d -> d.get("userId").getAsInt() == shopId
                    && d.get("endTime").getAsString().compareTo(now) > 0
                    && d.get("successCount").getAsInt() < d.get("count").getAsInt());
            JsonObject data = null;
            if (active != null) {
                data = active.deepCopy();
                data.add("face", state.byId("users", shopId).get("face"));
            }
            JsonObject answer = ShopServer.ok(data);
            answer.addProperty("responseTime", System.currentTimeMillis());
            return answer;
        });

        // 关注 / 取消关注店铺
        server.route("user/friendYou", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return Map.of("msg", "2");
            }
            int myId = me.get("id").getAsInt();
            JsonObject shop = shop(state, r.intParam("friendId", 0));
            if (shop == null) {
                return Map.of("msg", "店铺不存在");
            }
            int shopId = shop.get("id").getAsInt();
            if (shopId == myId) {
                return Map.of("msg", "不能关注自己");
            }
            return Map.of("msg", "0", "isfriend", state.toggle("follows", "userId", myId, "friendId", shopId) ? 1 : 0);
        });

        // 某类在售商品（搜索词、类别、分页），最新的在前
        server.route("user/goodsInfo/goodsList", r -> {
            String search = r.param("search") == null ? "" : r.param("search");
            int type = r.intParam("type", 0);
            List<JsonObject> goods = state.rows("goods", g -> g.get("status").getAsInt() == ON_SALE
                    && (type <= 0 || g.get("typeId").getAsInt() == type)
                    && (g.get("title").getAsString().contains(search) || g.get("content").getAsString().contains(search))
                    && (r.param("isChoiceness") == null || g.get("isChoiceness").getAsInt() == r.intParam("isChoiceness", 0)));
            goods.sort(NEWEST);
            JsonArray goodsList = new JsonArray();
            for (JsonObject g : page(goods, r)) {
                JsonObject shop = state.byId("users", g.get("shopUserId").getAsInt());
                JsonObject item = new JsonObject();
                item.add("id", g.get("id"));
                item.add("goodsId", g.get("id"));
                item.add("title", g.get("title"));
                item.add("price", g.get("price"));
                item.add("imgs", g.getAsJsonArray("imgList").get(0));
                item.add("isGold", shop.get("isgold"));
                item.addProperty("depositFlag", shop.get("depositFlag").getAsBoolean() ? 1 : 0);
                goodsList.add(item);
            }
            return ShopServer.ok(Map.of("goodsList", goodsList));
        });

        // 商品详情：在售商品谁都能看，未上架的只有店主能看
        server.route("user/goodsInfo/goodsDetail", r -> {
            JsonObject g = state.byId("goods", r.intParam("goodsId", 0));
            JsonObject me = r.user();
            if (g == null) {
                return ShopServer.fail("100402", "商品不存在");
            }
            int shopId = g.get("shopUserId").getAsInt();
            if (g.get("status").getAsInt() != ON_SALE && (me == null || me.get("id").getAsInt() != shopId)) {
                return ShopServer.fail("100403", "商品已下架");
            }
            JsonObject shop = state.byId("users", shopId);
            JsonObject data = new JsonObject();
            data.add("goodsId", g.get("id"));
            data.add("title", g.get("title"));
            data.add("content", g.get("content"));
            data.add("price", g.get("price"));
            data.add("remainAmount", g.get("remainAmount"));
            data.add("freePostage", g.get("freePostage"));
            JsonArray imgList = new JsonArray();
            for (JsonElement url : g.getAsJsonArray("imgList")) {
                imgList.add(object("imgurl", url));
            }
            data.add("imgList", imgList);
            data.addProperty("shopUserId", shopId);
            data.add("shopUsername", shop.get("shopName"));
            data.add("face", shop.get("face"));
            data.add("address", shop.get("shopAddress"));
            data.add("lat", shop.get("lat"));
            data.add("lng", shop.get("lng"));
            data.addProperty("goodReputation", goodReputation(state, g.get("id").getAsInt()));
            data.addProperty("goodsKind", onSale(state, shopId, 0).size());
            data.addProperty("attention", state.rows("follows", f -> f.get("userId").getAsInt() == shopId).size());
            data.addProperty("fans", fans(state, shopId));
            data.addProperty("isfollow", me != null && collection(state, me.get("id").getAsInt(), g.get("id").getAsInt()) != null ? 1 : 0);
            data.add("isGold", shop.get("isgold"));
            data.add("internetShop", shop.get("internetShop"));
            return ShopServer.ok(data);
        });

        // 商品评论：一级评论最新的在前并分页，每条带它的回复（先后顺序）；count 为评论和回复总数
        server.route("user/goods/commentList", r -> {
            int goodsId = r.intParam("goodsId", 0);
            List<JsonObject> all = state.rows("goodsComments", c -> c.get("goodsId").getAsInt() == goodsId);
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : all) {
                if (!c.has("cId")) {
                    top.add(0, c);
                }
            }
            JsonArray commentList = new JsonArray();
            for (JsonObject c : page(top, r)) {
                JsonObject item = comment(state, c);
                JsonArray replyList = new JsonArray();
                for (JsonObject reply : all) {
                    if (reply.has("cId") && reply.get("cId").getAsInt() == c.get("id").getAsInt()) {
                        replyList.add(comment(state, reply));
                    }
                }
                item.add("replyList", replyList);
                commentList.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "0");
            answer.addProperty("count", all.size());
            answer.add("commentList", commentList);
            return answer;
        });

        // 评论商品（isreply 0），或回复（isreply 1）：cId 为一级评论，rId 为所回复的那条
        server.route("user/goods/goodsComment", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return Map.of("msg", "2");
            }
            JsonObject g = state.byId("goods", r.intParam("goodsId", 0));
            String text = r.param("comment");
            if (g == null) {
                return Map.of("msg", "商品不存在");
            }
            if (text == null || text.trim().isEmpty()) {
                return Map.of("msg", "请输入内容");
            }
            JsonObject row = new JsonObject();
            row.add("goodsId", g.get("id"));
            row.add("userId", me.get("id"));
            row.addProperty("comment", text);
            if (r.intParam("isreply", 0) == 1) {
                JsonObject main = state.byId("goodsComments", r.intParam("cId", 0));
                JsonObject to = state.byId("goodsComments", r.intParam("rId", 0));
                if (main == null || main.has("cId") || main.get("goodsId").getAsInt() != g.get("id").getAsInt() || to == null) {
                    return Map.of("msg", "回复的评论不存在");
                }
                row.add("cId", main.get("id"));
                row.add("rId", to.get("id"));
            }
            row.addProperty("createTime", now());
            state.insert("goodsComments", row);
            return Map.of("msg", "0", "id", row.get("id").getAsInt());
        });

        // 收藏 / 取消收藏商品
        server.route("user/goods/goodsFollow", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return Map.of("msg", "2");
            }
            JsonObject g = state.byId("goods", r.intParam("goodsId", 0));
            if (g == null) {
                return Map.of("msg", "商品不存在");
            }
            int myId = me.get("id").getAsInt();
            int goodsId = g.get("id").getAsInt();
            return Map.of("msg", "0", "isfollow", state.toggle("collections", "userId", myId, "goodsId", goodsId) ? 1 : 0);
        });

        // 喜欢 / 取消喜欢商品
        server.route("user/goods/goodsLike", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            JsonObject g = state.byId("goods", r.intParam("goodsId", 0));
            if (g == null) {
                return ShopServer.fail("100402", "商品不存在");
            }
            int myId = me.get("id").getAsInt();
            int isLike = state.toggle("goodsLikes", "userId", myId, "goodsId", g.get("id").getAsInt()) ? 1 : 0;
            g.addProperty("likes", g.get("likes").getAsInt() + (isLike == 1 ? 1 : -1));
            return ShopServer.ok(Map.of("isLike", isLike, "likes", g.get("likes").getAsInt()));
        });

        server.route("user/goods/goodsType", r -> {
            JsonObject answer = ShopServer.ok(null);
            answer.add("typeList", State.array(state.table("goodsTypes")));
            return answer;
        });

        server.route("user/v2/hasPayPwd", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            if (!me.has("payPassword") || me.get("payPassword").getAsString().isEmpty()) {
                return ShopServer.fail("000001", "未设置支付密码");
            }
            return ShopServer.ok(null);
        });

        // 发布商品：商家才能发，进入待审核
        server.route("user/goodsInfo/uploadGood", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            if (me.get("usertypeId").getAsInt() != 2) {
                return ShopServer.fail("100404", "商家才能发布商品");
            }
            JsonObject g = new JsonObject();
            g.add("shopUserId", me.get("id"));
            String wrong = fill(state, g, r);
            if (wrong != null) {
                return ShopServer.fail("100405", wrong);
            }
            g.addProperty("salesAmount", 0);
            g.addProperty("isChoiceness", 0);
            g.addProperty("likes", 0);
            g.addProperty("createTime", now());
            state.insert("goods", g);
            return ShopServer.ok(Map.of("goodsId", g.get("id").getAsInt()));
        });

        // 我的商品：state 1 出售中，5 已下架，0 待审核
        server.route("user/goodsInfo/myGoods", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            int listed = r.intParam("state", 1);
            int status = listed == 1 ? ON_SALE : listed == 5 ? OFF_SHELF : IN_REVIEW;
            List<JsonObject> goods = state.rows("goods", g -> g.get("shopUserId").getAsInt() == me.get("id").getAsInt()
                    && g.get("status").getAsInt() == status);
            goods.sort(NEWEST);
            JsonArray goodsList = new JsonArray();
            for (JsonObject g : page(goods, r)) {
                JsonObject item = new JsonObject();
                item.add("goodsId", g.get("id"));
                item.add("title", g.get("title"));
                item.add("content", g.get("content"));
                item.add("price", g.get("price"));
                item.add("remainAmount", g.get("remainAmount"));
                item.add("salesAmount", g.get("salesAmount"));
                item.addProperty("state", listed);
                JsonArray imgs = new JsonArray();
                for (JsonElement url : g.getAsJsonArray("imgList")) {
                    imgs.add(object("imgurl", url));
                }
                item.add("imgs", imgs);
                goodsList.add(item);
            }
            return ShopServer.ok(Map.of("goodsList", goodsList));
        });

        // 修改商品：店主才能改，改后重新审核
        server.route("user/goodsInfo/updateGood", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            JsonObject g = state.byId("goods", r.intParam("goodsId", 0));
            if (g == null || g.get("shopUserId").getAsInt() != me.get("id").getAsInt()) {
                return ShopServer.fail("100406", "无权修改该商品");
            }
            JsonObject changed = g.deepCopy();
            String wrong = fill(state, changed, r);
            if (wrong != null) {
                return ShopServer.fail("100405", wrong);
            }
            for (Map.Entry<String, JsonElement> field : changed.entrySet()) {
                g.add(field.getKey(), field.getValue());
            }
            return ShopServer.ok(Map.of("goodsId", g.get("id").getAsInt()));
        });

        // 下架：出售中或待审核的商品下架；已下架的再下架就删除
        server.route("user/goods/goodsDropOff", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return Map.of("msg", "2");
            }
            JsonObject g = state.byId("goods", r.intParam("goodsId", 0));
            if (g == null || g.get("shopUserId").getAsInt() != me.get("id").getAsInt()) {
                return Map.of("msg", "无权操作该商品");
            }
            if (g.get("status").getAsInt() == OFF_SHELF) {
                state.table("goods").remove(g);
            } else {
                g.addProperty("status", OFF_SHELF);
            }
            return Map.of("msg", "0");
        });
    }

    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject g) -> g.get("createTime").getAsString())
            .thenComparing(g -> g.get("id").getAsInt()).reversed();

    /** Takes the goods fields of a publish or edit request into the row; the reason if one is wrong. */
    static String fill(State state, JsonObject g, Request r) {
        String title = r.param("title");
        double price = r.doubleParam("price", 0);
        int amount = r.intParam("amount", -1);
        String imgs = r.param("imgs");
        if (title == null || title.trim().isEmpty()) {
            return "请填写商品名称";
        }
        if (price <= 0) {
            return "价格须大于0";
        }
        if (amount < 0) {
            return "库存不能为负";
        }
        if (state.byId("goodsTypes", r.intParam("type", 0)) == null) {
            return "请选择商品类型";
        }
        if (imgs == null || imgs.isEmpty()) {
            return "请上传商品图片";
        }
        JsonArray imgList = new JsonArray();
        for (String key : imgs.split(",")) {
            imgList.add(key);
        }
        g.addProperty("typeId", r.intParam("type", 0));
        g.addProperty("title", title);
        g.addProperty("content", r.param("content") == null ? "" : r.param("content"));
        g.addProperty("price", price);
        g.addProperty("remainAmount", amount);
        g.addProperty("freePostage", r.intParam("freePostage", 0));
        g.add("imgList", imgList);
        g.addProperty("status", IN_REVIEW);
        return null;
    }

    /** A merchant's shop (a user with shop fields), or null. */
    static JsonObject shop(State state, int userId) {
        JsonObject user = state.byId("users", userId);
        return user != null && user.has("shopKind") ? user : null;
    }

    /** The shop's goods on sale: sort 2 by sales, otherwise newest first. */
    static List<JsonObject> onSale(State state, int shopId, int sort) {
        List<JsonObject> goods = state.rows("goods", g -> g.get("shopUserId").getAsInt() == shopId
                && g.get("status").getAsInt() == ON_SALE);
        goods.sort(sort == 2 ? Comparator.comparingInt((JsonObject g) -> g.get("salesAmount").getAsInt()).reversed() : NEWEST);
        return goods;
    }

    /** 1 for a shop with a street address (not an internet shop). */
    static int streetShop(JsonObject shop) {
        return shop.get("internetShop").getAsInt() == 1 ? 0 : 1;
    }

    static int fans(State state, int shopId) {
        return state.rows("follows", f -> f.get("friendId").getAsInt() == shopId).size();
    }

    static JsonObject follow(State state, int userId, int shopId) {
        return state.row("follows", f -> f.get("userId").getAsInt() == userId && f.get("friendId").getAsInt() == shopId);
    }

    static JsonObject collection(State state, int userId, int goodsId) {
        return state.row("collections", c -> c.get("userId").getAsInt() == userId && c.get("goodsId").getAsInt() == goodsId);
    }

    /** Share (%) of the goods' evaluations scored 4 or 5; 100 while it has none. */
    static int goodReputation(State state, int goodsId) {
        List<JsonObject> evaluations = state.rows("evaluations", e -> e.get("goodsId").getAsInt() == goodsId);
        if (evaluations.isEmpty()) {
            return 100;
        }
        Predicate<JsonObject> good = e -> e.get("score").getAsInt() >= 4;
        return (int) (evaluations.stream().filter(good).count() * 100 / evaluations.size());
    }

    static JsonObject comment(State state, JsonObject row) {
        JsonObject item = new JsonObject();
        item.add("id", row.get("id"));
        item.add("goodsId", row.get("goodsId"));
        item.add("userName", state.byId("users", row.get("userId").getAsInt()).get("userName"));
        item.add("comment", row.get("comment"));
        return item;
    }

    static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    static List<JsonObject> page(List<JsonObject> rows, Request r) {
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("size", 20));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** Metres between the point and the shop (haversine). */
    static double distance(double lat, double lng, JsonObject shop) {
        double lat2 = Math.toRadians(shop.get("lat").getAsDouble());
        double lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(shop.get("lng").getAsDouble() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}

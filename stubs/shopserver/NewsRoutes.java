/*
 * The stand-in shop server's search, news and contacts endpoints (see ShopServer): goods search,
 * interaction notices (list, read one, read all of a type), my fans and friends, the stores I
 * follow, and follow/unfollow a store. Rows in news.json: follows (userId follows friendId; a
 * friend is a user who follows me and whom I follow), interacts (notices to userId from
 * fromUserId; type 1 点赞, 2 评论, 3 收藏, 4 留言, 5 关注, 6 系统, 22 新订单, 23 已发货, 24 转账,
 * 30 增信群待确认).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class NewsRoutes {

    static void register(ShopServer server) {
        State state = server.state;

        // 互动消息：type 0 全部，新的在前
        server.route("user/interactList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Map.of("msg", "2");
            }
            int type = r.intParam("type", 0);
            List<JsonObject> notices = state.rows("interacts", n -> n.get("userId").equals(user.get("id"))
                    && (type == 0 || n.get("type").getAsInt() == type));
            notices.sort(Comparator.comparing((JsonObject n) -> n.get("createTime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject n : page(notices, r)) {
                JsonObject item = new JsonObject();
                item.add("id", n.get("id"));
                item.add("type", n.get("type"));
                item.add("isRead", n.get("isRead"));
                item.add("cId", n.get("cId"));
                item.add("userName", state.byId("users", n.get("fromUserId").getAsInt()).get("userName"));
                if (n.has("content")) {
                    item.add("content", n.get("content"));
                }
                item.add("createTime", n.get("createTime"));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "0");
            answer.add("list", list);
            return answer;
        });

        server.route("user/readInteract", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Map.of("msg", "2");
            }
            JsonObject notice = state.row("interacts", n -> n.get("id").getAsInt() == r.intParam("lId", 0)
                    && n.get("userId").equals(user.get("id")));
            if (notice == null) {
                return Map.of("msg", "消息不存在");
            }
            notice.addProperty("isRead", 1);
            return Map.of("msg", "0");
        });

        // 某类消息全部已读，type 0 全部
        server.route("user/readType", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Map.of("msg", "2");
            }
            int type = r.intParam("type", 0);
            for (JsonObject n : state.rows("interacts", n -> n.get("userId").equals(user.get("id"))
                    && (type == 0 || n.get("type").getAsInt() == type))) {
                n.addProperty("isRead", 1);
            }
            return Map.of("msg", "0");
        });

        // type 1 我的粉丝（关注我的人），2 我的好友（互相关注）
        server.route("user/v2/myFan", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            int me = user.get("id").getAsInt();
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject f : state.rows("follows", f -> f.get("friendId").getAsInt() == me)) {
                JsonObject fan = state.byId("users", f.get("userId").getAsInt());
                if (r.intParam("type", 1) != 2 || follows(state, me, fan.get("id").getAsInt())) {
                    people.add(fan);
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : people) {
                JsonObject item = person(state, p);
                item.addProperty("goodsKind", onSale(state, p));
                item.addProperty("attention", state.rows("follows", f -> f.get("userId").equals(p.get("id"))).size());
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // 我关注的店铺
        server.route("user/v2/myRelationList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return ShopServer.fail("000002", "请重新登录");
            }
            JsonArray data = new JsonArray();
            for (JsonObject f : state.rows("follows", f -> f.get("userId").equals(user.get("id")))) {
                JsonObject shop = state.byId("users", f.get("friendId").getAsInt());
                JsonObject item = person(state, shop);
                item.addProperty("goodsCnt", onSale(state, shop));
                item.addProperty("friends", friends(state, shop.get("id").getAsInt()));
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // 关注 / 取消关注店铺；isfriend 1 表示现在已关注
    }

    static boolean follows(State state, int userId, int friendId) {
        return state.row("follows", f -> f.get("userId").getAsInt() == userId && f.get("friendId").getAsInt() == friendId) != null;
    }

    /** How many follow the user and are followed back. */
    static int friends(State state, int userId) {
        return state.rows("follows", f -> f.get("friendId").getAsInt() == userId
                && follows(state, userId, f.get("userId").getAsInt())).size();
    }

    static int onSale(State state, JsonObject user) {
        return state.rows("goods", g -> g.get("status").getAsInt() == 1 && g.get("shopUserId").equals(user.get("id"))).size();
    }

    /** A row of the fans / follow lists: the user and the number of their fans. */
    static JsonObject person(State state, JsonObject user) {
        JsonObject item = new JsonObject();
        item.add("userId", user.get("id"));
        item.add("userName", user.get("userName"));
        item.add("face", user.get("face"));
        item.addProperty("fans", state.rows("follows", f -> f.get("friendId").equals(user.get("id"))).size());
        return item;
    }

    /** The page (from 1) of the given size. */
    static List<JsonObject> page(List<JsonObject> rows, Request r) {
        int size = r.intParam("size", 20);
        int from = (r.intParam("page", 1) - 1) * size;
        return from < 0 || from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}

/*
 * The stand-in shop server's red packet endpoints (see ShopServer): a merchant puts part of the
 * balance into a red packet (total amount, number of shares, type 0 拼手气 / 1 普通), users open
 * one share each and get one more after sharing it; the owner lists the packets and sees who got
 * them. Rows in marketing.json: "redPackets" {id, userId (owner), amount (total), count, type,
 * money (one share of a 普通 packet), createdAt, toUserId (only for a packet sent to one user)},
 * "redPacketGets" {id, redPacketId, userId, money, getAt}. These answers carry "result", not "data".
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Random;

class MarketingRoutes {

    static final int PAGE_SIZE = 10;
    private static final Random RANDOM = new Random();

    static void register(ShopServer server) {
        State state = server.state;

        // 发红包：金额从余额（goldbean）里扣；未登录时回 App 认得的 {"msg":"2"}
        server.route("redPacket/add", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return "{\"msg\":\"2\",\"enmsg\":\"2\"}";
            }
            double amount = r.doubleParam("r.amount", 0);
            int count = r.intParam("r.count", 0);
            if (amount <= 0 || amount != Math.floor(amount)) {
                return ShopServer.fail("100701", "红包金额须为整数");
            }
            if (count <= 0 || count > amount) {
                return ShopServer.fail("100702", "每个红包至少1付货券");
            }
            if (user.get("goldbean").getAsInt() < amount) {
                return ShopServer.fail("100703", "付货券余额不足");
            }
            GiftCardRoutes.addGoldbean(state, user, -(int) amount, "发红包");
            JsonObject packet = new JsonObject();
            packet.add("userId", user.get("id"));
            packet.addProperty("amount", (int) amount);
            packet.addProperty("count", count);
            packet.addProperty("type", r.intParam("r.type", 1));
            packet.addProperty("money", (int) amount / count);
            packet.addProperty("createdAt", now());
            state.insert("redPackets", packet);
            JsonObject result = new JsonObject();
            result.add("redPacketId", packet.get("id"));
            return result(result);
        });

        server.route("redPacket/open", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject packet = state.byId("redPackets", r.intParam("redPacketId", 0));
            if (packet == null || packet.has("toUserId") && !packet.get("toUserId").equals(user.get("id"))) {
                return ShopServer.fail("100704", "红包不存在");
            }
            if (!gets(state, packet, user).isEmpty()) {
                return ShopServer.fail("100705", "您已领过这个红包");
            }
            return take(state, packet, user);
        });

        // 分享以后再领一个（每个红包一次）
        server.route("redPacket/afterShare", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject packet = state.byId("redPackets", r.intParam("redPacketId", 0));
            int got = packet == null ? 0 : gets(state, packet, user).size();
            if (got == 0) {
                return ShopServer.fail("100706", "请先领取红包");
            }
            if (got > 1) {
                return ShopServer.fail("100707", "分享红包已领过");
            }
            return take(state, packet, user);
        });

        // 我发的红包，新的在前；App 直接按分页对象解析
        server.route("redPacket/list", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            List<JsonObject> mine = state.rows("redPackets", p -> p.get("userId").equals(user.get("id")));
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            int page = Math.max(r.intParam("page", 1), 1);
            int totalPage = (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            JsonArray list = new JsonArray();
            for (JsonObject p : mine.subList(Math.min((page - 1) * PAGE_SIZE, mine.size()), Math.min(page * PAGE_SIZE, mine.size()))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "userId", "amount", "count", "type", "createdAt"}) {
                    item.add(field, p.get(field));
                }
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("pageNumber", page);
            answer.addProperty("pageSize", PAGE_SIZE);
            answer.addProperty("totalRow", mine.size());
            answer.addProperty("totalPage", totalPage);
            answer.addProperty("firstPage", page == 1);
            answer.addProperty("lastPage", page >= totalPage);
            return answer;
        });

        // 谁领了我的红包，按领取先后
        server.route("redPacket/details", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject packet = state.byId("redPackets", r.intParam("redPacketId", 0));
            if (packet == null || !packet.get("userId").equals(user.get("id"))) {
                return ShopServer.fail("100704", "红包不存在");
            }
            JsonArray details = new JsonArray();
            for (JsonObject got : state.rows("redPacketGets", g -> g.get("redPacketId").equals(packet.get("id")))) {
                JsonObject item = new JsonObject();
                item.add("redPacketId", got.get("redPacketId"));
                item.add("userId", got.get("userId"));
                item.add("phone", state.byId("users", got.get("userId").getAsInt()).get("phone"));
                item.add("getAmount", got.get("money"));
                item.add("getAt", got.get("getAt"));
                item.add("createdAt", got.get("getAt"));
                details.add(item);
            }
            return result(details);
        });
    }

    static JsonObject result(Object result) {
        JsonObject answer = ShopServer.ok(null);
        answer.add("result", new Gson().toJsonTree(result));
        return answer;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static List<JsonObject> gets(State state, JsonObject packet, JsonObject user) {
        return state.rows("redPacketGets", g -> g.get("redPacketId").equals(packet.get("id")) && g.get("userId").equals(user.get("id")));
    }

    /**
     * One share of what is left: 普通 gives the packet's share (the last one what remains),
     * 拼手气 a random amount up to twice the average that leaves at least 1 for each other share.
     * It goes to the user's balance.
     */
    static Object take(State state, JsonObject packet, JsonObject user) {
        List<JsonObject> all = state.rows("redPacketGets", g -> g.get("redPacketId").equals(packet.get("id")));
        int left = packet.get("count").getAsInt() - all.size();
        if (left <= 0) {
            return ShopServer.fail("100708", "红包已领完");
        }
        int rest = packet.get("amount").getAsInt();
        for (JsonObject got : all) {
            rest -= got.get("money").getAsInt();
        }
        int money;
        if (left == 1) {
            money = rest;
        } else if (packet.get("type").getAsInt() == 0) {
            money = 1 + RANDOM.nextInt(Math.min(2 * rest / left, rest - left + 1));
        } else {
            money = packet.get("money").getAsInt();
        }
        JsonObject got = new JsonObject();
        got.add("redPacketId", packet.get("id"));
        got.add("userId", user.get("id"));
        got.addProperty("money", money);
        got.addProperty("getAt", now());
        state.insert("redPacketGets", got);
        GiftCardRoutes.addGoldbean(state, user, money, "领取红包");
        JsonObject result = new JsonObject();
        result.addProperty("money", money);
        return result(result);
    }
}

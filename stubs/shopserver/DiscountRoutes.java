/*
 * The stand-in shop server's discount endpoints (see ShopServer): cash-out activities (折现: a gold
 * merchant puts part of the balance up for people who pay 100 a share and get between minReturn
 * and maxReturn per share back), joining one (an Alipay order string; the payment itself is
 * Alipay's), the activities I joined, one activity's details, my own activities by status, the
 * check and publish of a new one; applying for vouchers (付货券) against one's goods on sale; and
 * transfers to a store. Rows in discount.json: "discounts" (the table of goods.json) {id, userId
 * (the shop), amount, remainAmount, minReturn, maxReturn, count (people), successCount, startTime,
 * endTime}, "discountJoins" {id, discountId, userId, count (shares), money, status 0 unpaid / 1 paid,
 * createTime}; a join row is paid only when Alipay's notice arrives, which never happens here.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class DiscountRoutes {

    /** Activity status as the app reads it: 1 running, 2 ended (time up or all places taken). */
    static final int RUNNING = 1, ENDED = 2;

    static void register(ShopServer server) {
        State state = server.state;

        // 首页活动列表：进行中的在前，先结束的在前；附服务器时间供倒计时
        server.route("user/discount/v2/homeList", r -> {
            List<JsonObject> all = new ArrayList<>(state.table("discounts"));
            all.sort(Comparator.comparingInt(DiscountRoutes::status).thenComparing(d -> d.get("endTime").getAsString()));
            return withTime(list(state, GoodsRoutes.page(all, r)));
        });

        // 参加活动：count 份（每份 100），记一笔待支付，回支付宝下单串
        server.route("user/discount/v2/join", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject discount = state.byId("discounts", r.intParam("id", 0));
            if (discount == null || status(discount) != RUNNING) {
                return ShopServer.fail("600001", "活动已结束");
            }
            int count = r.intParam("count", 0);
            if (count < 1) {
                return ShopServer.fail("600002", "数量请大于0");
            }
            JsonObject join = new JsonObject();
            join.add("discountId", discount.get("id"));
            join.add("userId", user.get("id"));
            join.addProperty("count", count);
            join.addProperty("money", count * 100);
            join.addProperty("status", 0);
            join.addProperty("createTime", GoodsRoutes.now());
            state.insert("discountJoins", join);
            JsonObject data = new JsonObject();
            // The order string has only out_trade_no, total_amount and subject, with no app_id,
            // method, biz_content or sign. Alipay's app payment takes only a signed order string,
            // so unlike one from a live shop server, this string can't open a real Alipay payment.
            data.addProperty("alipayParam", "out_trade_no=join" + join.get("id").getAsInt() + "&total_amount=" + count * 100
                    + ".00&subject=" + shopOf(state, discount).get("shopName").getAsString() + "折现活动");
            return ShopServer.ok(data);
        });

        // 我参加的活动（已支付的），最近参加的在前
        server.route("user/discount/v2/joinList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            List<JsonObject> joins = state.rows("discountJoins", j -> j.get("userId").getAsInt() == user.get("id").getAsInt()
                    && j.get("status").getAsInt() == 1);
            joins.sort(Comparator.comparing((JsonObject j) -> j.get("createTime").getAsString()).reversed());
            List<JsonObject> joined = new ArrayList<>();
            for (JsonObject join : joins) {
                JsonObject discount = state.byId("discounts", join.get("discountId").getAsInt());
                if (!joined.contains(discount)) {
                    joined.add(discount);
                }
            }
            return withTime(list(state, GoodsRoutes.page(joined, r)));
        });

        server.route("user/discount/v2/detail", r -> {
            JsonObject discount = state.byId("discounts", r.intParam("id", 0));
            if (discount == null) {
                return ShopServer.fail("600003", "活动不存在");
            }
            return ShopServer.ok(view(state, discount));
        });

        // 我发起的活动，按状态（1 进行中 2 已结束），新的在前
        server.route("user/discount/v2/myList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            int wanted = r.intParam("status", RUNNING);
            List<JsonObject> mine = state.rows("discounts", d -> d.get("userId").getAsInt() == user.get("id").getAsInt()
                    && status(d) == wanted);
            mine.sort(Comparator.comparing((JsonObject d) -> d.get("startTime").getAsString()).reversed());
            return ShopServer.ok(list(state, GoodsRoutes.page(mine, r)));
        });

        // 发起前的检查：金牌商家才能折现；最多可拿出余额，最多人数 = 余额 / 每人最多送
        server.route("user/discount/v2/check", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            int maxReturn = r.intParam("maxReturn", 0);
            boolean permission = permitted(user);
            int maxAmount = permission ? user.get("goldbean").getAsInt() : 0;
            return ShopServer.ok(Map.of("permission", permission, "maxAmount", maxAmount,
                    "maxCount", maxReturn > 0 ? maxAmount / maxReturn : 0));
        });

        // 发布折现活动：从余额里扣出总数，6/12/24 小时后结束
        server.route("user/discount/v2/save", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            if (!permitted(user)) {
                return ShopServer.fail("600004", "您不是金牌会员、或无权限折现");
            }
            int amount = r.intParam("amount", 0);
            int count = r.intParam("count", 0);
            int hours = r.intParam("expiration", 0);
            int minReturn = r.intParam("minReturn", 0);
            int maxReturn = r.intParam("maxReturn", 0);
            if (hours != 6 && hours != 12 && hours != 24) {
                return ShopServer.fail("600005", "请选择活动时间");
            }
            if (minReturn < 1 || minReturn > maxReturn) {
                return ShopServer.fail("600006", "每人最少送的不能大于最多送的");
            }
            if (amount < 20000 || amount > user.get("goldbean").getAsInt()) {
                return ShopServer.fail("600007", "发布数量需在20000和可折现的付货券之间");
            }
            if (count < 1 || count * minReturn > amount) {
                return ShopServer.fail("600008", "参与人数不符合规则");
            }
            GiftCardRoutes.addGoldbean(state, user, -amount, "发布折现活动");
            LocalDateTime now = LocalDateTime.now();
            JsonObject discount = new JsonObject();
            discount.add("userId", user.get("id"));
            discount.addProperty("amount", amount);
            discount.addProperty("remainAmount", amount);
            discount.addProperty("minReturn", (double) minReturn);
            discount.addProperty("maxReturn", (double) maxReturn);
            discount.addProperty("count", count);
            discount.addProperty("successCount", 0);
            discount.addProperty("startTime", now.format(TIME));
            discount.addProperty("endTime", now.plusHours(hours).format(TIME));
            state.insert("discounts", discount);
            return ShopServer.ok(Map.of("id", discount.get("id").getAsInt()));
        });

        // 派发购物券：用自己在售的商品申请付货券额度，等审核；回 {"msg":"0"} 为成功，其它为提示
        server.route("user/goods/uploadRollGoods", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return msg("2");
            }
            double value = 0;
            JsonArray goods = new JsonArray();
            for (JsonElement element : JsonParser.parseString(r.param("goodslist")).getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                JsonObject g = state.byId("goods", item.get("goodsId").getAsInt());
                int applyRoll = item.get("applyRoll").getAsInt();
                if (g == null || g.get("shopUserId").getAsInt() != user.get("id").getAsInt()
                        || g.get("status").getAsInt() != GoodsRoutes.ON_SALE) {
                    return msg("商品不存在或已下架");
                }
                if (applyRoll < 1 || applyRoll > g.get("remainAmount").getAsInt()) {
                    return msg("不要大于库存");
                }
                value += g.get("price").getAsDouble() * applyRoll;
                JsonObject applied = new JsonObject();
                applied.add("goodsId", g.get("id"));
                applied.addProperty("applyRoll", applyRoll);
                goods.add(applied);
            }
            int allApplyRoll = r.intParam("allApplyRoll", 0);
            if (goods.size() == 0 || allApplyRoll < 1) {
                return msg("请选择商品并输入申请付货券的数量");
            }
            if (allApplyRoll > value) {
                return msg("申请付货券额度不大于商品价值");
            }
            if (allApplyRoll > user.get("userPublish").getAsInt()) {
                return msg("超过最高可发券额度");
            }
            JsonObject application = new JsonObject();
            application.add("userId", user.get("id"));
            application.addProperty("allApplyRoll", allApplyRoll);
            application.add("goods", goods);
            application.addProperty("status", 0);
            application.addProperty("createTime", GoodsRoutes.now());
            state.insert("rollApplications", application);
            return msg("0");
        });

        // 转账给店铺：付货券从我的余额转到对方；回 {"msg":"0"} 为成功，其它为提示
        server.route("user/pay", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return msg("2");
            }
            JsonObject to = state.byId("users", r.intParam("userId", 0));
            int num = r.intParam("num", 0);
            if (to == null) {
                return msg("收款方不存在");
            }
            if (to.get("id").getAsInt() == user.get("id").getAsInt()) {
                return msg("不能转账给自己");
            }
            if (num < 1) {
                return msg("转账数量需大于0");
            }
            if (num > user.get("goldbean").getAsInt()) {
                return msg("余额不足");
            }
            GiftCardRoutes.addGoldbean(state, user, -num, "转账给 " + to.get("userName").getAsString());
            GiftCardRoutes.addGoldbean(state, to, num, "收到 " + user.get("userName").getAsString() + " 的转账");
            JsonObject transfer = new JsonObject();
            transfer.add("fromUserId", user.get("id"));
            transfer.add("toUserId", to.get("id"));
            transfer.addProperty("num", num);
            transfer.addProperty("createTime", GoodsRoutes.now());
            state.insert("transfers", transfer);
            return msg("0");
        });
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static int status(JsonObject discount) {
        return discount.get("endTime").getAsString().compareTo(GoodsRoutes.now()) > 0
                && discount.get("successCount").getAsInt() < discount.get("count").getAsInt() ? RUNNING : ENDED;
    }

    static boolean permitted(JsonObject user) {
        return user.get("usertypeId").getAsInt() == 2 && user.get("isgold").getAsInt() == 1;
    }

    static JsonObject shopOf(State state, JsonObject discount) {
        return state.byId("users", discount.get("userId").getAsInt());
    }

    /** An activity as the lists and the details show it: with its shop, places left and status. */
    static JsonObject view(State state, JsonObject discount) {
        JsonObject shop = shopOf(state, discount);
        JsonObject view = discount.deepCopy();
        view.add("shopName", shop.get("shopName"));
        view.add("face", shop.get("face"));
        view.addProperty("remainCount", discount.get("count").getAsInt() - discount.get("successCount").getAsInt());
        view.addProperty("remainAmount", discount.has("remainAmount") ? discount.get("remainAmount").getAsInt() : 0);
        view.addProperty("status", status(discount));
        return view;
    }

    static JsonArray list(State state, List<JsonObject> discounts) {
        JsonArray list = new JsonArray();
        for (JsonObject discount : discounts) {
            list.add(view(state, discount));
        }
        return list;
    }

    static JsonObject withTime(JsonArray list) {
        JsonObject answer = ShopServer.ok(list);
        answer.addProperty("responseTime", System.currentTimeMillis());
        return answer;
    }

    static JsonObject msg(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", msg);
        return answer;
    }
}

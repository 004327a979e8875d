/*
 * The stand-in shop server's margin (保证金) endpoints (see ShopServer): a merchant's margin or, for
 * one who has none, the margin order to pay; paying it after Alipay; renewal; refund application,
 * its state and its cancelling; and the goods lists of margin-paying (gold) and other merchants,
 * with the goods types their tabs show. Rows in margin.json; a margin's status (also the user's
 * depositStatus): 0 正常, 1 退款申请审核中, 2 退款审核已通过.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class MarginRoutes {

    static final int NORMAL = 0;
    static final int REFUND_APPLIED = 1;
    static final int REFUND_APPROVED = 2;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ShopServer server) {
        State state = server.state;

        // 有保证金时返回它（MarginInfo），没有时返回待支付的保证金订单（OrderMarginInfo）
        server.route("user/deposit/detail", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject deposit = deposit(state, user);
            if (deposit != null) {
                return ShopServer.ok(view(deposit));
            }
            int userId = user.get("id").getAsInt();
            JsonObject order = state.row("depositOrders", o -> o.get("userId").getAsInt() == userId && !o.has("payTime"));
            if (order == null) {
                JsonObject rule = state.table("depositRules").get(0);
                order = new JsonObject();
                order.addProperty("userId", userId);
                order.add("amount", rule.get("amount"));
                order.add("months", rule.get("months"));
                state.insert("depositOrders", order);
                order.addProperty("orderNo", "BZJ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + order.get("id").getAsInt());
            }
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("id"));
            data.add("amount", order.get("amount"));
            // The payment string holds only the order number, amount and subject, with no app_id
            // or sign, so it is not a signed order string like the ones the Alipay app SDK is
            // given.
            data.addProperty("alipayParam", "out_trade_no=" + order.get("orderNo").getAsString()
                    + "&total_amount=" + order.get("amount").getAsString() + "&subject=保证金");
            return ShopServer.ok(data);
        });

        // 支付宝支付成功后同步：订单记为已付，商家有了保证金
        server.route("user/deposit/recharge", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject order = state.byId("depositOrders", r.intParam("orderId", 0));
            if (order == null || order.get("userId").getAsInt() != user.get("id").getAsInt() || order.has("payTime")) {
                return ShopServer.fail("101201", "保证金订单不存在或已支付");
            }
            // Only the posted amount is compared with the order; the Alipay response is stored
            // further down but never checked, so any call with the right order id and amount marks
            // the order paid.
            if (r.doubleParam("amount", 0) != order.get("amount").getAsDouble()) {
                return ShopServer.fail("101202", "支付金额不符");
            }
            String now = LocalDateTime.now().format(TIME);
            order.addProperty("payTime", now);
            order.addProperty("payType", r.param("channel"));
            order.addProperty("alipayPayResponse", r.param("alipayPayResponse"));
            JsonObject deposit = new JsonObject();
            deposit.addProperty("userId", user.get("id").getAsInt());
            deposit.add("amount", order.get("amount"));
            deposit.addProperty("createTime", now);
            deposit.addProperty("invalidateEndTime", LocalDate.now().plusMonths(order.get("months").getAsInt()).toString());
            deposit.addProperty("status", NORMAL);
            state.insert("deposits", deposit);
            user.add("deposit", order.get("amount"));
            user.addProperty("depositFlag", true);
            user.addProperty("depositId", deposit.get("id").getAsString());
            user.addProperty("depositStatus", NORMAL);
            user.addProperty("isgold", 1);
            JsonObject bill = new JsonObject();
            bill.add("userId", user.get("id"));
            bill.addProperty("payDesc", "缴纳保证金");
            bill.addProperty("tradePayment", now);
            bill.addProperty("amount", -order.get("amount").getAsDouble());
            state.insert("moneyBills", bill);
            JsonObject data = new JsonObject();
            data.add("orderNo", order.get("orderNo"));
            data.add("payType", order.get("payType"));
            data.addProperty("payTime", now);
            return ShopServer.ok(data);
        });

        // 续缴：剩余不足一个月时，有效期再延长一期
        server.route("user/deposit/renew", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject deposit = mine(state, user, r);
            if (deposit == null) {
                return noDeposit();
            }
            if (months(deposit) > 0) {
                return ShopServer.fail("101203", "保证金有效期小于一个月的时候，才能进行续缴");
            }
            LocalDate end = LocalDate.parse(deposit.get("invalidateEndTime").getAsString());
            LocalDate from = end.isAfter(LocalDate.now()) ? end : LocalDate.now();
            deposit.addProperty("invalidateEndTime", from.plusMonths(state.table("depositRules").get(0).get("months").getAsInt()).toString());
            return ShopServer.ok(view(deposit));
        });

        server.route("user/deposit/applyRefund", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject deposit = mine(state, user, r);
            if (deposit == null) {
                return noDeposit();
            }
            if (deposit.get("status").getAsInt() != NORMAL) {
                return ShopServer.fail("101204", "已申请退还保证金，请勿重复申请");
            }
            deposit.addProperty("applyTime", LocalDateTime.now().format(TIME));
            setStatus(user, deposit, REFUND_APPLIED);
            return ShopServer.ok(refund(deposit));
        });

        server.route("user/deposit/depositCheckPage", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject deposit = mine(state, user, r);
            if (deposit == null || deposit.get("status").getAsInt() == NORMAL) {
                return ShopServer.fail("101205", "没有退款申请");
            }
            return ShopServer.ok(refund(deposit));
        });

        server.route("user/deposit/cancelRefund", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject deposit = mine(state, user, r);
            if (deposit == null || deposit.get("status").getAsInt() == NORMAL) {
                return ShopServer.fail("101205", "没有退款申请");
            }
            if (deposit.get("status").getAsInt() == REFUND_APPROVED) {
                return ShopServer.fail("101206", "退款审核已通过，不能取消");
            }
            deposit.remove("applyTime");
            setStatus(user, deposit, NORMAL);
            return ShopServer.ok(null);
        });

        // 商品分类（分类页签）
        // 交了保证金的商家的在售商品：search 关键字，type 分类，sort 1 最新在前，page 从 1 开始，每页 size
        server.route("user/goods/depositGoodsWebList", r -> {
            String search = r.param("search");
            List<JsonObject> goods = goods(state, r.intParam("type", 0), shop -> shop.get("depositFlag").getAsBoolean(),
                    g -> search == null || search.isEmpty()
                            || g.get("title").getAsString().contains(search) || g.get("content").getAsString().contains(search));
            if (r.intParam("sort", 0) != 1) {
                goods.sort(Comparator.comparingInt(g -> g.get("id").getAsInt()));
            }
            JsonObject answer = ShopServer.ok(Map.of("goodsList", items(state, page(goods, r.intParam("page", 1), r.intParam("size", 10)))));
            // 首页“金诚店家”页签按这句判断成功
            answer.addProperty("message", "请求成功");
            return answer;
        });

        // 非金牌商家的在售商品：typeId 分类，pageNum 从 1 开始，每页 pageSize
        server.route("user/notGoldMedal/notGoldMedalGoods", r -> {
            List<JsonObject> goods = goods(state, r.intParam("typeId", 0), shop -> shop.get("isgold").getAsInt() != 1, g -> true);
            JsonObject goodsList = new JsonObject();
            goodsList.add("list", items(state, page(goods, r.intParam("pageNum", 1), r.intParam("pageSize", 20))));
            JsonObject answer = ShopServer.ok(null);
            answer.add("goodsList", goodsList);
            return answer;
        });
    }

    static JsonObject relogin() {
        return ShopServer.fail("000002", "请重新登录");
    }

    static JsonObject noDeposit() {
        return ShopServer.fail("101200", "保证金不存在");
    }

    /** The user's margin, or null. */
    static JsonObject deposit(State state, JsonObject user) {
        int userId = user.get("id").getAsInt();
        return state.row("deposits", d -> d.get("userId").getAsInt() == userId);
    }

    /** The margin the request names by "id", if it is the user's. */
    static JsonObject mine(State state, JsonObject user, Request r) {
        JsonObject deposit = state.byId("deposits", r.intParam("id", 0));
        return deposit == null || deposit.get("userId").getAsInt() != user.get("id").getAsInt() ? null : deposit;
    }

    static void setStatus(JsonObject user, JsonObject deposit, int status) {
        deposit.addProperty("status", status);
        user.addProperty("depositStatus", status);
    }

    /** Whole months left until the end date, none once it has passed. */
    static long months(JsonObject deposit) {
        LocalDate end = LocalDate.parse(deposit.get("invalidateEndTime").getAsString());
        return Math.max(0, ChronoUnit.MONTHS.between(LocalDate.now(), end));
    }

    /** The margin in the form MarginInfo parses. */
    static JsonObject view(JsonObject deposit) {
        JsonObject data = new JsonObject();
        data.add("id", deposit.get("id"));
        data.add("amount", deposit.get("amount"));
        data.add("createTime", deposit.get("createTime"));
        data.add("invalidateEndTime", deposit.get("invalidateEndTime"));
        data.addProperty("invalidMonths", months(deposit));
        return data;
    }

    /** The refund application as the apply screen reads it. */
    static JsonObject refund(JsonObject deposit) {
        JsonObject data = new JsonObject();
        data.add("id", deposit.get("id"));
        data.add("amount", deposit.get("amount"));
        data.add("applyTime", deposit.get("applyTime"));
        data.add("status", deposit.get("status"));
        return data;
    }

    /** Goods on sale of the merchants the filter takes, of the type (0: all), newest first. */
    static List<JsonObject> goods(State state, int type, Predicate<JsonObject> shop, Predicate<JsonObject> filter) {
        List<JsonObject> goods = state.rows("goods", g -> g.get("status").getAsInt() == 1
                && (type <= 0 || g.get("typeId").getAsInt() == type)
                && shop.test(state.byId("users", g.get("shopUserId").getAsInt())) && filter.test(g));
        goods.sort(Comparator.comparing((JsonObject g) -> g.get("createTime").getAsString()).reversed());
        return goods;
    }

    static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        int from = (page - 1) * size;
        return from < 0 || from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** Goods in the form SearchGoodsList's goods parse. */
    static JsonArray items(State state, List<JsonObject> goods) {
        JsonArray items = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject shop = state.byId("users", g.get("shopUserId").getAsInt());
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
}

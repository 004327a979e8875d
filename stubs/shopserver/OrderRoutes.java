/*
 * The stand-in shop server's order endpoints (see ShopServer): placing a goods order from the
 * balance, the buyer's and the seller's order lists, an order's details, shipping, cancelling,
 * confirming receipt, reminding the seller, the pay string of an unpaid activity order and rating
 * a received item. Rows in order.json. An order's status: 0 待发货, 1 已发货, 2 已完成, 3 已取消,
 * 5 待支付, 8 待评价; orderType 1 goods order, 2 activity order. The address comes from
 * SettingRoutes, the pay password check from GiftCardRoutes; a new order and a shipment leave a
 * message for the other side in NewsRoutes' interacts.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

class OrderRoutes {

    static final int TO_SHIP = 0;
    static final int SHIPPED = 1;
    static final int DONE = 2;
    static final int CANCELLED = 3;
    static final int TO_PAY = 5;
    static final int TO_RATE = 8;

    static void register(ShopServer server) {
        State state = server.state;

        // 下单：价格 × 数量从付货券余额里扣（余额是整数，按整券向上取），库存减少
        server.route("user/goodsInfo/buyGoods", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject goods = state.byId("goods", r.intParam("goodsId", 0));
            if (goods == null || goods.get("status").getAsInt() != 1) {
                return ShopServer.fail("500001", "商品已下架");
            }
            int shopId = goods.get("shopUserId").getAsInt();
            if (shopId == user.get("id").getAsInt()) {
                return ShopServer.fail("500002", "不能购买自己的商品");
            }
            int number = r.intParam("number", 0);
            if (number < 1 || number > goods.get("remainAmount").getAsInt()) {
                return ShopServer.fail("500003", "库存不足");
            }
            JsonObject address = state.row("addresses", a -> a.get("userId").getAsInt() == user.get("id").getAsInt());
            if (address == null) {
                return ShopServer.fail("500004", "请先填写收货地址");
            }
            double totalPay = Math.round(goods.get("price").getAsDouble() * number * 100) / 100.0;
            int charged = (int) Math.ceil(totalPay);
            if (user.get("goldbean").getAsInt() < charged) {
                return ShopServer.fail("500005", "付货券余额不足");
            }
            GiftCardRoutes.addGoldbean(state, user, -charged, "购买 " + goods.get("title").getAsString());
            addAmount(goods, -number);
            JsonObject order = new JsonObject();
            order.addProperty("orderType", 1);
            order.addProperty("status", TO_SHIP);
            order.addProperty("buyerId", user.get("id").getAsInt());
            order.addProperty("shopId", shopId);
            order.add("goodsId", goods.get("id"));
            order.add("title", goods.get("title"));
            order.add("imgUrl", goods.get("imgList").getAsJsonArray().get(0));
            order.addProperty("number", number);
            order.addProperty("totalPay", totalPay);
            order.addProperty("charged", charged);
            order.addProperty("payType", 1);
            order.add("freePostage", goods.get("freePostage"));
            order.addProperty("buyerRemark", r.param("buyerRemark"));
            order.add("contactName", address.get("name"));
            order.add("contactPhone", address.get("phone"));
            order.add("contactAddress", address.get("address"));
            order.addProperty("createTime", now());
            state.insert("orders", order);
            notice(state, shopId, user, 22);
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("id"));
            return ShopServer.ok(data);
        });

        // type 0 买家的订单，1 卖家的订单；不带 status 是全部；新的在前
        server.route("user/order/v2/list", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            String side = r.intParam("type", 0) == 0 ? "buyerId" : "shopId";
            int status = r.intParam("status", -1);
            List<JsonObject> orders = state.rows("orders", o -> o.get(side).getAsInt() == user.get("id").getAsInt()
                    && (status < 0 || o.get("status").getAsInt() == status));
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString())
                    .thenComparing(o -> o.get("id").getAsInt()).reversed());
            int size = r.intParam("size", 10);
            int from = (r.intParam("page", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, orders.size()); i++) {
                JsonObject order = orders.get(i);
                JsonObject item = new JsonObject();
                item.add("orderId", order.get("id"));
                for (String field : new String[]{"orderType", "status", "shopId", "goodsId", "title", "imgUrl", "number", "totalPay", "createTime"}) {
                    item.add(field, order.get(field));
                }
                item.add("shopName", state.byId("users", order.get("shopId").getAsInt()).get("shopName"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("orderList", list);
            return ShopServer.ok(data);
        });

        server.route("user/order/v2/detail", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject order = own(state, user, r.intParam("orderId", 0), r.intParam("type", 0) == 0 ? "buyerId" : "shopId");
            if (order == null) {
                return ShopServer.fail("500006", "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("id"));
            for (String field : new String[]{"orderType", "status", "payType", "shopId", "goodsId", "title", "imgUrl", "number", "totalPay",
                    "freePostage", "expressCompany", "expressNumber", "contactName", "contactPhone", "contactAddress"}) {
                data.add(field, order.get(field));
            }
            return ShopServer.ok(data);
        });

        // 发货、取消、确认收货、评价：回 {"msg":"0"} 为成功，"2" 为未登录，其它为提示文字
        server.route("user/goods/goodsShip", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return msg("2");
            }
            JsonObject order = own(state, user, r.intParam("orderId", 0), "shopId");
            if (order == null || order.get("status").getAsInt() != TO_SHIP || order.get("orderType").getAsInt() != 1) {
                return msg("该订单不能发货");
            }
            String company = r.param("expressCompany");
            String number = r.param("expressNumber");
            if (company == null || company.trim().isEmpty() || number == null || number.trim().isEmpty()) {
                return msg("请填写物流信息");
            }
            order.addProperty("expressCompany", company);
            order.addProperty("expressNumber", number);
            order.addProperty("status", SHIPPED);
            notice(state, order.get("buyerId").getAsInt(), user, 23);
            return msg("0");
        });

        // 买家取消待发货的订单：付的券退回，库存加回
        server.route("user/goods/cancelGoods", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return msg("2");
            }
            JsonObject order = own(state, user, r.intParam("orderId", 0), "buyerId");
            if (order == null || order.get("status").getAsInt() != TO_SHIP || order.get("orderType").getAsInt() != 1) {
                return msg("该订单不能取消");
            }
            GiftCardRoutes.addGoldbean(state, user, order.get("charged").getAsInt(), "取消订单 " + order.get("title").getAsString());
            addAmount(state.byId("goods", order.get("goodsId").getAsInt()), order.get("number").getAsInt());
            order.addProperty("status", CANCELLED);
            return msg("0");
        });

        // 确认收货：货款给卖家，订单待评价
        server.route("user/goods/confirmOrder", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return msg("2");
            }
            JsonObject order = own(state, user, r.intParam("orderId", 0), "buyerId");
            if (order == null || order.get("status").getAsInt() != SHIPPED) {
                return msg("该订单不能确认收货");
            }
            GiftCardRoutes.addGoldbean(state, state.byId("users", order.get("shopId").getAsInt()), order.get("charged").getAsInt(), "售出 " + order.get("title").getAsString());
            order.addProperty("status", TO_RATE);
            return msg("0");
        });

        server.route("user/order/v2/reminder", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject order = own(state, user, r.intParam("orderId", 0), "buyerId");
            if (order == null || order.get("status").getAsInt() != TO_SHIP) {
                return ShopServer.fail("500007", "该订单不需要提醒发货");
            }
            order.addProperty("reminders", (order.has("reminders") ? order.get("reminders").getAsInt() : 0) + 1);
            return ShopServer.ok(null);
        });

        // 待支付的活动订单：给出支付宝的下单串，付款结果由支付宝那边定
        server.route("user/discount/v2/pay", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return GiftCardRoutes.relogin();
            }
            JsonObject order = own(state, user, r.intParam("orderId", 0), "buyerId");
            if (order == null || order.get("status").getAsInt() != TO_PAY) {
                return ShopServer.fail("500008", "该订单不需要支付");
            }
            JsonObject data = new JsonObject();
            data.addProperty("alipayParam", "out_trade_no=" + order.get("id").getAsInt()
                    + "&total_amount=" + String.format("%.2f", order.get("totalPay").getAsDouble())
                    + "&subject=" + order.get("title").getAsString());
            return ShopServer.ok(data);
        });

        // 评价：按 goodsId 找这个买家待评价的订单，三项星级 1 到 5
        server.route("user/goodsEvaluate", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return msg("2");
            }
            int goodsId = r.intParam("goodsId", 0);
            JsonObject order = state.row("orders", o -> o.get("buyerId").getAsInt() == user.get("id").getAsInt()
                    && o.get("goodsId").getAsInt() == goodsId && o.get("status").getAsInt() == TO_RATE);
            if (order == null) {
                return msg("没有待评价的订单");
            }
            JsonObject evaluate = new JsonObject();
            for (String field : new String[]{"describeCompare", "qualityCompare", "serveCompare"}) {
                int stars = r.intParam(field, 0);
                if (stars < 1 || stars > 5) {
                    return msg("请为商品评分");
                }
                evaluate.addProperty(field, stars);
            }
            evaluate.add("orderId", order.get("id"));
            evaluate.addProperty("goodsId", goodsId);
            evaluate.add("userId", user.get("id"));
            evaluate.addProperty("priceCompare", r.intParam("priceCompare", 1));
            evaluate.addProperty("evaluateText", r.param("evaluateText"));
            evaluate.addProperty("createTime", now());
            state.insert("goodsEvaluates", evaluate);
            order.addProperty("status", DONE);
            return msg("0");
        });
    }

    /** The order of that id whose buyerId or shopId (side) is the user. */
    static JsonObject own(State state, JsonObject user, int orderId, String side) {
        JsonObject order = state.byId("orders", orderId);
        return order == null || order.get(side).getAsInt() != user.get("id").getAsInt() ? null : order;
    }

    /** Stock up by amount, sales down by it (or the reverse for a negative amount). */
    static void addAmount(JsonObject goods, int amount) {
        goods.addProperty("remainAmount", goods.get("remainAmount").getAsInt() + amount);
        goods.addProperty("salesAmount", goods.get("salesAmount").getAsInt() - amount);
    }

    /** A message for the user (NewsRoutes' interacts): 22 有新订单, 23 商品已发货, 30 增信群待确认; returns its row. */
    static JsonObject notice(State state, int userId, JsonObject from, int type) {
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", userId);
        notice.add("fromUserId", from.get("id"));
        notice.addProperty("type", type);
        notice.addProperty("cId", 0);
        notice.addProperty("isRead", 0);
        notice.addProperty("createTime", now());
        return state.insert("interacts", notice);
    }

    static JsonObject msg(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", msg);
        return answer;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}

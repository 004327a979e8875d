/*
 * The stand-in shop server's gift card endpoints (see ShopServer): card faces, cards on sale,
 * buying with the pay password, making a card from the balance, the owner's cards, delete (the
 * face value goes back to the balance), give (a share link) and put on shelf; also the pay
 * password check that orders and red packets use. Rows in giftcard.json; a card's status:
 * 1 可用, 2 已赠送, 4 上架, 5 已删除.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

class GiftCardRoutes {

    static final int AVAILABLE = 1;
    static final int GIVEN = 2;
    static final int ON_SHELF = 4;
    static final int DELETED = 5;

    static void register(ShopServer server) {
        State state = server.state;

        server.route("user/gift/card/ui/findAllUI", r -> {
            if (r.user() == null) {
                return relogin();
            }
            return ShopServer.ok(State.array(state.table("giftCardUis")));
        });

        server.route("user/share/gift/card/getSellerGiftCard", r -> {
            if (r.user() == null) {
                return relogin();
            }
            int type = r.intParam("uiTypeId", 0);
            List<JsonObject> cards = state.rows("giftCards",
                    c -> c.get("status").getAsInt() == ON_SHELF && c.get("uiTypeId").getAsInt() == type);
            // 价格或时间排序，"0" 升序，"1" 降序；都没给时按时间降序
            String price = r.param("priceAscOrDesc");
            Comparator<JsonObject> order = price != null
                    ? Comparator.comparingDouble(c -> c.get("sellPrice").getAsDouble())
                    : Comparator.comparing(c -> c.get("createTime").getAsString());
            cards.sort("0".equals(price != null ? price : r.param("timeAscOrDesc")) ? order : order.reversed());
            JsonObject data = new JsonObject();
            data.add("list", page(state, cards, r));
            return ShopServer.ok(data);
        });

        server.route("user/share/gift/card/buySellerGiftCard", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            if (!payPassword(user, r.decrypted("payPassword"))) {
                return ShopServer.fail("100007", "支付密码错误");
            }
            JsonObject card = state.byId("giftCards", r.intParam("sellerGiftCardId", 0));
            if (card == null || card.get("status").getAsInt() != ON_SHELF) {
                return ShopServer.fail("100801", "该礼品卡已下架");
            }
            int price = card.get("sellPrice").getAsInt();
            if (user.get("goldbean").getAsInt() < price) {
                return ShopServer.fail("100802", "余额不足");
            }
            addGoldbean(state, state.byId("users", card.get("userId").getAsInt()), price, "售出礼品卡");
            addGoldbean(state, user, -price, "购买礼品卡");
            card.addProperty("userId", user.get("id").getAsInt());
            card.addProperty("status", AVAILABLE);
            return ShopServer.ok(view(state, card));
        });

        server.route("user/share/gift/card/saveShareGiftCard", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            if (!payPassword(user, r.decrypted("payPassword"))) {
                return ShopServer.fail("100007", "支付密码错误");
            }
            JsonObject ui = state.byId("giftCardUis", r.intParam("giftTypeId", 0));
            int faceValue = r.intParam("faceValue", 0);
            int sellPrice = r.intParam("sellPrice", 0);
            if (ui == null || faceValue <= 0 || sellPrice <= 0) {
                return ShopServer.fail("100803", "礼品卡信息不正确");
            }
            if (user.get("goldbean").getAsInt() < faceValue) {
                return ShopServer.fail("100802", "余额不足");
            }
            addGoldbean(state, user, -faceValue, "制作礼品卡");
            JsonObject card = new JsonObject();
            card.addProperty("userId", user.get("id").getAsInt());
            card.addProperty("makerId", user.get("id").getAsInt());
            card.addProperty("uiTypeId", ui.get("id").getAsInt());
            card.addProperty("faceValue", faceValue);
            card.addProperty("sellPrice", sellPrice);
            card.addProperty("status", AVAILABLE);
            card.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return ShopServer.ok(view(state, state.insert("giftCards", card)));
        });

        // 我的礼品卡：普通用户 data.list，商家 data 直接是列表
        server.route("user/gift/card/userGiftCardList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject data = new JsonObject();
            data.add("list", page(state, mine(state, user, r), r));
            return ShopServer.ok(data);
        });

        server.route("user/share/gift/card/list", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            return ShopServer.ok(page(state, mine(state, user, r), r));
        });

        // 删除：不带 sessionId，按 userId 找卡
        server.route("user/gift/card/delete", r -> delete(state, r.intParam("userId", 0), r.intParam("userGiftCardId", 0)));
        server.route("user/share/gift/card/delete", r -> delete(state, r.intParam("userId", 0), r.intParam("sellerGiftCardId", 0)));

        server.route("user/share/gift/card/shareGiftCard", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject card = own(state, user.get("id").getAsInt(), r.intParam("sellerGiftCardId", 0));
            if (card == null || card.get("status").getAsInt() != AVAILABLE) {
                return ShopServer.fail("100805", "该礼品卡不能赠送");
            }
            card.addProperty("status", GIVEN);
            JsonObject data = new JsonObject();
            data.addProperty("url", "/giftCard/receive?id=" + card.get("id").getAsInt());
            data.addProperty("name", state.byId("giftCardUis", card.get("uiTypeId").getAsInt()).get("name").getAsString());
            data.addProperty("userName", user.get("userName").getAsString());
            return ShopServer.ok(data);
        });

        // 上架：调用方不发 status
        server.route("user/share/gift/card/putOnShelf", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject card = own(state, user.get("id").getAsInt(), r.intParam("sellerGiftCardId", 0));
            if (card == null || card.get("status").getAsInt() != AVAILABLE) {
                return ShopServer.fail("100806", "该礼品卡不能上架");
            }
            card.addProperty("status", ON_SHELF);
            return ShopServer.ok(null);
        });

        // 支付密码校验：明文 payPassword，回 {"msg":"0"} 为通过，"2" 为未登录，其它为提示文字
        server.route("user/checkPayPassword", r -> {
            JsonObject user = r.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", user == null ? "2" : payPassword(user, r.param("payPassword")) ? "0" : "支付密码错误");
            return answer;
        });

        // 账户余额（账户区的 AccountRoutes 写好前的最小形式）
        server.route("user/v2/myBillTotal", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"goldbean", "freezenGoldbean", "credit", "discountGoldbean"}) {
                data.add(field, user.get(field));
            }
            return ShopServer.ok(data);
        });
    }

    static JsonObject relogin() {
        return ShopServer.fail("000002", "请重新登录");
    }

    static boolean payPassword(JsonObject user, String payPassword) {
        return user.has("payPassword") && user.get("payPassword").getAsString().equals(payPassword);
    }

    /** Changes the user's vouchers by amount and writes the bill row (voucherBills) that says what for. */
    static void addGoldbean(State state, JsonObject user, int amount, String what) {
        user.addProperty("goldbean", user.get("goldbean").getAsInt() + amount);
        JsonObject bill = new JsonObject();
        bill.add("userId", user.get("id"));
        bill.addProperty("busDesc", what);
        bill.addProperty("payDate", GoodsRoutes.now());
        bill.addProperty("payAmount", amount);
        state.insert("voucherBills", bill);
    }

    /** The user's card of that id, unless deleted. */
    static JsonObject own(State state, int userId, int cardId) {
        JsonObject card = state.byId("giftCards", cardId);
        return card == null || card.get("userId").getAsInt() != userId || card.get("status").getAsInt() == DELETED ? null : card;
    }

    static Object delete(State state, int userId, int cardId) {
        JsonObject card = own(state, userId, cardId);
        if (card == null) {
            return ShopServer.fail("100804", "礼品卡不存在");
        }
        card.addProperty("status", DELETED);
        addGoldbean(state, state.byId("users", userId), card.get("faceValue").getAsInt(), "删除礼品卡");
        return ShopServer.ok(null);
    }

    /** The user's cards of the status asked for (all but deleted when none), newest first unless createTimeSort is "0". */
    static List<JsonObject> mine(State state, JsonObject user, Request r) {
        String status = r.param("status");
        List<JsonObject> cards = state.rows("giftCards", c -> c.get("userId").getAsInt() == user.get("id").getAsInt()
                && (status == null ? c.get("status").getAsInt() != DELETED : c.get("status").getAsString().equals(status)));
        Comparator<JsonObject> order = Comparator.comparing(c -> c.get("createTime").getAsString());
        cards.sort("0".equals(r.param("createTimeSort")) ? order : order.reversed());
        return cards;
    }

    /** One page (page from 1, size) of the cards as the app's GiftCardBean.ListBean reads them. */
    static JsonArray page(State state, List<JsonObject> cards, Request r) {
        int size = r.intParam("size", 10);
        int from = (r.intParam("page", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, cards.size()); i++) {
            list.add(view(state, cards.get(i)));
        }
        return list;
    }

    /** A card as the app reads it: the face's name and image, prices, the owner's id and the maker's name. */
    static JsonObject view(State state, JsonObject card) {
        JsonObject ui = state.byId("giftCardUis", card.get("uiTypeId").getAsInt());
        JsonObject view = new JsonObject();
        view.add("id", card.get("id"));
        view.add("name", ui.get("name"));
        view.add("url", ui.get("url"));
        view.add("sellPrice", card.get("sellPrice"));
        view.add("faceValue", card.get("faceValue"));
        view.addProperty("userId", card.get("userId").getAsString());
        view.add("userName", state.byId("users", card.get("makerId").getAsInt()).get("userName"));
        return view;
    }
}

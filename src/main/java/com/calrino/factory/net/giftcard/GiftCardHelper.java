/*
 * Wraps each gift-card endpoint of DataNetApi in a static method that builds the request on the
 * NetWork string client and enqueues it, so no method here blocks or returns a result. Methods
 * that take a map unpack its named keys into separate endpoint arguments. A key the caller leaves
 * out is passed on as null, because HashMap.get returns null for it. Buying, publishing, deleting
 * and giving also add the user id read from Account.
 */
package com.calrino.factory.net.giftcard;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.HelperCallback;
import com.calrino.factory.net.NetWork;

import java.util.HashMap;
import java.util.Map;

/**
 * 礼品卡网络请求；StringDataBean 的 type：卡类型 0，市场列表 1，我的卡 2，发布 3，余额 4，
 * 支付密码校验 5，删除 6，上架 7，赠送 8，购买 9
 */
public class GiftCardHelper {

    //获取礼品卡类型
    public static void getGiftCardType(final DataSource.CallBack<StringDataBean> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .getGiftCardType(Account.getToken())
                .enqueue(HelperCallback.tagged(0, callBack));
    }

    //购买卖家上传的卡（sellerGiftCardId、payPassword、key）
    public static void buyCard(Map<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // The buyer id comes from Account, not from params, and is turned into a string for the
        // request.
        String userId = String.valueOf(Account.getUserId());
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .buyCard(Account.getToken(), userId,
                        params.get("sellerGiftCardId"), params.get("payPassword"), params.get("key"))
                .enqueue(HelperCallback.tagged(9, callBack));
    }

    //礼品卡市场列表（id 为卡类型，page、size、priceSort、createTimeSort）
    public static void getGiftCardList(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // Only the five named keys are read and any other entry is ignored; for example, {id:3,
        // page:1, size:20} sends null for both sort keys.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .getGiftCardList(Account.getToken(), params.get("id"),
                        params.get("page"), params.get("size"), params.get("priceSort"), params.get("createTimeSort"))
                .enqueue(HelperCallback.tagged(1, callBack));
    }

    //发布礼品卡（faceValue、sellPrice、uiType、payPassword、key）
    public static void makeGiftCard(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // The endpoint receives payPassword and key before faceValue, sellPrice, the user id and
        // uiType, which is not the order the comment above lists them.
        String userId = String.valueOf(Account.getUserId());
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .makeGiftCard(Account.getToken(), params.get("payPassword"), params.get("key"),
                        params.get("faceValue"), params.get("sellPrice"), userId, params.get("uiType"))
                .enqueue(HelperCallback.tagged(3, callBack));
    }

    //账单总数（余额）
    public static void getBillCheckData(final DataSource.CallBack<StringDataBean> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .billCheck(Account.getToken())
                .enqueue(HelperCallback.tagged(4, callBack));
    }

    //验证支付密码
    public static void orderChackPew(Map<String, Object> params, final DataSource.CallBack<StringDataBean> callBack) {
        // This is the only method here that hands the whole map, typed Map<String, Object>,
        // straight to the endpoint instead of unpacking keys.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .orderCheckPwd(Account.getToken(), params)
                .enqueue(HelperCallback.tagged(5, callBack));
    }

    //我的礼品卡（status、page、size、userId、createTimeSort）
    public static void getGiftCardMerchantsList(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .getGiftCardMerchantsList(Account.getToken(), params.get("status"),
                        params.get("page"), params.get("size"), params.get("userId"), params.get("createTimeSort"))
                .enqueue(HelperCallback.tagged(2, callBack));
    }

    //我发布的礼品卡（参数同上）
    public static void getGiftCardMerchantsListSh(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // Uses the same tag 2 as getGiftCardMerchantsList, so a shared callback sees both lists
        // under one type.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .getGiftCardMerchantsListSh(Account.getToken(), params.get("status"),
                        params.get("page"), params.get("size"), params.get("userId"), params.get("createTimeSort"))
                .enqueue(HelperCallback.tagged(2, callBack));
    }

    //删除我的礼品卡（id）
    public static void deleteCard(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // Sends the Account user id and the card id; no token argument is passed here.
        String userId = String.valueOf(Account.getUserId());
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .deleteCard(userId, params.get("id"))
                .enqueue(HelperCallback.tagged(6, callBack));
    }

    //删除我发布的礼品卡（id）
    public static void deleteCardGold(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // Same shape as deleteCard, but on the deleteCardGold endpoint, with the same tag 6.
        String userId = String.valueOf(Account.getUserId());
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .deleteCardGold(userId, params.get("id"))
                .enqueue(HelperCallback.tagged(6, callBack));
    }

    //赠送礼品卡（id）
    public static void sendCard(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // The giver is the Account user; only the card id is read from params.
        String userId = String.valueOf(Account.getUserId());
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .sendCard(Account.getToken(), userId, params.get("id"))
                .enqueue(HelperCallback.tagged(8, callBack));
    }

    //上架礼品卡（id；调用方没给 status 时不发送）
    public static void putCard(HashMap<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // Reads id and status from params and uses tag 7, kept apart from the delete tag 6.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .deleteOrUpdateCard(Account.getToken(), params.get("id"), params.get("status"))
                .enqueue(HelperCallback.tagged(7, callBack));
    }
}

/*
 * Declares the Retrofit endpoints the app calls on its backend: registration and login, home and
 * goods listings, store and employee management, discounts, bills and deposits, addresses and gift
 * cards. Each method only describes a request. A proxy is built with create, as MineNetHelper does
 * on NetWork.getRetrofitStringFhb(), and the returned Call runs when enqueued or executed. Paths
 * are relative to that instance's base URL. Every parameter goes in the query string, even for
 * POST, since no method declares a body or form field.
 */
package com.calrino.factory.net;

import com.calrino.factory.data.bean.OSSparameter;
import com.calrino.factory.data.bean.shop.GoodsInfo;
import com.calrino.factory.data.bean.shop.GoodsType;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DataNetApi {
    //注册
    @POST("user/v2/register")
    Call<String> accountRegister(@QueryMap Map<String, Object> map);

    //登录
    @POST("user/v2/login")
    Call<String> accountLogin(@QueryMap Map<String, String> map);

    // 发送短信验证码
    @POST("user/v2/code")
    Call<String> accountCode(@QueryMap Map<String, String> map);

    /**********************************zz*****/
    //密码校验
    @POST("user/checkPayPassword")
    Call<String> orderCheckPwd(@Query("sessionId") String token, @QueryMap Map<String, Object> roll);

    //自定义的折让
    @POST("user/discount/v2/save")
    Call<String> zxSave(@Query("sessionId") String token, @QueryMap Map<String, Object> map);

    //点击折让折次回调该接口，先检查设置是否合理
    @POST("user/discount/v2/check")
    Call<String> zxCheck(@Query("sessionId") String token, @Query("maxReturn") int maxReturn);

    /********************首页的商品列表********************/
    //级联显示集合首页新型广告栏
    @GET("user/dynamic/indexPhoto")
    Call<String> homeBannerImgsNew();

    //级联显示集合首页广告栏
    @GET("user/dynamic/advertisement")
    Call<String> homeBannerImgs();

    /**
     * One of three methods whose reply is a bean rather than a String; goodsInfo and uploadeToken
     * are the others. The Retrofit instance used for them needs a converter that can build
     * GoodsType, GoodsInfo or OSSparameter from the body. Though a GET, it carries sessionId in
     * the URL exactly as the POST methods do.
     */
    @GET("user/goods/goodsType")
    Call<GoodsType> homeGoodsType(@Query("sessionId") String token);

    /**
     * The three goods-list methods share this path and differ only in the keys they add. This one
     * sends search, sort, page and size; the next overload adds isChoiceness; searchGoodsByType
     * adds type. A primitive int always has a value, so those keys are always present; for
     * example, sort=0 is sent rather than omitted. Only a null search string is left out.
     * glodGoods differs: its Integer typeId drops the type key when null.
     */
    @POST("user/goodsInfo/goodsList")
    Call<String> searchGoods(@Query("sessionId") String token, @Query("search") String search, @Query("sort") int sort,
                             @Query("page") int page, @Query("size") int pageSize);

    /**
     * Java picks this overload by its extra int argument. A caller who wants no isChoiceness key
     * must use the five-argument form, because passing 0 here still sends isChoiceness=0.
     */
    @POST("user/goodsInfo/goodsList")
    Call<String> searchGoods(@Query("sessionId") String token, @Query("search") String search, @Query("sort") int sort,
                             @Query("page") int page, @Query("size") int pageSize, @Query("isChoiceness") int isChoiceness);

    ///goodsList
    @POST("user/goodsInfo/goodsList")
    Call<String> searchGoodsByType(@Query("sessionId") String token,
                            @Query("search") String search,
                          @Query("sort") int sort,
                          @Query("type") int type,
                          @Query("page") int page,
                          @Query("size") int pageSize);


    //商品类别标签地址前区域地址
    @GET("user/region/get")
    Call<String> cityDataOfStr();

    /**
     * Shares its path with cityDataOfStr. This one POSTs pCode, while cityDataOfStr uses GET with
     * no parameters, and neither sends a sessionId. A null pCode drops the key, leaving a
     * parameterless POST to the same path.
     */
    @POST("user/region/get")
    Call<String> cityDataByCodeOfStr(@Query("pCode") String pCode);


    //检查用户当前用户是不是和当前门店绑定
    @POST("user/nearShop")
    Call<String> nearByGoods(@Query("sessionId") String sessionId, @Query("lat") double lat, @Query("lng") double lng);

    //获取当前用户信息
    @POST("user/myInfo")
    Call<String> mineUser(@Query("sessionId") String token);

    //商品置顶或者推荐
    @POST("user/goodsInfo/updateGood")
    Call<String> shopXgGoods(@Query("sessionId") String token, @QueryMap Map<String, Object> map, @Query("imgs") String goodsImgs);

    //删除当前门店上传的商品
    @POST("user/goods/goodsDropOff")
    Call<String> shopDelGoods(@Query("sessionId") String token, @Query("goodsId") int goodsId);

    //我的商品在售 下架
    @POST("user/goodsInfo/myGoods")
    Call<String> myONsellGoods(@Query("sessionId") String token, @QueryMap Map<String, Object> onsell, @Query("page") int page, @Query("size") int size);

    //通过网页获取门店粉丝
    @POST("user/v2/myFan")
    Call<String> myFans(@Query("sessionId") String sessionId, @Query("type") int type);

    //查询门店商品
    @POST("user/goods/userGoods")
    Call<String> storeHomeInfo(@Query("sessionId") String sessionId, @QueryMap Map<String, Object> goodsInfo, @Query("page") int page, @Query("size") int size);

    //门店首页的认证与设置
    @POST("user/discount/v2/shopShow")
    Call<String> storeDisInfo(@Query("sessionId") String token, @Query("userId") int userId);

    //支付接口
    @POST("user/pay")
    Call<String> payResult(@Query("sessionId") String sessionId, @QueryMap Map<String, String> orderParams);

    /****************分享组******************8*/
    //堆货券详情页直接弃购
    @POST("user/goodsInfo/buyGoods")
    Call<String> storeBuy(@Query("sessionId") String token, @QueryMap Map<String, Object> buy);

    //发布的商品
    @POST("user/goodsInfo/uploadGood")
    Call<String> shopFbGoods(@Query("sessionId") String token, @QueryMap Map<String, Object> goodsInfo, @Query("imgs") String goodsImgs);

    //释放红包
    @POST("user/discount/v2/join")
    Call<String> pullActiveJoin(@Query("sessionId") String token, @Query("count") int count, @Query("id") int Id);

    //获取折扣红包列表
    @POST("user/discount/v2/myList")
    Call<String> pullDicount(@Query("sessionId") String token, @Query("status") int type, @Query("page") int page, @Query("size") int pageSize);

    // 上传头像
    @POST("user/v2/updateUserFace")
    Call<String> uodeteHead(@Query("sessionId") String sessionId, @Query("face") String face);

    //首页上拉加载更多商品列表
    @POST("user/goods/depositGoodsWebList")
    Call<String> glodGoods(@Query("sessionId") String sessionId, @Query("page") int pageIndex,
                           @Query("size") int pageSize, @Query("search") String search,
                           @Query("sort") int sort, @Query("type") Integer typeId);

    //商品详情的商品信息
    @POST("user/goodsInfo/goodsDetail")
    Call<GoodsInfo> goodsInfo(@Query("sessionId") String sessionId, @Query("goodsId") int goodsId);

    //关注/取消关注
    @POST("user/goods/goodsLike")
    Call<String> GoodsLike(@Query("goodsId") int goodsId, @Query("sessionId") String sessionId);

    //添加商品到蜂火圈
    @POST("user/goods/uploadRollGoods")
    Call<String> goodsToFhq(@Query("sessionId") String sessionId, @Query("allApplyRoll") int allApplyRoll,
                            @Query("goodslist") String id);

    //卖家评论
    @POST("user/goodsEvaluate")
    Call<String> submitCommentGoodsBack(@Query("sessionId") String sessionId, @QueryMap Map<String, Object> mapTree);

    //关注店铺
    @POST("user/friendYou")
    Call<String> fallStore(@Query("sessionId") String sessionId, @Query("friendId") int friendId);

    //我的关注
    @POST("user/v2/myRelationList")
    Call<String> myFollow(@Query("sessionId") String sessionId);

    //我的朋友:1代表朋友门徒
    @POST("user/v2/myFan")
    Call<String> myFriend(@Query("sessionId") String sessionId, @Query("type") int type);

    //朋友的商品
    @POST("user/goods/myFriendGoods")
    Call<String> starGoods(@Query("sessionId") String sessionId, @Query("page") int pageFCount, @Query("size") int pageFBcount);

    //提交个人信息反馈
    @POST("user/feedback/complaint")
    Call<String> myFaceBack(@Query("sessionId") String sessionId, @QueryMap Map<String, Object> map);

    /******************商家管理****************8*/
    //提交员工信息
    @POST("user/employee/changePermissions")
    Call<String> submitData(@Query("sessionId") String sessionId, @Query("id") String id, @Query("permissions") String per);

    //用户所有的工号
    @POST("user/employee/list")
    Call<String> empnoData(@Query("sessionId") String token);

    //点击员工工号的详情
    @POST("user/employee/detail")
    Call<String> permissionData(@Query("sessionId") String token, @Query("id") String id);

    //获取验证码并设置离职操作
    @POST("user/employee/sendSms")
    Call<String> msgCodeData(@Query("sessionId") String token, @Query("phone") String phone);

    //判断短信验证码
    @POST("user/employee/checkSms")
    Call<String> judgeCodeData(@Query("sessionId") String token, @QueryMap Map<String, String> phone);

    //获取验证码并设置护卡操作
    @POST("user/employee/checkSmsForE")
    Call<String> judgeMsgData(@Query("sessionId") String token, @QueryMap Map<String, String> phone);

    //设置员工离职
    @POST("user/employee/modifyPwd")
    Call<String> setPwdData(@Query("sessionId") String token, @QueryMap Map<String, String> map);

    //给员工取消权限
    @POST("user/employee/revoke")
    Call<String> cancleData(@Query("sessionId") String token, @Query("id") String id);

    //获取集合页的权限和员工设置
    @POST("user/employee/menus")
    Call<String> grantData(@Query("sessionId") String token);

    /**
     * giveAmount is a primitive int, so it is always present in the query, with 0 sent as
     * giveAmount=0 rather than omitted. The sessionId is the only other parameter.
     */
    @POST("shopShare/generateInvicateCode")
    Call<String> inviteCodeData(@Query("sessionId") String token, @Query("giveAmount") int give);
    /*****************集合页*********************/
    //集合页组数据展示
    ///shopShare/validteInvicateCode
    @POST("shopShare/validteInvicateCode")
    Call<String> accountJoinCode(@QueryMap Map<String, String> map);

    ///shopShare/obtainBlockMember
    @POST("shopShare/obtainBlockMember")
    Call<String> groupInfoMemberData(@Query("sessionId") String token);

    //获取group页面
    @POST("shopShare/obtainBlockMember")
    Call<String> groupData(@Query("sessionId") String token);

    //获取oss上传需要的参数
    @POST("oss/getSTS")
    Call<OSSparameter> uploadeToken(@Query("sessionId") String token);

    //创建集合
    @POST("shopShare/addFlock")
    Call<String> createData(@Query("sessionId") String token, @QueryMap Map<String, String> shareDonor);

    ////我的账单
    @POST("user/deposit/depositCheckPage")
    Call<String> applyMarginInfo(@Query("sessionId") String sessionId, @Query("id") String id);

    //查询会员的信息
    @POST("user/deposit/detail")
    Call<String> getMarginInfo(@Query("sessionId") String sessionId ,@Query("platform") String platform);

    //使用支付宝充值会员,支付回调
    @POST("user/deposit/recharge")
    Call<String> initMarginPay(@Query("sessionId") String sessionId, @Query("amount") String amount, @Query("channel") String channel ,
                               @Query("goodsRollId") String goodsRollId, @Query("orderId") String orderId, @Query("alipayPayResponse") String alipayPayResponse);
    //续期
    @POST("user/deposit/renew")
    Call<String> renewMargin(@Query("sessionId") String sessionId ,@Query("id") String id);
    //申请退款
    @POST("user/deposit/applyRefund")
    Call<String> applyMargin(@Query("sessionId") String sessionId ,@Query("id") String id);
    //取消申请退款
    @POST("user/deposit/cancelRefund")
    Call<String> cannelApplyMargin(@Query("sessionId") String sessionId ,@Query("id") String id);

    //我的帐单总数接口
    @POST("user/v2/myBillTotal")
    Call<String> billCheck(@Query("sessionId") String token);

    //福货券账单
    @POST("user/v2/myFubhBill")
    Call<String> billFhqListData(@Query("sessionId") String token, @QueryMap Map<String, Object> fllowMap);

    //金额账单
    @POST("user/v2/myMoneyBill")
    Call<String> billMoneyListData(@Query("sessionId") String token, @QueryMap Map<String, Object> fllowMap);

    //我的帐单中心-查询是否达到提示标准
    @POST("user/v2/checkRemindToGetMoreCredit")
    Call<String> checkRemindToGetMoreCredit(@Query("sessionId") String token);

    //我的帐单中心-重置登录密码
    @POST("user/v2/modifyPwd")
    Call<String> updateLoginPwd(@Query("sessionId") String token, @QueryMap Map<String, Object> map);

    //我的帐单中心-重置支付密码
    @POST("user/v2/setPayPwd")
    Call<String> updatePayPwd(@Query("sessionId") String token, @QueryMap Map<String, Object> map);

    //更新商品信息地址
    @POST("user/address/get")
    Call<String> pullAddress(@Query("sessionId") String token);

    //用户更新地址
    @POST("user/address/save")
    Call<String> updateAddress(@Query("sessionId") String token, @QueryMap Map<String, String> shareDonor);

    //不含奖券的商品的列表
    @POST("user/notGoldMedal/notGoldMedalGoods")
    Call<String> noGoldMedalGoods(@QueryMap Map<String, String> requestMap);

    /**
     *
     * 获取赠品卡类型接口
     * 		页面加载的时候进行卡类型的接口调用，前往卡群动画加载。
     */
    @POST("user/gift/card/ui/findAllUI")
    Call<String> getGiftCardType(@Query("sessionId") String sessionId);

    /**
     *
     * 购买卖家上传的卡接口
     * sellerGiftCardId	卖家上传的卡id
     * payPassword	支付密码
     */
    @POST("user/share/gift/card/buySellerGiftCard")
    Call<String> buyCard(@Query("sessionId") String sessionId, @Query("userId") String userId,
                         @Query("sellerGiftCardId") String sellerGiftCardId, @Query("payPassword") String payPassword,
                         @Query("key") String key);

    /**
     *
     * 我的赠品卡接口
     * status	String 否 -2（已删除）,0（禁用）,1（可用）,2（已赠送）, 3（踢回） ，5已删除
     */
    @POST("user/gift/card/userGiftCardList")
    Call<String> getGiftCardMerchantsList(@Query("sessionId") String sessionId, @Query("status") String status, @Query("page") String page
            , @Query("size") String size, @Query("userId") String userId, @Query("createTimeSort") String createTimeSort);

    /**
     * Takes the same parameters as getGiftCardMerchantsList and differs only in its path. Unlike
     * most list calls here, status, page and size are Strings. A null argument therefore drops
     * that key from the query instead of sending 0 or an empty value.
     */
    @POST("user/share/gift/card/list")
    Call<String> getGiftCardMerchantsListSh(@Query("sessionId") String sessionId, @Query("status") String status, @Query("page") String page
            , @Query("size") String size, @Query("userId") String userId, @Query("createTimeSort") String createTimeSort);

    /** delete甲卖
     *
     * 自己删除赠品卡
     * str用户Id号码
     * integer删除卡id
     */
    @GET("user/share/gift/card/delete")
    Call<String> deleteCardGold(@Query("userId") String userId, @Query("sellerGiftCardId") String sellerGiftCardId);

    /**
     * delete
     *
     * 自己删除赠品卡
     * str用户Id号码
     * integer删除卡id
     */
    @POST("user/gift/card/delete")
    Call<String> deleteCard(@Query("userId") String userId, @Query("userGiftCardId") String userGiftCardId);

    //修改或下架赠卡Id
    @POST("user/share/gift/card/putOnShelf")
    Call<String> deleteOrUpdateCard(@Query("sessionId") String sessionId, @Query("sellerGiftCardId") String sellerGiftCardId,
                                    @Query("status") String status);

    //发布卡Id
    @POST("user/share/gift/card/saveShareGiftCard")
    Call<String> makeGiftCard(@Query("sessionId") String sessionId, @Query("payPassword") String payPassword,@Query("key") String key,
                              @Query("faceValue")String faceValue,@Query("sellPrice")String sellPrice,@Query("userId")String userId,@Query("giftTypeId")String giftTypeId);

    //发送卡Id
    @POST("user/share/gift/card/shareGiftCard")
    Call<String> sendCard(@Query("sessionId") String sessionId, @Query("userId") String userId,
                                    @Query("sellerGiftCardId") String sellerGiftCardId);

    //获取赠品卡市场的赠品类型接口
    @GET("user/share/gift/card/getSellerGiftCard")
    Call<String> getGiftCardList(@Query("sessionId") String sessionId, @Query("uiTypeId") String uiTypeId,
                                 @Query("page") String page,@Query("size") String size,
                                 @Query("priceAscOrDesc")String priceAscOrDesc,@Query("timeAscOrDesc")String timeAscOrDesc);

    //discount首页折扣红包接口
    @POST("user/discount/v2/homeList")
    Call<String> disDiscount(@Query("sessionId") String sessionId, @Query("page")int page, @Query("size")int pageSize);

    //支付密码校验（路径同 orderCheckPwd，参数名 payPassword 取自它的调用方）
    @POST("user/checkPayPassword")
    Call<String> checkPayPwdData(@Query("sessionId") String token, @Query("payPassword") String payPassword);

    //我的收藏（无常量，路径按 user/goods/myFriendGoods 命名，回复同为 HomeVpStar）
    @POST("user/goods/myCollectGoods")
    Call<String> pullCollect(@Query("sessionId") String sessionId, @Query("page") int page, @Query("size") int size);

    //按用户身份（type 1门店 2网店 3名企）查询店铺（无常量，路径按 user/nearShop 命名）
    @POST("user/userType")
    Call<String> userType(@Query("sessionId") String sessionId, @QueryMap Map<String, Object> map,
                          @Query("page") int page, @Query("size") int size);

    //提交企业认证（无常量，路径按 StoreCommon.FHB_STORE_UPDATE user/approve/update 命名）
    @POST("user/approve/save")
    Call<String> shopQyRz(@Query("sessionId") String token, @QueryMap Map<String, Object> map);
}

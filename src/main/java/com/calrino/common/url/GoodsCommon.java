package com.calrino.common.url;

/**
 * 业务功能 商品
 */

public interface GoodsCommon {
    /**
     * 查询订单列表
     */
    String FHB_MY_ORDER = "user/order/v2/list";
    /**
     * 订单详情
     */
    String FHB_ORDER_DETAILS = "user/order/v2/detail";
    /**
     * 取消订单
     */
    String FHB_CANCER_ORDER = "user/goods/cancelGoods";
    /**
     * 确认 收货
     */
    String FHB_CONFIRM_RECEIPT = "user/goods/confirmOrder";
    /**
     * 发送订单
     */
    String FHB_SEND_ORDER = "user/goods/goodsShip";
    /**
     * 用户评价
     */
    String FHB_GOODS_COMMENT = "user/goods/goodsComment";
    /**
     * 用户评价列表
     */
    String FHB_GOODS_COMMENT_LIST = "user/goods/commentList";
    /**
     * 查询参与的营销活动
     */
    String FHB_ACTIVE_JOIN = "user/discount/v2/joinList";
}

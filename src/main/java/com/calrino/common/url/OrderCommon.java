package com.calrino.common.url;

/**
 * 业务功能 营销优惠订单
 */

public interface OrderCommon {
    /**
     * 营销活动 获取支付信息
     */
    String FHB_DISCOUNT_GET_PAY = "user/discount/v2/pay";
    /**
     * 订单催促发货
     */
    String FHB_REMIND_SENG_GOODS = "user/order/v2/reminder";
}

package com.calrino.factory.data.bean.discount.active;

/**
 * 优惠活动详情；调用方只传递，不读取字段
 */
public class ActiveDicDetailInfo {
}

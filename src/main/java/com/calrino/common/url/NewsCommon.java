package com.calrino.common.url;

/**
 * 业务功能  消息
 */

public interface NewsCommon {
    /**
     * 获取 互动中心 通知列表
     */
    String FHB_NEWS_LIST = "user/interactList";
    /**
     * 组团邀请同意  拒绝
     */
    String FHB_GROUP_CONFIRM = "shopShare/aduitInvicate";
    /**
     * 消息读取处理
     */
    String FHB_NEWS_READ_NEWS = "user/readInteract";

    /**
     * 某种消息已经读取
     */
    String FHB_NEWS_READ_NEWS_ALL = "user/readType";


}

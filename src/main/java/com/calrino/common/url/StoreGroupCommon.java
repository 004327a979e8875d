package com.calrino.common.url;

/**
 * 功能 组团选货
 */

public interface StoreGroupCommon {
    /**
     * 邀请审核
     */
    String FHB_TO_NEED_CONFIRM = "shopShare/aduitInvicate";

    /**
     * 查询需要的审核
     */
    String FHB_PULL_NEED_CONFIRM = "shopShare/obtainAduitList";
}

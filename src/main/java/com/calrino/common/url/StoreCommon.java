/*
 * Holds an absolute web base address and relative service paths for updating and fetching store
 * information.
 */
package com.calrino.common.url;

/**
 * 店铺相关方法
 */

public interface StoreCommon {

    String FHB_H5_WEB_BASE = "https://api.shop-portal.example/service/";

    /**
     * 修改店铺信息
     */
    String FHB_STORE_UPDATE = "user/approve/update";
    /**
     * 获取商家虚拟店铺
     */
    String FHB_STORE_INOF = "user/goodsInfo/firtShopPage";

}

package com.calrino.common.url;

/**
 * 业务功能 设置
 */

public interface SettingCommon {
   /**
    * 版本更新
    */
    String FHB_APP_UPGRADE = "user/version/validateVersion";

   /**
    * 注册协议
    */
    String FHN_REGISTRATION_AGREEMENT = "http://shop-portal.example/registrationAgreement.html";
   /**
    * 保证金协议
    */
    String WEB_MARGIN_AGREEMENT = "http://shop-portal.example/MarginProtocol.html";

}

package com.calrino.common.url;

/**
 * 业务功能  登陆注册  账号管理
 */

public interface AccountCommon {
    /**
     * 员工登录
     */
    String FHB_STAFF_LOGIN = "user/employee/login";
    /**
     * 绑定阿里账号
     */
    String FHB_BIAND_ALIPAI = "user/v2/setAliPayNum";
    /**
     * 判断是否绑定过支付宝账号
     */
    String FHB_CHECK_IS_BIAND_ALIPAY = "user/judgeAlipay";
    /** 忘记密码*/
    String FHB_FORGET_PWD = "user/v2/forgetPwd";
    /** 判断是否设置支付密码 */
    String FHB_HAS_PAY_PWD = "user/v2/hasPayPwd";
    /**
     * 验证码登陆
     */
    String FHB_LOGIN_MSG = "user/v2/messageLogin";
    /**
     * 验证微信或支付宝是否微信级支付宝登录的账号
     */
    String FHB_WECGAT_CHECK = "wXPageOAuth/validtefirstLogin";

    /**
     * 员工号 更改昵称
     */
    String FHB_YGH_SET_NAME = "user/employee/updateName";

    /**
     * 添加员工
     */
    String FHB_YGH_ADD = "user/employee/add";

}

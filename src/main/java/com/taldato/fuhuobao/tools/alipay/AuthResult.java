package com.taldato.fuhuobao.tools.alipay;

import java.util.Map;

/**
 * 支付宝授权结果（AuthTask.authV2 返回的 Map）
 */
public class AuthResult {

    /**
     * 结果码，"9000" 为成功
     */
    private String resultStatus;

    /**
     * removeBrackets 只影响 result 字段的解析，这里只用到 resultStatus
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // resultStatus is null when the map has no such key. rawResult itself must not be null.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

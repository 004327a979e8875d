/*
 * Stand-in for the Alipay SDK's AuthTask (account authorisation needs Alipay's app and servers).
 * authV2 answers the user-cancelled result (resultStatus "6001"). setResultForTest is for tests
 * only: a test can make the next authV2 calls answer with a result map of its own.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    /**
     * 仅供测试：之后的 authV2 返回这个结果；传 null 恢复为“用户取消”
     */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }

    /**
     * Both arguments are ignored here, whereas the real SDK opens Alipay's authorisation.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

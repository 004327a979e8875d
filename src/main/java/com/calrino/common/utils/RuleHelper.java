/*
 * Static input checks; both reject null or empty strings before any pattern match.
 */
package com.calrino.common.utils;

import android.text.TextUtils;

/**
 * 输入规则校验
 */
public class RuleHelper {

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 18 位身份证号：前 17 位数字，校验位按 GB 11643 计算（X 代表 10）
     */
    public static boolean isIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // The weighted sum mod 11 indexes the check table, so a remainder of 2 expects X; a
        // lowercase x also passes through toUpperCase.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}

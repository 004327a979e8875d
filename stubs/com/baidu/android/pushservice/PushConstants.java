/* Stand-in for the Baidu Push SDK's constants (see PushManager). */
package com.baidu.android.pushservice;

public class PushConstants {
    public static final int LOGIN_TYPE_API_KEY = 0;
}

// Stand-in for Baidu push's PushConstants: only the login type LoginActivity passes to PushManager.startWork.
package com.baidu.android.pushservice;

public class PushConstants {
    /** 以 API Key 方式登录 */
    public static final int LOGIN_TYPE_API_KEY = 0;
}

// Stand-in for Baidu push's PushManager: no network; startWork/stopWork only record in the app's
// preferences whether push is on, and isPushEnabled reads it back.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.SharedPreferences;

public class PushManager {
    private static final String PREFS = "baidu_push";
    private static final String KEY_ON = "push_on";

    /** 开启推送 */
    public static void startWork(Context context, int loginType, String apiKey) {
        prefs(context).edit().putBoolean(KEY_ON, true).commit();
    }

    /** 关闭推送 */
    public static void stopWork(Context context) {
        prefs(context).edit().putBoolean(KEY_ON, false).commit();
    }

    /** 推送是否开启 */
    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ON, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

/*
 * Static wrappers over android.util.Log. The one-argument variants log under the fixed tag
 * "EvLog", and the two-argument ones under the caller's tag.
 */
package com.cynonex.EvFramework.util;

import android.util.Log;

/**
 * 日志输出, 转给 android.util.Log。不带tag的方法用默认tag。
 */
public class EvLog {

    private static final String TAG = "EvLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}

/*
 * Reads display width, height and density from the context's resources and converts dp to pixels.
 */
package com.cynonex.EvFramework.util.ui;

import android.content.Context;

/**
 * 屏幕尺寸(像素)与密度
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp 转 px, 四舍五入
     */
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncation rounds to nearest. 10dp at density 1.5 is 15.0 + 0.5 =
        // 15.5, giving 15, and 3dp at 1.5 is 4.5 + 0.5 = 5.0, giving 5.
        return (int) (dipValue * getScreenDensity(context) + 0.5f);
    }
}

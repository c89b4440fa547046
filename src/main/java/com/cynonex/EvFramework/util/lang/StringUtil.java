/*
 * Null-tolerant string checks and number parsing that return 0 instead of throwing.
 */
package com.cynonex.EvFramework.util.lang;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 转成整数, null、空串或不是数字时返回0
     */
    public static int toInt(String str) {
        try {
            // A null str throws NullPointerException at trim, and the catch-all turns it into 0
            // like any parse error.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 转成浮点数, null、空串或不是数字时返回0; 金额前的货币符号不算在内, 如 "¥108" 为108
     */
    public static float toFloat(String str) {
        try {
            // The regex strips one leading currency symbol (Unicode category Sc) and any spaces
            // after it, so "$ 12.5" becomes "12.5".
            return Float.parseFloat(str.trim().replaceFirst("^\\p{Sc}\\s*", ""));
        } catch (Exception e) {
            return 0f;
        }
    }
}

/*
 * Holds one SharedPreferences instance, chosen in the constructor as the app default file or a
 * named private file, and offers string and boolean get and set by key. Each setter opens its own
 * editor and commits synchronously, so the value is stored before the call returns.
 */
package com.cynonex.EvFramework.util.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 的读写。写入null的字符串等于删除该键, 再读时得到默认值。
 */
public class SharePreferenceUtil {

    private SharedPreferences sp;

    /**
     * 使用应用默认的配置文件
     */
    public SharePreferenceUtil(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 使用指定名称的配置文件
     */
    public SharePreferenceUtil(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setValue(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void setValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}

/*
 * Shows toasts with a custom inflated layout. The three public entry points differ only in where
 * the text comes from and in duration. All go through show, which builds a new Toast each time.
 */
package com.cynonex.EvFramework.util.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.common_staticlibrary.R;

/**
 * 自定义样式(toast_view)的Toast。文本为null时不显示。
 */
public class ToastUtils {

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        // Null text is ignored; an empty string still shows an empty toast.
        if (text == null) {
            return;
        }
        // Inflated without a parent, because setView makes the Toast the view's owner.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView tvText = (TextView) view.findViewById(R.id.toast_text);
        tvText.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}

/*
 * Modal progress dialog built only through the static show factory. show inflates the HUD layout,
 * fills or hides the message, applies the cancel settings, centres the window and shows it. The
 * spinner is an AnimationDrawable background, started from onWindowFocusChanged once the window is
 * attached.
 */
package com.cynonex.EvFramework.EvUIKit.view.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common_staticlibrary.R;

/**
 * 模态进度框: 居中的转圈动画加一行文字(common_evprogress_hud)。
 */
public class EvProgressHUD extends Dialog {

    private EvProgressHUD(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 创建并显示进度框
     * 
     * @param message 提示文字, 为空时只显示动画
     * @param indeterminate 进度不确定; 本进度框只有转圈动画, 不显示具体进度
     * @param cancelable 返回键能否关闭
     * @param cancelListener 关闭时的回调, 可为null
     */
    public static EvProgressHUD show(Context context, CharSequence message, boolean indeterminate,
            boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The private constructor forces callers through show, so the layout is set before
        // onWindowFocusChanged looks up the spinner view.
        EvProgressHUD dialog = new EvProgressHUD(context, R.style.EvStyleProgressHUD);
        dialog.setContentView(R.layout.common_evprogress_hud);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.message);
        // With null or empty text the message view is removed from layout, leaving only the
        // spinner.
        if (message == null || message.length() == 0) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost, and each time casts the
        // spinner background to AnimationDrawable and starts it.
        super.onWindowFocusChanged(hasFocus);
        // 动画要在窗口显示后才能启动
        ImageView spinner = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable animation = (AnimationDrawable) spinner.getBackground();
        animation.start();
    }
}

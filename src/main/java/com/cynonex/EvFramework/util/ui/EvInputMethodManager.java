/*
 * Hides the soft keyboard for a whole activity using the decor view's window token, so it works
 * whichever child view holds focus.
 */
package com.cynonex.EvFramework.util.ui;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class EvInputMethodManager {

    /**
     * 收起该Activity窗口上的软键盘
     */
    public static void hideInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}

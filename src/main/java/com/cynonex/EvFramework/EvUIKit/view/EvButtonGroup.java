/*
 * Gives each added button its insertion index as an id and routes its clicks through
 * onButtonClicked to one optional listener. Subclasses override onButtonClicked to act before the
 * listener is told.
 */
package com.cynonex.EvFramework.EvUIKit.view;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

/**
 * 一组按钮。加入的按钮按加入顺序编号 0, 1, 2 ..., 点击时把编号交给监听器。
 */
public class EvButtonGroup {

    public interface OnButtonClickListener {
        void onButtonClick(int buttonId, EvButtonGroup buttonGroup);
    }

    protected final List<EvButton> buttons = new ArrayList<EvButton>();

    private OnButtonClickListener onButtonClickListener;

    /**
     * 加入按钮并接管它的点击事件(会替换按钮原有的OnClickListener)
     */
    public void addButton(EvButton button) {
        // The id is the list size before adding, captured by the click listener, so the first
        // button is 0. Adding the same button twice replaces its listener, so it reports the newer
        // id while the list holds it twice.
        final int buttonId = buttons.size();
        buttons.add(button);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onButtonClicked(buttonId);
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    protected void onButtonClicked(int buttonId) {
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(buttonId, this);
        }
    }
}

/*
 * Tab behaviour on top of EvButtonGroup: a click checks only the clicked button and unchecks all
 * others, then the listener is notified.
 */
package com.cynonex.EvFramework.EvUIKit.view;

/**
 * Tab按钮组: 点击的按钮被选中, 其余按钮取消选中, 然后通知监听器。
 */
public class EvTabButtonGroup extends EvButtonGroup {

    @Override
    protected void onButtonClicked(int buttonId) {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(i == buttonId);
        }
        super.onButtonClicked(buttonId);
    }
}

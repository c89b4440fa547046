/*
 * Button that paints one extra drawable centred on top of its normal content and exposes a checked
 * flag through the drawable-state mechanism. setChecked calls refreshDrawableState, which reaches
 * onCreateDrawableState to append state_checked. drawableStateChanged then passes the new state to
 * the icon, so a stateful icon selector follows the button. onDraw draws the icon after the
 * superclass, so it appears above text and background.
 */
package com.cynonex.EvFramework.EvUIKit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按钮: 可在中间画一个图标(setIcon), 并有选中状态(setChecked), 选中时背景等drawable取 state_checked。
 */
public class EvButton extends Button {

    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

    private Drawable mIcon;

    private boolean mChecked = false;

    public EvButton(Context context) {
        super(context);
    }

    public EvButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置居中显示的图标, null 表示去掉图标
     */
    public void setIcon(Drawable icon) {
        mIcon = icon;
        // Syncs a stateful icon at once, because drawableStateChanged only runs on the next state
        // change.
        if (mIcon != null && mIcon.isStateful()) {
            mIcon.setState(getDrawableState());
        }
        invalidate();
    }

    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room for state_checked in the
        // returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mIcon != null && mIcon.isStateful()) {
            mIcon.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIcon != null) {
            // 没有固有尺寸的图标铺满按钮
            int w = mIcon.getIntrinsicWidth() > 0 ? mIcon.getIntrinsicWidth() : getWidth();
            int h = mIcon.getIntrinsicHeight() > 0 ? mIcon.getIntrinsicHeight() : getHeight();
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            mIcon.setBounds(left, top, left + w, top + h);
            mIcon.draw(canvas);
        }
    }
}

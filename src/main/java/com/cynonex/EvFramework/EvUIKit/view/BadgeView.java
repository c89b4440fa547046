/*
 * Wraps an existing view in a new FrameLayout so a small TextView can sit over one of its corners.
 * The constructor puts the container into the target's old slot, with the same index and layout
 * params. It then stacks the target, filling the container, with this badge on top. The position
 * and margin setters store their values and call applyLayout, which rebuilds the badge's
 * FrameLayout params from them. show and hide only switch visibility, and the badge starts GONE.
 */
package com.cynonex.EvFramework.EvUIKit.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynonex.EvFramework.util.ui.ScreenUtils;

/**
 * 角标: 盖在目标View上的一个TextView。构造时把目标View放进一个FrameLayout(占用目标原来的位置和布局参数),
 * 角标作为该FrameLayout的第二个子View。目标必须已经在一个ViewGroup中。初始为隐藏, show 后显示。
 */
public class BadgeView extends TextView {

    /**
     * Corner codes accepted by setBadgePosition; any other value takes the top-right branch in
     * applyLayout.
     */
    private static final int POSITION_TOP_LEFT = 1;
    private static final int POSITION_TOP_RIGHT = 2;
    private static final int POSITION_BOTTOM_LEFT = 3;
    private static final int POSITION_BOTTOM_RIGHT = 4;

    private int badgePosition = POSITION_TOP_RIGHT;

    /** 水平、垂直边距, 单位dp */
    private int horizontalMargin = 0;
    private int verticalMargin = 0;

    /**
     * The target must already have a ViewGroup parent; for a detached view getParent returns null
     * and indexOfChild throws a NullPointerException. Index and params are read before removeView
     * so the container takes exactly the target's place. For example, a target at index 2 of a
     * LinearLayout leaves the container at index 2 with the same weight.
     */
    public BadgeView(Context context, View target) {
        super(context);
        setVisibility(View.GONE);

        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);

        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target so it is drawn above it.
        container.addView(this);
        applyLayout();
    }

    /**
     * @param position POSITION_TOP_LEFT .. POSITION_BOTTOM_RIGHT
     */
    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyLayout();
    }

    /**
     * 角标离目标边缘的距离(dp)
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
        applyLayout();
    }

    /**
     * @param animate true 时淡入
     */
    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyLayout() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are converted from dp on every call, so 4dp at density 2.0 becomes 8px. Each
        // margin goes only on the two sides that face the chosen corner.
        int h = ScreenUtils.dip2px(getContext(), horizontalMargin);
        int v = ScreenUtils.dip2px(getContext(), verticalMargin);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.setMargins(h, v, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.setMargins(h, 0, 0, v);
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp.setMargins(0, 0, h, v);
                break;
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.setMargins(0, v, h, 0);
                break;
        }
        setLayoutParams(lp);
    }
}

/*
 * Receives the wheel as argument when its scrolling starts and when it finishes.
 */
package com.cynonex.zhanggui.widget.dateWheel.listener;

import com.cynonex.zhanggui.widget.dateWheel.WheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}

/*
 * Supplies wheel items as strings by index, with their count and maximum length.
 */
package com.cynonex.zhanggui.widget.dateWheel.adapter;

public interface WheelAdapter {

	// Number of items
	public int getItemsCount();

	public String getItem(int index);

	public int getMaximumLength();
}

/*
 * Maps index i to the decimal text of minValue + i and gives null outside 0..count-1, which
 * WheelView draws as nothing.
 */
package com.cynonex.zhanggui.widget.dateWheel.adapter;

/**
 * The numbers min..max, both included; index 0 is min.
 */
public class NumericWheelAdapter implements WheelAdapter {

	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		// With min 1 and max 12 that is 12 items.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return Integer.toString(minValue + index);
		}
		return null;
	}

	@Override
	public int getMaximumLength() {
		// Width of the longer end in characters, counting a minus sign: -5..3 gives 2.
		return Math.max(Integer.toString(minValue).length(), Integer.toString(maxValue).length());
	}
}

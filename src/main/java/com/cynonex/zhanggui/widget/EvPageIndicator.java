/*
 * Shows a row of dots, one per page, with the dot at the current position in the highlight
 * drawable and the rest in the normal one. setCount rebuilds every dot view and selects the first
 * dot, while setCurrentPosition only swaps backgrounds on the views kept in viewLists.
 */
package com.cynonex.zhanggui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynonex.zhanggui.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class EvPageIndicator extends LinearLayout {
	private int count;
	private int currentPosition;
	private boolean isHide = false;
	private boolean isHideWhenOneCount = true;
	private Context context;

	private int height, width;

	private int margin;

	private Drawable normalDrawable, selectedDrawable;

	/**
	 * Holds the dot views in child order; setupViews clears it together with the children, so
	 * index i stays the i-th dot.
	 */
	private List<View> viewLists = new ArrayList<View>();

	public EvPageIndicator(Context context) {
		super(context);
		init(context);
	}

	public EvPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		normalDrawable = getResources().getDrawable(R.drawable.guide_pageindicate_nor);
		selectedDrawable = getResources().getDrawable(R.drawable.guide_pageindicate_hl);
		height = 15;
		width = 15;
		margin = 2;
		count = 1;
		setupViews();
	}

	private void setupViews() {
		viewLists.clear();
		removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView indicator = new ImageView(context);
			viewLists.add(indicator);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
			// Margin goes only between dots, so three 15 px dots take 3×15 + 2×2 = 49 px of width.
			if (i != count - 1)
				layoutParams.rightMargin = margin;
			indicator.setLayoutParams(layoutParams);
			indicator.setBackground(normalDrawable);
			addView(indicator);
		}
		setCurrentPosition(0);
		// INVISIBLE keeps the row's space in the layout. A single dot is shown only when
		// setHideWhenOneCount(false) was called before setCount.
		if ((count == 1 && isHideWhenOneCount) || isHide)
			setVisibility(View.INVISIBLE);
		else
			setVisibility(View.VISIBLE);
	}

	public void setCurrentPosition(int position) {
		currentPosition = position;
		if (currentPosition < 0) {
			currentPosition = 0;
		}
		// Clamps into 0..count-1: with 3 dots, 5 becomes 2 and -1 becomes 0.
		if (currentPosition > count - 1) {
			currentPosition = count - 1;
		}
		for (int i = 0; i < count; i++) {
			viewLists.get(i).setBackground(normalDrawable);
		}
		viewLists.get(currentPosition).setBackground(selectedDrawable);
	}

	public void setCount(int count) {
		// Zero or negative counts become one dot, which stays hidden unless hiding on one dot was
		// turned off.
		this.count = count <= 0 ? 1 : count;
		currentPosition = 0;
		setupViews();
	}

	/**
	 * Only stores the drawables; the dots show them after the next setCurrentPosition or setCount.
	 */
	public void setDotDrawableID(int normalResourceID, int hightlightResourceID) {
		normalDrawable = getResources().getDrawable(normalResourceID);
		selectedDrawable = getResources().getDrawable(hightlightResourceID);
	}

	public void setHideWhenOneCount(boolean isHideWhenOneCount) {
		this.isHideWhenOneCount = isHideWhenOneCount;
	}
}

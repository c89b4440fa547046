/*
 * Adds nothing to GridView; it only supplies the code and XML constructors.
 */
package com.cynonex.zhanggui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of the query hub's report and analysis tiles. The tiles keep their order: the fragments
 * map a position straight onto their list.
 */
public class DragSortGridView extends GridView {

	public DragSortGridView(Context context) {
		super(context);
	}

	/**
	 * This constructor is the one used when the view is inflated from an XML layout.
	 */
	public DragSortGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Adds nothing to OtherGridView. It inherits the measuring that reports the full height of every
 * row, and both constructors pass straight through.
 */
package com.cynonex.zhanggui.widget.drag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid of the chosen shortcuts (adapter: DragAdapter). A tap moves a tile to the other grid;
 * like OtherGridView it is as tall as all its rows.
 */
public class DragGridView extends OtherGridView {

	public DragGridView(Context context) {
		super(context);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

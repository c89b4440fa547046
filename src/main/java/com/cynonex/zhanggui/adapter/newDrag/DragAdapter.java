/*
 * Shows each UserShutcut as a plain grey text tile. The caller can append an item, or remove one
 * in two steps: setRemove records a position and remove deletes it from the shared list. None of
 * these calls notifies the grid itself.
 */
package com.cynonex.zhanggui.adapter.newDrag;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.zhanggui.adapter.EvBaseAdapter;
import com.cynonex.zhanggui.bean.UserShutcut;

import java.util.List;

/**
 * Tiles of the chosen shortcuts. Every change goes into the list given to the constructor,
 * because ShutcutMenuHomeActivity saves that very list.
 */
public class DragAdapter extends EvBaseAdapter<UserShutcut> {

	/** 待删除的位置, remove() 用 */
	private int removePosition = -1;

	public DragAdapter(Context context, List<UserShutcut> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tile = (TextView) convertView;
		if (tile == null) {
			// Converts 10 dp to pixels for this display, e.g. 20 px at density 2.
			int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
					context.getResources().getDisplayMetrics());
			tile = new TextView(context);
			tile.setGravity(Gravity.CENTER);
			tile.setPadding(pad, pad, pad, pad);
			tile.setSingleLine(true);
			tile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tile.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			tile.setBackgroundColor(Color.rgb(0xF0, 0xF0, 0xF0));
		}
		// Only the caption changes per position; a recycled tile keeps the styling it was given
		// when it was made.
		tile.setText(getItem(position).getCaption());
		return tile;
	}

	public void addItem(UserShutcut item) {
		mList.add(item);
	}

	public void setRemove(int position) {
		removePosition = position;
	}

	/** 删除 setRemove 指定的位置 */
	public void remove() {
		// Removes by index, not by object, then resets the pending position so one setRemove
		// serves one remove.
		mList.remove(removePosition);
		removePosition = -1;
	}

}

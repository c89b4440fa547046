/*
 * Reuses DragAdapter unchanged for a second list, so its tiles, addItem and two-step remove act on
 * the list passed in.
 */
package com.cynonex.zhanggui.adapter.newDrag;

import android.content.Context;

import com.cynonex.zhanggui.bean.UserShutcut;

import java.util.List;

/**
 * Tiles of the shortcuts not chosen yet: the same tiles, add and remove as DragAdapter.
 * Its grid does not reorder them.
 */
public class OtherAdapter extends DragAdapter {

	public OtherAdapter(Context context, List<UserShutcut> list) {
		super(context, list);
	}
}

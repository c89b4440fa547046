/*
 * Lists room options kept as maps with "ID" and "NAME" keys in a popup. It shows both texts and
 * marks, with a visible icon, the option whose ID equals the currentId given at construction.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.zhanggui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * @className：RoomPopAdapter
 */

public class RoomPopAdapter extends EvBaseAdapter<Map<String, String>> {
	Context context;
	ArrayList<Map<String, String>> optionList;

	String currentId = "";

	public RoomPopAdapter(Context context, List<Map<String, String>> list,String currentId) {
		super(context, list);
		this.context = context;
		// The caller must pass an ArrayList, since the list is cast to one here.
		this.optionList = (ArrayList<Map<String, String>>) list;
		this.currentId = currentId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.room_popwindow_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.optionId = (TextView) convertView
					.findViewById(R.id.common_popwindow_item_id);
			viewHolder.optionName = (TextView) convertView
					.findViewById(R.id.common_popwindow_item_text);
			convertView.setTag(viewHolder);
			// Assigned after setTag, which is harmless because the tag holds this same holder
			// object.
			viewHolder.image = convertView.findViewById(R.id.selected_icon);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.optionId.setText(optionList.get(position)
				.get("ID"));
		viewHolder.optionName.setText(optionList.get(position)
				.get("NAME"));
		// Every option map must contain an "ID" entry, because equals is called on it; the match
		// is exact text equality.
		if (optionList.get(position).get("ID").equals(currentId)) {
			viewHolder.image.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so option texts line up.
			viewHolder.image.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	static class ViewHolder {
		public TextView optionId;
		public TextView optionName;
		public View image;
	}
}

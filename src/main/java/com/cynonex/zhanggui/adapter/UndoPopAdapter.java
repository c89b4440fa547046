/*
 * Shows each string of the list as one TextView row of a popup list, reusing rows through a
 * ViewHolder tag.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.zhanggui.R;

import java.util.List;

public class UndoPopAdapter extends EvBaseAdapter<String> {

	public UndoPopAdapter(Context c, List<String> l) {
		super(c, l);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.undo_popwindow_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tvAreaName = (TextView) convertView.findViewById(R.id.undo_popwindow_list_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Set on every bind, so a recycled row never keeps an earlier item's text.
		viewHolder.tvAreaName.setText(getItem(position));
		return convertView;
	}

	static class ViewHolder {
		public TextView tvAreaName;
	}
}

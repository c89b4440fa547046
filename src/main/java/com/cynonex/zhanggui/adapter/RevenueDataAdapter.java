/*
 * Shows UserShutcut entries as cells with an image, caption and detail text, all built from one
 * shortcut_item layout. Every row reports the BaseAdapter default view type, so any recycled view
 * can serve any row. A holder cached in the view's tag gives direct access to its children. The
 * inflater is created once in the constructor from the given context.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.UserShutcut;

import java.util.ArrayList;
import java.util.List;

public class RevenueDataAdapter extends BaseAdapter {

	private List<UserShutcut> mShutcutItems;
	private LayoutInflater listContainer;
	private Context context;
	private static final String TAG = RevenueDataAdapter.class.getSimpleName();

	/**
	 * 取放Context
	 */
	public RevenueDataAdapter(final Context ctx,
			final ArrayList<UserShutcut> items) {
		context = ctx;
		listContainer = LayoutInflater.from(context);
		mShutcutItems = items;

	}

	@Override
	public int getItemViewType(final int position) {
		// Defers to BaseAdapter, which returns type 0 for every position.
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return 2;

	}

	@Override
	public int getCount() {
		return mShutcutItems.size();
	}

	@Override
	public Object getItem(final int position) {
		return mShutcutItems.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The id is the position itself, so it changes whenever entries move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ListItemViewHolder listItemViewHolder;
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.shortcut_item, null);
			listItemViewHolder = new ListItemViewHolder();
			listItemViewHolder.infoTitleTextView = (TextView) convertView
					.findViewById(R.id.infoTitle);
			listItemViewHolder.infoDetailTextView = (TextView) convertView
					.findViewById(R.id.infoDetail);
			listItemViewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.listImage);
			listItemViewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.listIcon);

			convertView.setTag(listItemViewHolder);
		} else {
			// Marks the reused cell to be measured and laid out again on the next layout pass,
			// before it is given new content.
			convertView.forceLayout();
			listItemViewHolder = (ListItemViewHolder) convertView
					.getTag();
		}

		// Image, caption and detail are all rewritten on every bind, so a reused cell keeps
		// nothing from its earlier entry.
		listItemViewHolder.imageView.setBackgroundResource(mShutcutItems
				.get(position).getDrawableResource());
		listItemViewHolder.infoTitleTextView.setText(mShutcutItems.get(
				position).getCaption());
		listItemViewHolder.infoDetailTextView.setText(mShutcutItems.get(
				position).getDetail());

		return convertView;
	}

	private class ListItemViewHolder {

		public ImageView imageView;
		public TextView infoTitleTextView;
		public ImageView iconView;
		public TextView infoDetailTextView;
	}

}

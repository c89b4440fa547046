/*
 * Feeds UserShutcut entries to a list or grid. An entry whose ID is "-1" becomes an add button,
 * and every other entry becomes a shortcut cell with an image, caption and detail. getItemViewType
 * chooses between the two layouts, and getViewTypeCount tells the list there are two, so a
 * recycled view is handed back only for a row of its own type. Only shortcut cells carry a
 * ListItemViewHolder tag, and only those are filled with data on each bind.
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
import com.cynonex.zhanggui.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class DragViewAdapter extends BaseAdapter {

	private List<UserShutcut> mShutcutItems;
	private LayoutInflater listContainer;
	private Context context;
	/**
	 * View type ids must stay between 0 and getViewTypeCount()-1, which is why they are 0 and 1.
	 */
	private static int COMMON_BASE = 0;

	private static int COMMON_PLUS = 1;

	public DragViewAdapter(Context context, ArrayList<UserShutcut> userShutcut) {
		this.context = context;
		mShutcutItems = userShutcut;
	}

	@Override
	public int getItemViewType(final int position) {
		// For example, an entry with ID "-1" gets type 1 (add button) and an entry with ID "7"
		// gets type 0.
		return mShutcutItems.get(position).getID().equals("-1") ? COMMON_PLUS
				: COMMON_BASE;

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
		listContainer = LayoutInflater.from(context);
		ListItemViewHolder listItemViewHolder = null;
		final int TYPE = getItemViewType(position);
		if (convertView == null) {
			// 视图分类型
			if (TYPE == COMMON_PLUS) {
				convertView = listContainer.inflate(R.layout.shortcut_ic_add,
						null);
				// Set only once, when the view is inflated; it stays valid because add views are
				// reused only for add rows.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UIHelper.showShutcutHome(context);
					}
				});
			} else {
				convertView = listContainer.inflate(R.layout.shortcut_item,
						null);
				listItemViewHolder = new ListItemViewHolder();
				listItemViewHolder.infoTitleTextView = (TextView) convertView
						.findViewById(R.id.infoTitle);
				listItemViewHolder.infoDetailTextView = (TextView) convertView
						.findViewById(R.id.infoDetail);
				listItemViewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.listImage);
				convertView.setTag(listItemViewHolder);
			}
		} else {
			// An add view carries no tag, so the holder is read only for shortcut rows.
			if (TYPE == COMMON_BASE) {
				listItemViewHolder = (ListItemViewHolder) convertView.getTag();
			}
		}

		// 为视图类型设置特定的位置及相应数据源
		if (TYPE == COMMON_BASE) {
			listItemViewHolder.imageView.setBackgroundResource(mShutcutItems
					.get(position).getDrawableResource());
			listItemViewHolder.infoTitleTextView.setText(mShutcutItems.get(
					position).getCaption());
			listItemViewHolder.infoDetailTextView.setText(mShutcutItems.get(
					position).getDetail());
		}
		return convertView;
	}

	private class ListItemViewHolder {

		public ImageView imageView;
		public TextView infoTitleTextView;
		public TextView infoDetailTextView;
	}

}

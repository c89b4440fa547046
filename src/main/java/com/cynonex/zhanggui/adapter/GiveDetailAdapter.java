/*
 * Shows a list of Order rows, each with the item name, quantity, price with unit and total amount.
 * It uses the inherited inflater and a ViewHolder cached in each row view.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @类描述：列表适配器
 */

public class GiveDetailAdapter extends EvBaseAdapter<Order> {
	/**
	 * Holds the same list given to the base class; initViewData reads rows from it by position.
	 */
	List<Order> list = new ArrayList<Order>();
	Context context;

	public GiveDetailAdapter(Context c, List<Order> l) {
		super(c, l);
		list = l;
		context = c;
	}

	/**
	 * List中的数据改变时，在获取UI View实例时优先判断使用本地缓存的ViewHolder类及ArrayList实现
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.undo_give_detail_list_item, null);
			viewHolder.matterName = (TextView) convertView
					.findViewById(R.id.matter_name);
			viewHolder.matterCount = (TextView) convertView
					.findViewById(R.id.matter_count);
			viewHolder.matterPrice = (TextView) convertView
					.findViewById(R.id.matter_price);
			viewHolder.matterTotalPrice = (TextView) convertView
					.findViewById(R.id.matter_totalPrice);
			// Caching the holder lets reused rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		initViewData(position, viewHolder);

		return convertView;
	}

	/**
	 * All four fields are written on every bind, so a reused row never keeps values from an
	 * earlier order.
	 */
	private void initViewData(int position, ViewHolder viewHolder) {
		Order order = list.get(position);
		viewHolder.matterName.setText(order.getMatterName());
		viewHolder.matterCount.setText(order.getSellNum());
		viewHolder.matterPrice.setText(order.getPriceAndUnit());
		viewHolder.matterTotalPrice.setText(order.getSellMoney());
	}

	static class ViewHolder {
		TextView matterName;
		TextView matterCount;
		TextView matterPrice;
		TextView matterTotalPrice;
	}
}

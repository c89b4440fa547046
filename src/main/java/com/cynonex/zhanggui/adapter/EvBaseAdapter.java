/*
 * Serves a caller-owned List to a ListView or GridView: getCount and getItem read it live, so
 * edits show after notifyDataSetChanged, and subclasses build rows in getView with the shared
 * inflater.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter base. The list is kept by reference: callers change it and then call
 * notifyDataSetChanged. Subclasses write getView only.
 */
public abstract class EvBaseAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater layoutInflater;
	protected List<T> mList;

	// 构造时不调用可被子类重写的方法(RoomsAdapter 的 getCount 用到 super() 之后才赋值的字段)
	public EvBaseAdapter(Context context, List<T> list) {
		this.context = context;
		this.mList = list;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift whenever items are added or removed.
		return position;
	}
}

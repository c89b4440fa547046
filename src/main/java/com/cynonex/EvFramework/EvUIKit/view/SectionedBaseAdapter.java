/*
 * Flattens sections into one ListView position space, where each section gives one header row
 * followed by its item rows. The position lookups walk the sections from zero on every call, so
 * each costs time linear in the section count. getView, getItem, getItemId and getItemViewType use
 * them to turn a flat position into (section, index) before calling the abstract per-section
 * methods. Header view types are numbered after the item types, so headers and items never share a
 * recycled view.
 */
package com.cynonex.EvFramework.EvUIKit.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的适配器, 配合 EvPinnedHeaderListView 使用。
 * 列表中每组先是一行组头, 接着是该组的各行; 子类只需按 (组, 组内位置) 提供数据和View。
 * 例: 两组各有2行和1行时, 列表位置 0=组0头, 1=组0第0行, 2=组0第1行, 3=组1头, 4=组1第0行。
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * 组内各行的View类型, 取值 0 .. getItemViewTypeCount()-1
     */
    public int getItemViewType(int section, int position) {
        return 0;
    }

    public int getItemViewTypeCount() {
        return 1;
    }

    /**
     * 组头的View类型, 取值 0 .. getSectionHeaderViewTypeCount()-1
     */
    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionHeaderViewTypeCount() {
        return 1;
    }

    /**
     * 列表位置所在的组
     */
    public int getSectionForPosition(int position) {
        // Each section spans [start, start + 1 + count). With sections of 2 and 1 items, section 0
        // covers 0..2 and section 1 covers 3..4, so position 4 gives section 1. Positions at or
        // past getCount give -1.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + 1 + getCountForSection(section);
            if (position < end) {
                return section;
            }
            start = end;
        }
        return -1;
    }

    /**
     * 列表位置在组内的序号; 组头为 -1
     */
    public int getPositionInSectionForPosition(int position) {
        // Subtracting start and 1 puts the header at -1 and the first item at 0. In the example
        // above, position 2 gives 2 - 0 - 1 = 1. Out-of-range positions also return -1, so
        // isSectionHeader reports them as headers.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + 1 + getCountForSection(section);
            if (position < end) {
                return position - start - 1;
            }
            start = end;
        }
        return -1;
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getCountForSection(section);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // A header has no backing item, so it gets null here and id -1 below.
        if (isSectionHeader(position)) {
            return null;
        }
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        if (isSectionHeader(position)) {
            return -1;
        }
        return getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }

    /**
     * 组头的类型排在各行类型之后
     */
    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            // With 2 item types and 1 header type, item rows use 0 and 1 and headers use 2, which
            // matches getViewTypeCount of 3.
            return getItemViewTypeCount() + getSectionHeaderViewType(section);
        }
        return getItemViewType(section, getPositionInSectionForPosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return getItemViewTypeCount() + getSectionHeaderViewTypeCount();
    }
}

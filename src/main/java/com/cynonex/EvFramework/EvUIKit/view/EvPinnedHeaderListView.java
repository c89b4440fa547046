/*
 * ListView that, after drawing its rows, paints the current section's header at the top when the
 * adapter is a SectionedBaseAdapter. setAdapter records the sectioned adapter and drops the cached
 * header. dispatchDraw maps the first visible row to its section and gets a header view from the
 * adapter, reusing the cached one when the header type matches. It measures and lays out that view
 * by hand, because it is never added as a child. When the next section's header pushes into it,
 * the pinned header is drawn shifted up.
 */
package com.cynonex.EvFramework.EvUIKit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表: 当前第一行所在组的组头固定画在列表顶部; 下一组的组头滚上来时把它顶上去。
 * 适配器须是 SectionedBaseAdapter, 其他适配器按普通ListView显示。
 */
public class EvPinnedHeaderListView extends ListView {

    private SectionedBaseAdapter mAdapter;

    /** 正在固定显示的组头及其View类型, 类型相同时复用 */
    private View mPinnedHeader;
    private int mPinnedHeaderType = -1;

    public EvPinnedHeaderListView(Context context) {
        super(context);
    }

    public EvPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The cache is reset so a header view built by the old adapter is never passed as
        // convertView to the new one.
        mAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        mPinnedHeader = null;
        mPinnedHeaderType = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || getChildCount() == 0) {
            return;
        }
        // ListView header views are subtracted so first indexes the adapter. A negative value
        // means a ListView header is still on top, and nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= mAdapter.getCount()) {
            return;
        }
        int section = mAdapter.getSectionForPosition(first);
        int type = mAdapter.getSectionHeaderViewType(section);
        View header = mAdapter.getSectionHeaderView(section,
                type == mPinnedHeaderType ? mPinnedHeader : null, this);
        mPinnedHeader = header;
        mPinnedHeaderType = type;

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A positive fixed height in the header's layout params is used exactly; otherwise the
        // header is measured at its natural height.
        int heightSpec = (lp != null && lp.height > 0)
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // 下一组的组头已到顶部区域时, 固定的组头随之上移
        int offset = 0;
        int top = getPaddingTop();
        // Only the second visible child is checked. If it is a section header whose top is above
        // the pinned header's bottom, the offset is the negative overlap. Example: padding top 0,
        // header height 40 and next header top 25 give offset -15, so the pinned header is drawn
        // 15px higher.
        if (getChildCount() > 1 && first + 1 < mAdapter.getCount()
                && mAdapter.isSectionHeader(first + 1)) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < top + header.getMeasuredHeight()) {
                offset = nextTop - top - header.getMeasuredHeight();
            }
        }

        canvas.save();
        canvas.translate(getPaddingLeft(), top + offset);
        header.draw(canvas);
        canvas.restore();
    }
}

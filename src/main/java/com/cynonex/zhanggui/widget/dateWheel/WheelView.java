/*
 * Keeps a selected index plus a pixel offset under half a row, and turns every finger move, fling
 * frame and settle frame into doScroll. doScroll converts the accumulated pixels into whole-item
 * steps and a remainder. Drags are handled in onTouchEvent; flings go through the GestureDetector
 * to the Scroller, which the animator Runnable polls every 16 ms. When the Scroller finishes,
 * justify animates the remainder back to zero and only then tells scroll listeners the scroll is
 * over. Change listeners fire from changeItem only when the index really changes.
 */
package com.cynonex.zhanggui.widget.dateWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.cynonex.zhanggui.widget.dateWheel.adapter.WheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.listener.OnWheelChangedListener;
import com.cynonex.zhanggui.widget.dateWheel.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel over a WheelAdapter, drawn on its Canvas: the current item sits highlighted in
 * the middle band with the label after it. A drag or fling turns it; when it stops it settles on
 * the nearest item. Indexes are 0-based; a cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {

	/**
	 * Rows the measured height holds; onDraw draws one more above and below so rows scrolled in
	 * from the edges are not blank.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem = 0;
	private boolean cyclic = false;
	private String label;

	private final Paint itemPaint;
	private final Paint valuePaint;
	private final Paint labelPaint;
	private final Paint bandPaint;
	private final int itemHeight;
	private final int padding;

	/** 当前项离中线的像素, 向下为正, 不超过半行 */
	private int scrollingOffset = 0;
	private boolean scrolling = false;
	/**
	 * Finger y already turned into scroll. Each move consumes only whole pixels, so fractions
	 * carry over to the next event.
	 */
	private float lastTouchY;
	/**
	 * Scroller y already applied. Each animator frame applies only the difference, and it is reset
	 * to 0 before every fling or settle, because both start the Scroller at y 0.
	 */
	private int lastScrollY;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextSize(textSize);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setColor(0xFF999999);
		valuePaint = new Paint(itemPaint);
		valuePaint.setColor(0xFF222222);
		valuePaint.setFakeBoldText(true);
		labelPaint = new Paint(valuePaint);
		labelPaint.setTextAlign(Paint.Align.LEFT);
		bandPaint = new Paint();
		bandPaint.setColor(0x223F7FBF);
		// A row is two text heights (36 sp at 18 sp text) and padding is a third of the text size;
		// both are fixed at construction.
		itemHeight = (int) (textSize * 2);
		padding = (int) (textSize / 3);

		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				lastScrollY = 0;
				// The fling starts at y 0 with bounds so wide the Scroller never clamps. The
				// wheel's ends are enforced in doScroll, which force-finishes the Scroller there.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				postDelayed(animator, 16);
				// Returning true makes onTouchEvent skip its own justify on UP; the animator
				// justifies once the fling ends.
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// 新的项数放不下当前项时, 停在最后一项
		if (currentItem >= adapter.getItemsCount()) {
			changeItem(Math.max(adapter.getItemsCount() - 1, 0));
		}
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** 超出范围的 index: 循环时折回, 否则取最近的一端 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		index = cyclic ? wrap(index) : Math.max(0, Math.min(index, count - 1));
		// Stops any fling or settle and drops the offset so the new item lands exactly on the
		// centre line. An animator frame still posted then finds the Scroller finished and the
		// offset 0, so it only reports the scroll finished.
		scroller.forceFinished(true);
		scrollingOffset = 0;
		changeItem(index);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int wrap(int index) {
		int count = adapter.getItemsCount();
		// Java's % keeps the dividend's sign, so with 5 items -1 % 5 is -1 and the correction
		// gives 4. The count must not be 0.
		index %= count;
		return index < 0 ? index + count : index;
	}

	/**
	 * Listeners get the old and the new index; setting the same index calls none of them.
	 */
	private void changeItem(int index) {
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	/** 转动 delta 像素(向下为正); 每过半行换一项 */
	private void doScroll(int delta) {
		int count = adapter.getItemsCount();
		// Rounding, not truncating, keeps the remainder within half a row. With itemHeight 72,
		// offset 20 and delta 30, 50/72 rounds to 1, so the wheel steps back one item and the
		// offset becomes 50 - 72 = -22.
		int shift = Math.round((float) (scrollingOffset + delta) / itemHeight);
		int offset = scrollingOffset + delta - shift * itemHeight;
		int pos = currentItem - shift;
		if (cyclic) {
			pos = wrap(pos);
		} else if (pos < 0 || (pos == 0 && offset > 0)) {
			pos = 0;
			offset = 0;
			scroller.forceFinished(true);
		} else if (pos > count - 1 || (pos == count - 1 && offset < 0)) {
			pos = count - 1;
			offset = 0;
			scroller.forceFinished(true);
		}
		scrollingOffset = offset;
		changeItem(pos);
		invalidate();
	}

	/** 停下后回到最近一项的中线, 然后通知滚动结束 */
	private void justify() {
		if (scrollingOffset != 0) {
			lastScrollY = 0;
			// Scrolls by -offset over 200 ms through the same animator. When that ends, justify
			// runs again, finds the offset 0 and reports the finish, so every scroll ends through
			// this path.
			scroller.startScroll(0, 0, 0, -scrollingOffset, 200);
			postDelayed(animator, 16);
		} else {
			finishScrolling();
		}
	}

	private final Runnable animator = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				// Only the movement since the previous frame is applied, so no Scroller position
				// is counted twice.
				doScroll(y - lastScrollY);
				lastScrollY = y;
			}
			if (!scroller.isFinished()) {
				postDelayed(this, 16);
			} else {
				// A finished Scroller always leads to justify, which either starts a settle or
				// ends the scroll.
				justify();
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return super.onTouchEvent(event);
		}
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// A touch halts a running fling or settle at once, and the parent is asked not to take
			// over the vertical drag.
			scroller.forceFinished(true);
			removeCallbacks(animator);
			lastTouchY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// The cast truncates, so a 0.6 px move is ignored until the finger is a whole pixel
			// away from lastTouchY.
			int delta = (int) (event.getY() - lastTouchY);
			if (delta != 0) {
				startScrolling();
				doScroll(delta);
				lastTouchY += delta;
			}
			break;
		}
		// Every event goes to the GestureDetector. On an UP or CANCEL it did not take as a fling,
		// the wheel settles here; without this, a slow drag would stop between items.
		if (!gestureDetector.onTouchEvent(event)
				&& (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			justify();
		}
		// Always true so the rest of the gesture keeps arriving at this view.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxLength = adapter == null ? 2 : adapter.getMaximumLength();
		// Room for maxLength characters as wide as "0" plus four paddings; 2 characters when there
		// is no adapter yet. A label adds its own width and one more padding.
		float width = valuePaint.measureText("0") * maxLength + padding * 4;
		if (label != null) {
			width += labelPaint.measureText(label) + padding;
		}
		setMeasuredDimension(resolveSize((int) width, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		float centerX = getWidth() / 2f;
		int centerY = getHeight() / 2;
		// 文字竖直居中的基线偏移
		float textOffset = -(valuePaint.ascent() + valuePaint.descent()) / 2;
		// The band is one row tall and centred; it does not move with scrollingOffset.
		canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, bandPaint);

		// half is 3, so rows -3 to 3 are drawn. In a 5-row view the outer two are seen only while
		// the wheel is partway between items.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = wrap(index);
			} else if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text != null) {
				// Row i sits i rows from the centre, shifted by the offset. With itemHeight 72 and
				// offset -22, row 1 is drawn 50 px below the centre.
				float y = centerY + i * itemHeight + scrollingOffset + textOffset;
				canvas.drawText(text, centerX, y, i == 0 ? valuePaint : itemPaint);
			}
		}
		if (label != null) {
			String value = adapter.getItem(currentItem);
			// The value text is centred, so the label starts just right of its right half plus one
			// padding. It stays on the centre line while scrolling.
			float x = centerX + (value == null ? 0 : valuePaint.measureText(value) / 2) + padding;
			canvas.drawText(label, x, centerY + textOffset, labelPaint);
		}
	}
}

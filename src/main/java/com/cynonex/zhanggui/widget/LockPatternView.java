/*
 * Lays nine cells in a square 3x3 grid, turns touch points into cell hits and keeps the selected
 * cells, in order, in pattern. onDraw links them and, while the finger is down, draws a line to
 * the finger. Each new touch rebuilds pattern, and lifting the finger delivers a copy to the
 * listener. The drawing stays until the next touch or clearPattern.
 */
package com.cynonex.zhanggui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cynonex.zhanggui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势图案. Cells are numbered 0..8 row by row; a finger drawn across them selects each cell it
 * reaches once, and on lifting the finger the selected cells go to the listener in drawing order.
 */
public class LockPatternView extends View {

	public interface OnPatternListener {
		void onPatternDetected(List<Integer> pattern);
	}

	private final List<Integer> pattern = new ArrayList<Integer>();
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable cellDefault, cellTouched, cellPoint;
	private OnPatternListener listener;
	private boolean drawing;
	/**
	 * Last touch position, used only for the trailing line while drawing.
	 */
	private float touchX, touchY;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cellDefault = getResources().getDrawable(R.drawable.btn_code_lock_default_holo);
		cellTouched = getResources().getDrawable(R.drawable.btn_code_lock_touched_holo);
		cellPoint = getResources().getDrawable(R.drawable.indicator_code_lock_point_area_green_holo);
		linePaint.setColor(0xFF4CAF50);
		linePaint.setStrokeWidth(8);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void clearPattern() {
		pattern.clear();
		drawing = false;
		invalidate();
	}

	/** 图案转成字符串, 如 "0125", 用于保存和比较 */
	public static String patternToString(List<Integer> pattern) {
		// Cells are 0 to 8, one digit each, so [0, 1, 2, 5] gives "0125" and no separator is
		// needed.
		StringBuilder sb = new StringBuilder();
		for (Integer cell : pattern) {
			sb.append(cell);
		}
		return sb.toString();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 正方形
		int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		// Uses the smaller offered side for both width and height, so the grid is square.
		setMeasuredDimension(size, size);
	}

	private float centerX(int cell) {
		// Column is cell % 3 and row is cell / 3; at 300 px wide, cell 5 is column 2, centred at
		// 100 * 2.5 = 250.
		return getWidth() / 3f * (cell % 3 + 0.5f);
	}

	private float centerY(int cell) {
		return getHeight() / 3f * (cell / 3 + 0.5f);
	}

	/** 触点所在的格子, 不在任何格子的圆内时为 -1 */
	private int hitCell(float x, float y) {
		// Each cell's target is a circle of 0.4 cell widths, 40 px at 300 px. A point between
		// circles hits nothing, and a cell crossed between two move samples is not added.
		float radius = Math.min(getWidth(), getHeight()) / 3f * 0.4f;
		for (int cell = 0; cell < 9; cell++) {
			float dx = x - centerX(cell);
			float dy = y - centerY(cell);
			if (dx * dx + dy * dy <= radius * radius) {
				return cell;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pattern.clear();
				drawing = true;
				addCell(hitCell(touchX, touchY));
				break;
			case MotionEvent.ACTION_MOVE:
				addCell(hitCell(touchX, touchY));
				break;
			case MotionEvent.ACTION_UP:
				addCell(hitCell(touchX, touchY));
				drawing = false;
				if (!pattern.isEmpty() && listener != null) {
					// Hands over a copy so the listener can keep it after the view clears or
					// redraws its own list.
					listener.onPatternDetected(new ArrayList<Integer>(pattern));
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				clearPattern();
				break;
		}
		invalidate();
		// Returning true keeps the move and up events of this gesture coming to the view.
		return true;
	}

	private void addCell(int cell) {
		if (cell >= 0 && !pattern.contains(cell)) {
			pattern.add(cell);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 连线, 画到手指当前位置
		for (int i = 0; i < pattern.size(); i++) {
			int cell = pattern.get(i);
			if (i + 1 < pattern.size()) {
				int next = pattern.get(i + 1);
				canvas.drawLine(centerX(cell), centerY(cell), centerX(next), centerY(next), linePaint);
			} else if (drawing) {
				canvas.drawLine(centerX(cell), centerY(cell), touchX, touchY, linePaint);
			}
		}
		for (int cell = 0; cell < 9; cell++) {
			boolean selected = pattern.contains(cell);
			// Cells are drawn after the lines so they sit on top of them.
			drawCentered(canvas, selected ? cellTouched : cellDefault, cell);
			if (selected) {
				drawCentered(canvas, cellPoint, cell);
			}
		}
	}

	private void drawCentered(Canvas canvas, Drawable drawable, int cell) {
		// Squares each drawable at its intrinsic width, capped at one cell width.
		int half = Math.min(drawable.getIntrinsicWidth(), (int) (getWidth() / 3f)) / 2;
		int cx = (int) centerX(cell);
		int cy = (int) centerY(cell);
		drawable.setBounds(cx - half, cy - half, cx + half, cy + half);
		drawable.draw(canvas);
	}
}

/*
 * Draws a fixed-shape toggle in onDraw. CompoundButton keeps the checked state and flips it on a
 * tap. setChecked forces a repaint, so the track colour and the knob's side follow the state.
 * onMeasure asks for 52 by 30 dp unless the parent's spec decides otherwise.
 */
package com.cynonex.zhanggui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a tap toggles it (CompoundButton). Drawn as a rounded track, green when on and
 * grey when off, with a white knob on the right when on and on the left when off.
 */
public class UISwitchButton extends CompoundButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public UISwitchButton(Context context) {
		super(context);
	}

	public UISwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// Repaint after the state changes so the next onDraw picks the new track colour and knob
		// side.
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// resolveSize keeps the 52 by 30 dp request only where the spec allows it. At density 2
		// that asks for 104 by 60 px.
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		// r is half the height, so the track ends are full semicircles and the knob centre sits r
		// in from either edge. With h 60 the knob is at x 30 or w - 30, and its radius r - 3
		// leaves a 3 px rim of track around it.
		float r = h / 2;
		rect.set(0, 0, w, h);
		paint.setColor(isChecked() ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xCC, 0xCC, 0xCC));
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(isChecked() ? w - r : r, r, r - 3, paint);
	}
}

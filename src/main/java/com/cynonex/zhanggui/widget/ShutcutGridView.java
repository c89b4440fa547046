package com.cynonex.zhanggui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Moves never reach GridView, so the grid cannot be scrolled by dragging.
 */
public class ShutcutGridView extends GridView{

	public ShutcutGridView(Context context) {
		super(context);
	}
	
	public ShutcutGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ShutcutGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
    // only down, up and cancel events reach the grid; everything else (e.g. move) is swallowed
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        switch(ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            result = super.onTouchEvent(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            result = super.onTouchEvent( ev );
            break;
        // Multi-touch pointer actions also land here and are not forwarded.
        default:
            break;

        }
        return result;
    }
    
}

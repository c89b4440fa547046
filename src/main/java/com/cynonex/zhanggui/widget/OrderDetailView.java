/*
 * Draws a list of orders as text rows, with the material name at the left and a price line in a
 * second column, each row one font height below the last. Text size and column offsets are scaled
 * from a 480x800 reference by the smaller screen ratio, read through the Activity the view was
 * built with. setOrders copies the list and asks for both layout and redraw, since the
 * wrap-content height grows with the row count.
 */
package com.cynonex.zhanggui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.cynonex.zhanggui.bean.NewOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailView extends View {

    private int mTextColor = Color.BLACK;
	
	private float mTextSize;
	
	private int     mPriceColor = Color.GRAY;
	private ArrayList<NewOrder>   lstOrders;
	/**
	 * When nonzero, onDraw and measureHeight both use drawableSubOrder, so that drawable must be
	 * set whenever this is; setOrders resets both to none.
	 */
	private int     drawableResourceID;
	private BitmapDrawable   drawableSubOrder;
	private float   RATIO;
	private float   offsetName = 0.0f;
	private float   offsetPrice = 340.0f;
	
	public OrderDetailView(Context context) {
		super(context);
		init(context);	
	}
	
	public OrderDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	
	public OrderDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		lstOrders = new ArrayList<NewOrder>();
		RATIO = 1.0f;
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		int iScreenWidth = dm.widthPixels;
		int iScreenHeight = dm.heightPixels;
		
		// scale relative to a 480x800 reference screen
		float RATIOX = (float)iScreenWidth / 480.0f;
		float RATIOY = (float)iScreenHeight / 800.0f;
		// Example: a 720x1280 screen gives 1.5 and 1.6, so RATIO is 1.5, the text size 27 and the
		// price column offset 510.
		RATIO = Math.min(RATIOX, RATIOY);
		
		mTextSize = Math.round(18.0f*RATIO);
		mTextColor = Color.BLACK;
		drawableResourceID = 0;
		drawableSubOrder = null;
		// Scales the offsets in place, so this must run only once per view.
		offsetName = Math.round(offsetName * RATIO);
		offsetPrice = Math.round(offsetPrice * RATIO);
	}

	public void setOrders(List<NewOrder> lstOrders){
		this.lstOrders.clear();
		drawableResourceID = 0;
		drawableSubOrder = null;
		this.lstOrders.addAll(lstOrders);
		// Layout is requested as well as a redraw because measureHeight depends on the order
		// count.
		requestLayout();
		invalidate();
	}
	
	@Override 
	protected void onDraw(Canvas canvas) 
	{ 
		super.onDraw(canvas); 
		
	    float fTop = 0;
		if(lstOrders.size() == 0)
			return;

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG); 
	    p.setColor(mTextColor);
	    p.setTextSize(mTextSize);
	    p.setAntiAlias(true);
	    Paint.FontMetrics fm = p.getFontMetrics();
	    // Row height: a font span of 20.3 rounds up to 21, plus 2 gives 23, the same value
	    // getFontHeight returns.
	    float heightFont =  (int)(Math.ceil(fm.descent - fm.ascent) + 2); 
		if(drawableResourceID != 0){
			{
	        Paint paintImage = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paintImage.setAntiAlias(true);
			Bitmap  aBitmap = drawableSubOrder.getBitmap();
	        canvas.drawBitmap(aBitmap, 0, 0, paintImage);
			}
		}
	    float xName = 0;
	    xName = xName+offsetName;
	    float yName = fTop;
	    float xPrice = xName+offsetPrice;
	    
	    for(int i=0;i<lstOrders.size();i++){
	    	NewOrder aOrder = lstOrders.get(i);
	    	// Baselines advance by heightFont-2, so the first sits one rounded-up font span below
	    	// the top and later rows follow at that step, while measureHeight reserves two more
	    	// pixels per row.
	    	yName += heightFont-2;
			p.setColor(mTextColor);
	        canvas.drawText(aOrder.getMaterialName(), xName, yName, p);
			// For example, a price of 12.5, unit kg and quantity 3 gives "12.5/kg x 3".
			String priceString = aOrder.getSellPrice()+"/"+aOrder.getMaterialUnit()+" x "+aOrder.getOrderNum();
			p.setColor(mPriceColor);
			canvas.drawText(priceString, xPrice, yName, p);
	    }
	    
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = measureWidth(widthMode, widthSize);
		int height = measureHeight(heightMode, heightSize);
		/* 测量尺寸完或设定自定义view的宽和高，方法必须被执行 */
		 setMeasuredDimension(width, height);
	}
	
	private  int measureWidth(int widthMode, int widthSize) {
		int width;
		if (widthMode == MeasureSpec.EXACTLY) {
		        //match_parent或是具体尺寸时，返回的是view的尺寸大小
		        width = widthSize;
		} else {
		        // Without an exact size the view asks for 1000 px plus padding, capped to the
		        // parent's limit under AT_MOST, so with 720 px allowed it gets 720.
		        width = 1000;
		        width += (getPaddingLeft() + getPaddingRight());
		        //note 如果是包裹内容，那就在上述正常计算出来的尺寸和父容器允许的尺寸之间选择最小值。
		        if (widthMode == MeasureSpec.AT_MOST) 
		        {
		            width = Math.min(width, widthSize);
		        }
		}
		
		return width;
		}
	
	private int measureHeight(int heightMode, int heightSize) {
		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
		    height = heightSize;
		} else {
		    height = getFontHeight(mTextSize)*lstOrders.size();
		    height += (getPaddingTop() + getPaddingBottom());
		    int height2 = 0;
		    if(drawableResourceID != 0){
		    	height2 = drawableSubOrder.getIntrinsicHeight();
		    }
		    // The drawable's intrinsic height sets a minimum, since onDraw paints it at the
		    // top-left.
		    height = Math.max(height, height2);
		    if (heightMode == MeasureSpec.AT_MOST) {
		        //wrap_content模式下，需要考虑父容器的尺寸
		        height = Math.min(height, heightSize);
		    }
		}
		return height;
	}
	
	private int getFontHeight(float fontSize)
	{
	    Paint paint = new Paint();
	    paint.setTextSize(fontSize);
	    Paint.FontMetrics fm = paint.getFontMetrics();
	    return (int)(Math.ceil(fm.descent - fm.ascent) + 2);
	}
}

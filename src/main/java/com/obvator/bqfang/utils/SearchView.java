/*
 * An EditText that, while empty, draws a search icon followed by a fixed hint string, centred
 * together in the view. The constructor reads three styled attributes (icon size, hint colour,
 * hint text size) with density-based defaults and builds the paint from them. The icon drawable is
 * loaded when the view is attached to a window and dropped when detached, and onDraw paints icon
 * and hint over the normal content only while the text is empty.
 */
package com.obvator.bqfang.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obvator.bqfang.R;

public class SearchView extends EditText {

	private Paint paint;
	private float searchSize = 0;
	private float textSize = 0;
	private int textColor = Color.BLACK;
	private Drawable mDrawable;
    
	public SearchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		InitResource(context, attrs);
		// Must run after InitResource, since the paint takes the colour and size read there.
		InitPaint();
	}
	
	private void InitResource(Context context, AttributeSet attrs)
	{
		TypedArray array= context.obtainStyledAttributes(attrs, R.styleable.searchedit);
		
		float density = context.getResources().getDisplayMetrics().density;
		
		// Attributes are read by index 0, 1, 2 of the searchedit styleable. Defaults turn 16dp and
		// 12dp into pixels plus 0.5, so density 2 gives 32.5 and 24.5.
		searchSize = array.getDimension(0, density * 16 + 0.5f);
		textColor = array.getColor(1, 0xff848484);
		textSize = array.getDimension(2, density * 12 + 0.5f);
		
		array.recycle();
	}
	
	private void InitPaint()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		DrawSearchIcon(canvas);
	}
	
	private void DrawSearchIcon(Canvas canvas)
	{
		String str = "请输入经纪人姓名/手机号/店名称";
		if (this.getText().toString().length()==0) {
			float measureText = paint.measureText(str);
			float fontLeading = getFontLeading(paint);
			// x centres the combined width of icon, 8px gap and hint; y centres the icon
			// vertically. Example: width 400, icon 32, text 200 gives x = (400 - 32 - 200 - 8) / 2
			// = 80.
			float x = (this.getWidth() - searchSize - measureText - 8) / 2;
			float y = (this.getHeight() - searchSize) / 2;
			canvas.save();
			canvas.translate(this.getScrollX()+x, this.getScrollY()+y);
			// mDrawable stays null when loading failed or the view is detached, and then only the
			// hint text is drawn.
			if(mDrawable!=null)
			{
				mDrawable.draw(canvas);
			}
			canvas.drawText(str, this.getScrollX() + searchSize + 8,
					this.getScrollY() + this.getHeight()- (this.getHeight()-fontLeading)/2 - paint.getFontMetrics().bottom - y, paint);		
			// Restores the canvas saved above so the translation doesn't affect drawing after this
			// method.
			canvas.restore();
		}
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The null check makes loading happen once per attach, because onDetachedFromWindow clears
		// the field.
		if(mDrawable == null)
		{
			try {
				mDrawable = getContext().getResources().getDrawable(R.drawable.search);
				// The icon is a square of searchSize pixels, the same width used for the layout
				// arithmetic in DrawSearchIcon.
				mDrawable.setBounds(0, 0, (int)searchSize, (int)searchSize);
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if(mDrawable != null)
		{
			// Clearing the callback unhooks the drawable from this view before the reference is
			// dropped.
			mDrawable.setCallback(null);
			mDrawable = null;
		}
		super.onDetachedFromWindow();
	}
	
	/**
	 * 返回文字的行高（bottom - top）
	 * @param paint
	 * @return
	 */
	public float getFontLeading(Paint paint) { 
	     Paint.FontMetrics fm = paint.getFontMetrics(); 
	     return fm.bottom - fm.top; 
	}
	
}

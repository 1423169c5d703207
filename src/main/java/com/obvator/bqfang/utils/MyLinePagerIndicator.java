package com.obvator.bqfang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator of the home page: a rounded bar under the current title, filled with a
 * left-to-right gradient, that slides from title to title as the pager scrolls. The mode chooses
 * the bar width: 0 the whole title, 1 the title's text, 2 a fixed width set by setLineWidth,
 * centred under the title.
 */
public class MyLinePagerIndicator extends View implements IPagerIndicator {

    /** Bar as wide as the whole title view. */
    private static final int MODE_MATCH_EDGE = 0;
    /** Bar as wide as the title's content. */
    private static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private int mStartColor = 0xFFFF8C00;
    private int mEndColor = 0xFFFFFFFF;
    private int mPosition;
    private float mPositionOffset;

    public MyLinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setRoundRadius(float roundRadius) {
        this.mRoundRadius = roundRadius;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.mLineHeight = lineHeight;
        invalidate();
    }

    /** Colours at the left and right ends of the bar. */
    public void setGradientColors(int startColor, int endColor) {
        this.mStartColor = startColor;
        this.mEndColor = endColor;
        invalidate();
    }

    /** Bar width used in mode 2. */
    public void setLineWidth(float lineWidth) {
        this.mLineWidth = lineWidth;
        invalidate();
    }

    /** 0 whole title, 1 title content, 2 fixed width. */
    public void setMode(int mode) {
        this.mMode = mode;
        invalidate();
    }

    /** Distance of the bar's bottom from the view's bottom. */
    public void setYOffset(float yOffset) {
        this.mYOffset = yOffset;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        this.mPositionDataList = dataList;
        invalidate();
    }

    private float leftOf(PositionData data) {
        if (mMode == MODE_MATCH_EDGE) {
            return data.mLeft;
        } else if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        }
        return data.mLeft + (data.width() - mLineWidth) / 2f;
    }

    private float rightOf(PositionData data) {
        if (mMode == MODE_MATCH_EDGE) {
            return data.mRight;
        } else if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        }
        return data.mLeft + (data.width() + mLineWidth) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(last, mPosition)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(last, mPosition + 1)));
        // Slide between the current and the next title as the page moves.
        float left = leftOf(current) + (leftOf(next) - leftOf(current)) * mPositionOffset;
        float right = rightOf(current) + (rightOf(next) - rightOf(current)) * mPositionOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        mPaint.setShader(new LinearGradient(left, 0, right, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}

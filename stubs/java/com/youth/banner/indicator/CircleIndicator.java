// Stand-in for com.youth.banner.indicator.CircleIndicator (youth Banner 2.x): a centred row of
// dots, the current page's dot white, the others grey.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CircleIndicator extends View implements Indicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpace;
    private int mCount;
    private int mCurrent;
    private int mNormalColor = 0x88FFFFFF;
    private int mSelectedColor = 0xFFFFFFFF;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All dots share one fixed 3.5dp radius with fixed 5dp gaps in this stub, while the
        // library's CircleIndicator draws the selected dot larger and lets sizes be configured.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.getResources().getDisplayMetrics());
        mSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        mCount = count;
        mCurrent = currentPosition;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (mRadius * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace;
        float left = (getWidth() - total) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mSelectedColor : mNormalColor);
            canvas.drawCircle(left + mRadius + i * (mRadius * 2 + mSpace), getHeight() / 2f, mRadius, mPaint);
        }
    }
}

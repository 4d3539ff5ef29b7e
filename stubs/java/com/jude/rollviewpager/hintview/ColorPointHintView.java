// Stand-in for com.jude.rollviewpager.hintview.ColorPointHintView (RollViewPager): a row of dots,
// the current page's dot in the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.jude.rollviewpager.HintView;

/**
 * Dots are drawn straight on the canvas, 6dp wide with 6dp gaps, while the library's version is a
 * LinearLayout of ImageViews holding shape drawables.
 */
public class ColorPointHintView extends View implements HintView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int focusColor;
    private final int normalColor;
    private final float dot;
    private int length;
    private int current;
    private int gravity = Gravity.CENTER;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.dot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
    }

    @Override
    public void initView(int length, int gravity) {
        this.length = length;
        this.gravity = gravity;
        this.current = 0;
        setVisibility(length > 1 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (dot * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (length <= 0) {
            return;
        }
        float gap = dot;
        float total = length * dot + (length - 1) * gap;
        float start;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            start = dot;
        } else if (horizontal == Gravity.RIGHT) {
            start = getWidth() - dot - total;
        } else {
            start = (getWidth() - total) / 2f;
        }
        float cy = getHeight() / 2f;
        for (int i = 0; i < length; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(start + i * (dot + gap) + dot / 2f, cy, dot / 2f, paint);
        }
    }
}

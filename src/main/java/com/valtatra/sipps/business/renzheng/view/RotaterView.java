/*
 * Draws one colored arc that starts at the top and runs clockwise, inside a square view. onDraw
 * reads the stroke width and bounds that onMeasure sets; before a measure pass, strokeWidth is -1
 * and bounds are empty.
 */
package com.valtatra.sipps.business.renzheng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotaterView extends View {

    public int color = 0xffff0000;
    public int max = 100;
    public int progress = 10;
    public int strokeWidth = -1;


    public Paint paint = new Paint();
    public RectF bounds = new RectF();


    public RotaterView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawArc(bounds, -90, (float) progress / max * 360, false, paint);

        paint.reset();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int min = width > height ? height : width;

        setMeasuredDimension(min, min);
        // The stroke is one thirtieth of half the side: a 300 px side gives 300/2/30 = 5, and
        // bounds inset by 5 keep the stroke inside the view.
        strokeWidth = min/2/30;
        bounds.set(strokeWidth, strokeWidth, min - strokeWidth,
                min - strokeWidth);

    }


    /**
     * Unlike setProgress, this does not invalidate, so the new color appears only on the next
     * redraw.
     */
    public void setColour(int c) {
        color = c;
    }


    public void setProgress(int p) {
        progress = p;
        invalidate();
    }

}

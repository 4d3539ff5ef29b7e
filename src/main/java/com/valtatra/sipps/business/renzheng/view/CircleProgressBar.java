/*
 * Draws a progress ring: a black full circle with a colored arc over it that starts at the top and
 * sweeps clockwise by progress over max. onMeasure squares the view and rescales strokeWidth and
 * radius, and onDraw then uses them to place both shapes. setProgress redraws at once.
 */
package com.valtatra.sipps.business.renzheng.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.valtatra.sipps.R;

public class CircleProgressBar extends View {

    public int progress = 100;
    public int max = 100;
    public int strokeWidth = 20;
    public int radius = 75;
    public SweepGradient sweepGradient = null;

    public Paint paint = new Paint();
    public RectF bounds = new RectF();
    public final TextPaint textPaint = new TextPaint();
    public Bitmap circleBitmap = BitmapFactory.decodeResource(this.getResources(),R.mipmap.circle);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        sweepGradient = new SweepGradient(
                (getWidth()) / 2, (getHeight()) / 2,
                new int[] {Color.rgb(254, 154, 142), Color.rgb(63, 209, 228),
                        Color.rgb(220, 150, 142)}, null);

    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);


        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(radius+strokeWidth, radius + strokeWidth, radius, paint);


        paint.setColor(0xff3fd1e4);
        bounds.set(strokeWidth, strokeWidth, 2 * radius + strokeWidth,
                2 * radius + strokeWidth);
        // The float cast avoids integer division: progress 25 of max 100 gives 0.25 * 360 = 90
        // degrees, and -90 starts the arc at the top. max must not be 0.
        canvas.drawArc(bounds, -90, (float) progress / max * 360, false, paint);

        // Clears paint so that each draw sets its flags, color and style again.
        paint.reset();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int min = width > height ? height : width;

        // scale stroke and radius so that the ring fills half the side
        int total = strokeWidth + radius;
        int half = min / 2;

        if (half > 0 && total > 0) {
            // With the defaults 20 and 75 on a 300 px side, half is 150 and total 95, so integer
            // division gives strokeWidth 3000/95 = 31 and radius 11250/95 = 118. The fields keep
            // these values, so later passes scale from them.
            strokeWidth = strokeWidth * half / total;

            radius = half * radius / total;
        }


        setMeasuredDimension(min, min);
    }

    /**
     * Unlike setProgress, this does not invalidate, so a new max shows on the next redraw.
     */
    public void setMax(int m) {
        max = m;
    }


    public void setProgress(int p) {
        progress = p;
        invalidate();
    }

}

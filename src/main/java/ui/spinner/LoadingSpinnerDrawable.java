/*
 * Draws an animated loading spinner of twelve rounded bars arranged around the centre, fading from
 * faint to opaque. A ValueAnimator steps the rotation in 30-degree jumps and redraws the drawable
 * on each frame, while start and stop only touch the animator when its state needs changing.
 */
package ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends Drawable implements Animatable {
    public Paint paint;
    public int angle = 0;
    public Path path = new Path();
    public ValueAnimator animator;
    /**
     * Overall alpha from setAlpha, 0 to 255, used to scale the alpha of every bar.
     */
    private int alpha = 255;

    public LoadingSpinnerDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
        initAnimator();
    }

    private void initAnimator() {
        // Counts from 30 to 3600 over ten seconds, i.e. ten full turns or one turn a second, then
        // restarts from 30.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // snap the rotation to whole 30 degree steps
                angle = value / 30 * 30;
                invalidateSelf();
            }
        });
        animator.setDuration(10 * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    public int getHeight() {
        return getBounds().height();
    }

    public int getWidth() {
        return getBounds().width();
    }

    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        canvas.save();
        canvas.rotate(angle, width / 2, height / 2);
        // Bar thickness comes from the width: a width of 100 gives a radius of 5, and very small
        // widths still get 1.
        int circleRadius = Math.max(1, width / 20);
        for (int i = 0; i < 12; i++) {
            path.reset();
            // Each bar is a capsule along the right edge at mid-height: for width 100 it spans x
            // 75 to 95 and is 10 pixels thick.
            path.addCircle(width - circleRadius, height / 2, circleRadius, Path.Direction.CW);
            path.addRect(width - circleRadius * 5, height / 2 - circleRadius, width - circleRadius, height / 2 + circleRadius, Path.Direction.CW);
            path.addCircle(width - circleRadius * 5, height / 2, circleRadius, Path.Direction.CW);
            // Integer maths takes bar 0 to 85 and bar 11 to 255 at full alpha; with setAlpha(128)
            // bar 11 gets 128.
            paint.setAlpha((85 + i * 170 / 11) * alpha / 255);
            // The rotation builds up over the loop, so each bar is turned 30 degrees further than
            // the one before it.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void setAlpha(int i) {
        alpha = i;
        invalidateSelf();
    }

    /**
     * Calls after this point overwrite the alpha of the paint's color for every bar, so only the
     * RGB part of the color set here is seen.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void start() {
        if (!animator.isRunning())
            animator.start();
    }

    public void stop() {
        if (animator.isRunning())
            animator.cancel();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }
}

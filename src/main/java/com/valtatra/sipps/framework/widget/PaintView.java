package com.valtatra.sipps.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util2.UiUtil;

/**
 * A signature pad: the finger draws black strokes on a white pad. The listener hears of each
 * finished stroke; while a stroke is being drawn the pad counts as generating.
 */
public class PaintView extends View {

    /** Told when a stroke is finished. */
    public interface OnFinishPaintListener {
        void onFinishPaint();
    }

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishPaintListener listener;
    private boolean empty = true;
    private boolean generating;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(UiUtil.dpToPx(3));
        setBackgroundColor(Color.WHITE);
    }

    public void setOnFinishPaintListener(OnFinishPaintListener listener) {
        this.listener = listener;
    }

    /** True while nothing is drawn. */
    public boolean isEmpty() {
        return empty;
    }

    /** True while a stroke is being drawn and its result is not yet handed on. */
    public boolean isGenerating() {
        return generating;
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                generating = true;
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                empty = false;
                invalidate();
                if (listener != null) {
                    listener.onFinishPaint();
                }
                generating = false;
                return true;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}

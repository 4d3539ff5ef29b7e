// Stand-in for com.contrarywind.view.WheelView (Android-PickerView WheelView): a vertical wheel of
// text items; the item between the two divider lines is the current one. It is dragged or flung
// (scrollBy(velocityY)) and settles on the nearest item, then tells its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Only some of the library's setters exist here; there is no setGravity, setTypeface or divider
 * type or width setter.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop;
    private int itemsVisible = 9;
    private float lineSpacingMultiplier = 1.6f;
    private boolean isAlphaGradient;
    private String label;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;

    /** Scroll position in items: 2.0 means item 2 sits on the centre line. */
    private float position;
    private int selectedItem;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float lastY;
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        position = clampPosition(position);
        selectedItem = currentIndex();
        requestLayout();
        invalidate();
    }

    public final int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final void setCurrentItem(int currentItem) {
        scroller.abortAnimation();
        settling = false;
        position = clampPosition(currentItem);
        selectedItem = currentIndex();
        invalidate();
    }

    public final int getCurrentItem() {
        return currentIndex();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /**
     * The size is scaled as sp and any value is taken, while the library multiplies by display
     * density and ignores sizes of zero or less.
     */
    public final void setTextSize(float sizeSp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisible = visibleCount + 2;
        requestLayout();
    }

    /**
     * Any non-zero multiplier is kept as given, while the library clamps it to the range 1.0 to
     * 4.0.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Flings the wheel with the given vertical velocity (pixels per second), then settles. */
    public final void scrollBy(float velocityY) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        int start = (int) (position * h);
        int min = isLoop ? Integer.MIN_VALUE / 2 : 0;
        int max = isLoop ? Integer.MAX_VALUE / 2 : (int) ((count - 1) * h);
        scroller.fling(0, start, 0, (int) -velocityY, 0, 0, min, max);
        settling = true;
        postInvalidateOnAnimation();
    }

    // ---------------------------------------------------------------- internals

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private float clampPosition(float p) {
        int count = getItemsCount();
        if (isLoop || count == 0) {
            return Math.max(0, p);
        }
        return Math.max(0, Math.min(count - 1, p));
    }

    private int currentIndex() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        if (isLoop) {
            index %= count;
            if (index < 0) {
                index += count;
            }
            return index;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item instanceof IPickerViewData
                ? ((IPickerViewData) item).getPickerViewText() : item.toString();
        // The label is appended to every item's text, and so counts in the measured width, while
        // the library by default (isCenterLabel) draws it once beside the centre item.
        return label != null ? text + label : text;
    }

    private void settle() {
        float h = itemHeight();
        int target = Math.round(position);
        if (!isLoop) {
            target = Math.max(0, Math.min(Math.max(0, getItemsCount() - 1), target));
        }
        int from = (int) (position * h);
        int to = (int) (target * h);
        if (from != to) {
            scroller.startScroll(0, from, 0, to - from, 200);
            settling = true;
            postInvalidateOnAnimation();
        } else {
            position = target;
            settling = false;
            selected();
        }
    }

    /**
     * The listener is called at once, inside the settling step, while the library posts the call
     * with a short delay.
     */
    private void selected() {
        int index = currentIndex();
        selectedItem = index;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        float h = itemHeight();
        if (scroller.computeScrollOffset()) {
            position = clampPosition(scroller.getCurrY() / h);
            postInvalidateOnAnimation();
        } else {
            position = clampPosition(scroller.getCurrY() / h);
            float target = Math.round(position);
            if (Math.abs(position - target) * h > 1) {
                settle();
            } else {
                position = target;
                settling = false;
                selected();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (itemsVisible - 2));
        int width = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            width = Math.max(width, (int) paint.measureText(textOf(i)));
        }
        width += getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(1);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = itemsVisible / 2;
        int base = (int) Math.floor(position);
        for (int k = -half - 1; k <= half + 1; k++) {
            int index = base + k;
            if (isLoop) {
                index %= count;
                if (index < 0) {
                    index += count;
                }
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (base + k - position) * h;
            float distance = Math.abs(y - centerY);
            boolean center = distance < h / 2;
            int color = center ? textColorCenter : textColorOut;
            if (isAlphaGradient && !center) {
                float ratio = 1f - Math.min(1f, distance / (half * h + h / 2));
                color = (color & 0x00FFFFFF) | ((int) (alphaOf(color) * ratio) << 24);
            }
            paint.setColor(color);
            canvas.drawText(textOf(index), centerX, y + baselineShift, paint);
        }
    }

    private static int alphaOf(int color) {
        return color >>> 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                settling = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                position = clampPosition(position - dy / itemHeight());
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vy) > minFlingVelocity) {
                    scrollBy(vy);
                } else {
                    settle();
                }
                return true;
            }
            default:
                return true;
        }
    }
}

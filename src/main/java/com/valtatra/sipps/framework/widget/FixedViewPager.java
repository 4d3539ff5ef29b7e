/*
 * Wraps ViewPager with a canScroll switch checked in both touch hooks. When the switch is off, the
 * pager neither takes touches from its pages nor handles drags, while setCurrentItem still changes
 * pages.
 */
package com.valtatra.sipps.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be switched off, so pages change only through setCurrentItem. */
public class FixedViewPager extends ViewPager {

    private boolean canScroll = true;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on every touch event, so a change applies from the next event.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}

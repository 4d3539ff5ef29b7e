// Stand-in for com.jude.rollviewpager.RollPagerView (RollViewPager library, not served): a
// ViewPager that turns its pages every play delay, reports taps on a page, and shows a row of dots
// (a HintView) for the current page. A HintViewDelegate can take over how the dots are fed.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RollPagerView extends RelativeLayout {

    public interface HintViewDelegate {
        void setCurrentPosition(int position, HintView hintView);

        void initView(int length, int gravity, HintView hintView);
    }

    private final ViewPager viewPager;
    private final DotHintView hintView;
    private PagerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int delay = 0;
    private long touchDownTime;
    private float touchDownX, touchDownY;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HintViewDelegate hintViewDelegate = new HintViewDelegate() {
        @Override
        public void setCurrentPosition(int position, HintView hintView) {
            if (hintView != null) {
                hintView.setCurrent(position);
            }
        }

        @Override
        public void initView(int length, int gravity, HintView hintView) {
            if (hintView != null) {
                hintView.initView(length, gravity);
            }
        }
    };

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= adapter.getCount() ? 0 : next);
            }
            schedulePlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintView = new DotHintView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(hintView, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                hintViewDelegate.setCurrentPosition(position, hintView);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setHintViewDelegate(HintViewDelegate delegate) {
        this.hintViewDelegate = delegate;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                initHint();
            }
        });
        initHint();
        schedulePlay();
    }

    private void initHint() {
        hintViewDelegate.initView(adapter.getCount(), Gravity.CENTER, hintView);
        hintViewDelegate.setCurrentPosition(viewPager.getCurrentItem(), hintView);
    }

    /** Pages turn every delay milliseconds; 0 or less stops turning. */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        schedulePlay();
    }

    private void schedulePlay() {
        handler.removeCallbacks(playTask);
        if (delay > 0 && adapter != null && adapter.getCount() > 1) {
            handler.postDelayed(playTask, delay);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(playTask);
                touchDownTime = ev.getEventTime();
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (onItemClickListener != null && adapter != null && adapter.getCount() > 0
                        && ev.getEventTime() - touchDownTime < 500
                        && Math.abs(ev.getX() - touchDownX) < 20 && Math.abs(ev.getY() - touchDownY) < 20) {
                    onItemClickListener.onItemClick(viewPager.getCurrentItem());
                }
                schedulePlay();
                break;
            case MotionEvent.ACTION_CANCEL:
                schedulePlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    /** A row of dots: white for the current page, grey for the others. */
    private static class DotHintView extends LinearLayout implements HintView {
        private int current = -1;

        DotHintView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        @Override
        public void initView(int length, int gravity) {
            removeAllViews();
            current = -1;
            setGravity(gravity);
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < length && i < 50; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                lp.setMargins(size / 2, size, size / 2, size);
                dot.setBackground(dot(Color.GRAY));
                addView(dot, lp);
            }
        }

        @Override
        public void setCurrent(int position) {
            if (current >= 0 && current < getChildCount()) {
                getChildAt(current).setBackground(dot(Color.GRAY));
            }
            current = position;
            if (position >= 0 && position < getChildCount()) {
                getChildAt(position).setBackground(dot(Color.WHITE));
            }
        }

        private static GradientDrawable dot(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            return drawable;
        }
    }
}

// Stand-in for com.jude.rollviewpager.RollPagerView (RollViewPager): a ViewPager that moves to the
// next page every play delay, with a dot indicator at the bottom and a page-tap listener.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * setHintView is private here, while the library makes it public, and the library's pause and
 * resume are absent.
 */
public class RollPagerView extends RelativeLayout {

    /** Maps pager positions onto the hint view (a looping adapter folds them to real pages). */
    public interface HintViewDelegate {
        void setCurrentPosition(int position, HintView hintView);

        void initView(int length, int gravity, HintView hintView);
    }

    private final ViewPager mViewPager;
    private View mHintView;
    private PagerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mDelay;
    private final int mGravity = Gravity.CENTER;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mTouching;

    private HintViewDelegate mHintViewDelegate = new HintViewDelegate() {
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

    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getCount() > 1 && !mTouching && isShown()) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next >= mAdapter.getCount() ? 0 : next);
            }
            schedule();
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
            schedule();
        }
    };

    /**
     * No rollviewpager_ attributes are read from attrs, so the hint gravity is always centre and
     * the delay stays 0 until setPlayDelay.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mHintViewDelegate.setCurrentPosition(position, (HintView) mHintView);
            }
        });
        setHintView(new ColorPointHintView(context, Color.parseColor("#E3AC42"), Color.parseColor("#88FFFFFF")));
    }

    private void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = (View) hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        lp.bottomMargin = margin;
        addView(mHintView, lp);
        initHint();
    }

    public void setHintViewDelegate(HintViewDelegate delegate) {
        mHintViewDelegate = delegate;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        initHint();
        schedule();
    }

    /** Milliseconds between pages; 0 or less stops the auto play. */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        schedule();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void initHint() {
        if (mHintView != null) {
            mHintViewDelegate.initView(mAdapter == null ? 0 : mAdapter.getCount(), mGravity, (HintView) mHintView);
            mHintViewDelegate.setCurrentPosition(mViewPager.getCurrentItem(), (HintView) mHintView);
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mPlayNext);
        if (mDelay > 0 && isAttachedToWindow()) {
            mHandler.postDelayed(mPlayNext, mDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayNext);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                mTouching = false;
                if (mOnItemClickListener != null && mAdapter != null && mAdapter.getCount() > 0
                        && Math.abs(ev.getX() - mDownX) < mTouchSlop && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem());
                }
                schedule();
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                schedule();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}

// Stand-in for com.youth.banner.Banner (youth Banner 2.x): pages from a BannerAdapter in a
// ViewPager that loops to the next page every 3 s, an indicator at the bottom and a page-tap
// listener. The loop pauses while the owning activity is paused and stops when it is destroyed.
package com.youth.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;

/**
 * Pages sit in a ViewPager, not the library's ViewPager2, and there are no wrap-around copies. A
 * swipe stops at the first and last page, where the library by default loops on.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {

    private final ViewPager mViewPager;
    private BA mAdapter;
    private Indicator mIndicator;
    private OnBannerListener<T> mOnBannerListener;
    private static final long LOOP_TIME = 3000;
    private boolean mPaused;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (count > 1 && !mPaused) {
                int next = mViewPager.getCurrentItem() + 1;
                // From the last page the loop scrolls back to page 0, rather than on to a copy of
                // the first page.
                mViewPager.setCurrentItem(next >= count ? 0 : next);
            }
            start();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
            }
        });
    }

    public int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    /** Pauses the loop while the owning activity is paused and stops it when it is destroyed. */
    public Banner<T, BA> addBannerLifecycleObserver(Object owner) {
        // Only an Activity owner has any effect, tied to its resume and pause. The library takes
        // any LifecycleOwner and starts and stops the loop on that owner's start and stop.
        if (owner instanceof Activity) {
            final Activity activity = (Activity) owner;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                    if (a == activity) {
                        mPaused = false;
                        start();
                    }
                }

                @Override
                public void onActivityPaused(Activity a) {
                    if (a == activity) {
                        mPaused = true;
                        stop();
                    }
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        stop();
                        a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
        return this;
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getRealCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return ((RecyclerView.ViewHolder) object).itemView == view;
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Object instantiateItem(ViewGroup container, final int position) {
                BannerAdapter a = mAdapter;
                RecyclerView.ViewHolder holder = a.onCreateHolder(container, a.getItemViewType(position));
                a.onBindView(holder, a.getData(position), position, getRealCount());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBannerListener != null) {
                            mOnBannerListener.OnBannerClick(mAdapter.getData(position), position);
                        }
                    }
                });
                container.addView(holder.itemView);
                return holder;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(((RecyclerView.ViewHolder) object).itemView);
            }
        });
        if (mIndicator != null) {
            mIndicator.onPageChanged(getRealCount(), 0);
        }
        start();
        return this;
    }

    public Banner<T, BA> setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator.getIndicatorView());
        }
        mIndicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        addView(indicator.getIndicatorView(), lp);
        indicator.onPageChanged(getRealCount(), mViewPager.getCurrentItem());
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        return this;
    }

    /**
     * Touches don't stop the loop here; the library stops it on touch down and restarts it on
     * release.
     */
    public Banner<T, BA> start() {
        mHandler.removeCallbacks(mLoop);
        mHandler.postDelayed(mLoop, LOOP_TIME);
        return this;
    }

    public Banner<T, BA> stop() {
        mHandler.removeCallbacks(mLoop);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

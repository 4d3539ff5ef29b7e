/*
 * Shows a two-tab survey screen for the room and project passed in the launching intent. onCreate
 * reads those extras, then a single background thread reads the Date header of the API base URL
 * and records it with the local clock at that moment. A second task on the same thread hands view
 * setup to ToastUtils.postRunnable, so the views are built only after the time reading finishes or
 * fails. getServerTime turns the two recorded stamps into an estimated current server time. On
 * restart, each fragment that implements VoteCallback is told to submit.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.config.AppEnvironment;
import app.util2.ToastUtils;
import app.vote.adapter.VoteInfoPagerAdapter;
import app.vote.callbacks.VoteCallback;

public class InvestigationActivity extends BaseTitleActivity {

    public SegmentTabLayout segmentTab;
    public ViewPager viewPager;
    public VoteInfoPagerAdapter pagerAdapter;
    /**
     * Tab index equals pager page index: 0 is the to-do list, 1 the completed list.
     */
    public String[] tabTitles = new String[]{"待完成", "已完成"};
    public String roomNo;
    public String projectCode;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_vote_investigation;
    }

    /**
     * startTime is the server clock read from the response, endTime the local clock right after;
     * getServerTime uses only their difference.
     */
    public long startTime, endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("民意调查");
        readIntentExtras();
        syncServerTime();
    }

    // Reads the server's clock in the background, then builds the views on the UI thread
    private void syncServerTime() {
        // One thread runs the submitted tasks in order, so the view task below cannot start before
        // the time read returns.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                URL url = null;//取得资源对象
                URLConnection uc = null;
                try {
                    url = new URL(AppEnvironment.PRODUCT.getApiBaseUrl());
                    uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    startTime = uc.getDate(); //取得网站日期时间
                    endTime = System.currentTimeMillis();
                } catch (Exception e) {
                    // Both stamps are local here, so the offset is zero and getServerTime falls
                    // back to the device clock.
                    startTime = System.currentTimeMillis();
                    endTime = System.currentTimeMillis();
                } finally {
                    // Only HTTP connections can be disconnected; other URLConnection types are
                    // left as they are.
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
            }
        });
        // Queued behind the time read, so startTime and endTime are already set when initViews
        // runs.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                ToastUtils.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        initViews();
                    }
                });
            }
        });
        // Already queued tasks still run, but no new ones are accepted, so the thread ends after
        // the view task.
        executorService.shutdown();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            roomNo = getIntent().getStringExtra("roomNo");
            projectCode = getIntent().getStringExtra("projectCode");
        }
    }

    private void initViews() {
        segmentTab = findViewById(R.id.segmenttab);
        viewPager = findViewById(R.id.viewpager);

        segmentTab.setTabData(tabTitles);
        // This listener and the pager listener below keep the tab strip and the pages in step in
        // both directions.
        segmentTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.setAdapter(getPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                segmentTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
    }


    // Estimated server time: server time at sync plus local time elapsed since then
    public long getServerTime() {
        // Example: server said 1,000,000 when local was 1,000,300; at local 1,005,300 this returns
        // 1,000,000 + 5,000 = 1,005,000.
        return startTime + (System.currentTimeMillis() - endTime);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user comes back to this screen, so the visible fragments can reload their
        // lists.
        refreshFragments();
    }

    private void refreshFragments() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // An empty list means the views were never built, so there is nothing to refresh.
        if (fragmentList.isEmpty()) {
            return;
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            // Only fragments that implement VoteCallback are refreshed; any others in the manager
            // are skipped.
            if (fragment instanceof VoteCallback) {
                ((VoteCallback)fragment).submit();
            }
        }
    }

    public VoteInfoPagerAdapter getPagerAdapter() {
        // Built once and reused; roomNo and projectCode must already be read, which onCreate does
        // before syncing.
        if (pagerAdapter == null) {
            pagerAdapter = new VoteInfoPagerAdapter(getSupportFragmentManager(), roomNo, projectCode);
        }
        return pagerAdapter;
    }

    public static void start(Context context, String roomNo, String projectCode) {
        Intent intent = new Intent(context, InvestigationActivity.class);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("roomNo", roomNo);
        intent.putExtra("projectCode", projectCode);
        context.startActivity(intent);
    }
}

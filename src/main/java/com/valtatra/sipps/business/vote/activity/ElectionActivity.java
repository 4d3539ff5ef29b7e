/*
 * Hosts the "my elections" screen: a two-segment tab bar (待完成 / 已完成) kept in step with a ViewPager
 * whose pages come from DecisionsPagerAdapter. Selecting a tab moves the pager, and swiping the
 * pager moves the tab, so either control drives the other. When the activity is restarted after
 * being stopped, each attached fragment that implements VoteCallback has its submit() called.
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

import java.util.List;

import app.vote.adapter.DecisionsPagerAdapter;
import app.vote.callbacks.VoteCallback;

/*
 * 我的选举 列表页面
 * */
public class ElectionActivity extends BaseTitleActivity {

    /*
     * 初始化标题栏及页面
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("我的选举");
        initViews();
    }

    private ViewPager viewPager;
    private boolean pendingTabEnabled = true;
    private boolean finishedTabEnabled = true;
    private SegmentTabLayout tabLayout;
    private String[] tabTitles = new String[]{"待完成", "已完成"};
    private DecisionsPagerAdapter pagerAdapter;

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart() runs only when the activity comes back from the stopped state, for example
        // when a screen opened on top of it is closed. It does not run on the first start.
        refreshFragments();
    }

    private void refreshFragments() {
        // Takes the fragments the support fragment manager holds right now, which includes the
        // pager's pages once they have been added. An empty list means there is nothing to notify.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.isEmpty()) return;

        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            // Only fragments that implement VoteCallback get the call; any other fragment in the
            // manager is skipped.
            if (f instanceof VoteCallback) {
                VoteCallback callback = (VoteCallback) f;
                callback.submit();
            }
        }
    }

    /*
     * 跳转进入页面
     * */
    public static void start(Context context) {
        Intent starter = new Intent(context, ElectionActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /*
     * 标签页面部分
     * */
    private void initViews() {
        tabLayout = (SegmentTabLayout) findViewById(R.id.segmenttab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // 设置标签
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index equals the page index: 0 is 待完成 and 1 is 已完成.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.setAdapter(getPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The mirror of onTabSelect: a swipe updates the highlighted segment.
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    /*
     * 获取页面标签适配器
     * */
    public DecisionsPagerAdapter getPagerAdapter() {
        // Created on first use and reused afterwards, so every call returns the same adapter bound
        // to the support fragment manager.
        if (pagerAdapter == null) {
            pagerAdapter = new DecisionsPagerAdapter(getSupportFragmentManager());
        }
        return pagerAdapter;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_election;
    }
}

/*
 * Hosts a two-page list of owner decisions: a segmented tab bar above a ViewPager whose pages come
 * from DecisionInventoryPagerAdapter. Two listeners keep them in step, so selecting a tab moves
 * the pager and swiping the pager moves the tab. Each time the activity restarts, it calls
 * submit() on every attached fragment that implements VoteCallback.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.vote.adapter.DecisionInventoryPagerAdapter;
import app.vote.callbacks.VoteCallback;

public class DecisionsActivity extends BaseTitleActivity{

    public ViewPager viewPager;
    /**
     * Order matters: both listeners pass positions straight through, so index 0 here is pager page
     * 0 and index 1 is page 1.
     */
    public String[] tabTitles = {"待完成","已完成"};
    public  SegmentTabLayout segmentTabLayout;
    public DecisionInventoryPagerAdapter pagerAdapter;
    public TextView tvToBeCompleted;
    public  TextView tvCompleted;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the caller is not an Activity, such as an
     * Application context, because Android refuses to start an activity from such a context
     * without it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DecisionsActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_vote_decisions;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("业主决策");
        initViews();
    }

    private void initViews() {
          segmentTabLayout = findViewById(R.id.segmenttab);
          tvToBeCompleted = findViewById(R.id.tv_to_be_completed);
          tvCompleted = findViewById(R.id.tv_completed);
          viewPager = findViewById(R.id.viewpager);

          // Tab data must be set before the tab bar can report selections or accept setCurrentTab
          // calls from the pager listener below.
          segmentTabLayout.setTabData(tabTitles);

          //tab监听
          segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
              @Override
              public void onTabSelect(int position) {
                  viewPager.setCurrentItem(position);
              }

              @Override
              public void onTabReselect(int position) {

              }
          });

          // The adapter comes from the lazy getter, so a later call to getPagerAdapter returns
          // this same instance.
          viewPager.setAdapter(getPagerAdapter());

          viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

              }

              @Override
              public void onPageSelected(int position) {
                  // Mirrors swipes back onto the tab bar so the highlighted segment always matches
                  // the visible page.
                  segmentTabLayout.setCurrentTab(position);
              }

              @Override
              public void onPageScrollStateChanged(int state) {

              }
          });
    }
    /**
     * Created once, on first call, with the activity's support FragmentManager; later calls reuse
     * the stored adapter.
     */
    public DecisionInventoryPagerAdapter  getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new DecisionInventoryPagerAdapter(getSupportFragmentManager());
        }
        return pagerAdapter;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshFragments();
    }
    /**
     * Walks every fragment the support FragmentManager currently holds and skips those that don't
     * implement VoteCallback; an empty list returns early.
     */
    private void refreshFragments() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = list.get(i);
            if (fragment instanceof VoteCallback) {
                VoteCallback reportCallback = (VoteCallback) fragment;
                reportCallback.submit();
            }
        }
    }
}

/*
 * Shows two swipeable pages, natural persons and legal persons or other organizations, under a
 * segmented tab bar. onCreate first runs initViews, which finds both views, creates the two
 * fragments and gives the pager an adapter over them. It then runs setupTabs, which links tab taps
 * and page swipes in both directions and opens the first page. The static start helper launches
 * the screen from any Context.
 */
package com.valtatra.sipps.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.Arrays;
import java.util.List;

import ui.adapter.FragmentListAdapter;
import app.home.LegalPersonFragment;
import app.home.NaturalPersonFragment;
import app.fragment.BaseLazyFragment;

public class BrokenActivity extends BaseTitleActivity {

    public SegmentTabLayout tabLayout;
    public ViewPager viewPager;
    // 顶部滑动栏数据
    public String[] tabTitles = {"自然人", "法人/其他组织"};

    /**
     * Kept as fields so the instances handed to the adapter stay reachable from the activity.
     */
    public NaturalPersonFragment naturalPersonFragment;
    public LegalPersonFragment legalPersonFragment;
    private void setupTabs() {
        // ViewPage切换监听
        tabLayout.setTabData(tabTitles);
        // Tab taps move the pager, and the page listener below moves the highlight back. Both
        // sides use the same index, so a tab title and its fragment must share a position.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                BrokenActivity.this.viewPager.setCurrentItem(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int i) {
                BrokenActivity.this.tabLayout.setCurrentTab(i);
            }
        });
        // 当前位置
        viewPager.setCurrentItem(0);
    }

    private void initViews() {
        // 控件初始化
        tabLayout = findViewById(R.id.segmenttab);
        viewPager = findViewById(R.id.broken_pager);

        naturalPersonFragment = new NaturalPersonFragment();
        legalPersonFragment = new LegalPersonFragment();

        // The list order fixes the page indices: natural person at 0 and legal person at 1,
        // matching tabTitles.
        List<BaseLazyFragment> fragments = Arrays.asList(
                new BaseLazyFragment[]{naturalPersonFragment, legalPersonFragment});

        // Fragment列表适配器，用来ViewPage滑动
        FragmentListAdapter adapter = new FragmentListAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource( R.mipmap.title_bg);
        setTitleText("失信被执行人");
        // Must precede setupTabs, which uses the views found here.
        initViews();
        setupTabs();
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, BrokenActivity.class);
        // 如果不是在Activity中启动Activity，需要intent.setFlags()
        if (!(context instanceof Activity)) {
            // Without this flag, starting an activity from a Service or Application context throws
            // an AndroidRuntimeException.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_broken;
    }
}

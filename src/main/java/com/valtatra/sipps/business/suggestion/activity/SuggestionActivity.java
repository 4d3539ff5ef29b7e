/*
 * Shows two lists, the user's suggestions and the user's responses, in a ViewPager kept in step
 * with a segment tab bar, and both lists are filtered by the code passed in the launch intent. A
 * person icon in the title bar opens a creation dialog, and confirming it launches the content
 * screen for a result with request code 1. When that screen returns RESULT_OK, both fragments
 * reload their lists.
 */
package com.valtatra.sipps.business.suggestion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.flyco.tablayout.SegmentTabLayout;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import app.suggestion2.ResponseListFragment;
import app.suggestion2.SuggestionListFragment;
import app.util2.UiUtil;
import popup.CreateSuggestionDialog;
import com.flyco.tablayout.listener.OnTabSelectListener;
import ui.adapter.FragmentListAdapter;

import java.util.Arrays;

/**
 * 合理化建议
 */

public class SuggestionActivity extends BaseTitleActivity {
    /**
     * The order must match the fragment order given to the adapter in initViews, since tab index
     * and page index are used interchangeably.
     */
    public String[] tabTitles = {"我的倡议", "我的响应"};

    public SegmentTabLayout tabLayout;
    public ViewPager contentPager;

    public SuggestionListFragment contentFragment;
    public ResponseListFragment responseFragment;

    public String suggestionCode;

    private void setupTabs() {
        tabLayout.setTabData(tabTitles);

        // Tab taps move the pager and page swipes move the tab, so either control keeps the other
        // in step; reselecting a tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                contentPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        // Opens on the first tab, the user's own suggestions.
        contentPager.setCurrentItem(0);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.segmenttab);
        contentPager = findViewById(R.id.suggestion_pager);

        contentFragment = new SuggestionListFragment();
        responseFragment = new ResponseListFragment();

        // Both fragments get the same filter key, which is null when the launch intent carried no
        // code.
        contentFragment.setFilterKey(suggestionCode);
        responseFragment.setFilterKey(suggestionCode);

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(),
                Arrays.asList(contentFragment, responseFragment));
        contentPager.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one the title icon passes to SuggestionContentActivity; other
        // codes and cancelled results leave the lists as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 添加了合理化建议,需要重新加载列表
            contentFragment.loadSuggestions();
            responseFragment.loadSuggestions();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);

        suggestionCode = getIntent().getStringExtra("code");

        // Views and the adapter must exist before setupTabs wires the listeners.
        initViews();
        setupTabs();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_suggestion;
    }


    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);

        title.setTitle(R.string.suggestion_list);
        // The 15 dp padding on every side enlarges the touch area of the icon beyond the image
        // itself.
        int padding = UiUtil.dpToPx(15.0F);
        ImageView imageView = new ImageView(this);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.mipmap.ic_person_add);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CreateSuggestionDialog(getContext(), new CreateSuggestionDialog.CreateSuggestionListener() {
                    @Override
                    public void onResult(boolean confirmed) {
                        // A declined dialog launches nothing.
                        if (confirmed) {
                            SuggestionContentActivity.launchForResult(getContext(), suggestionCode, 1);
                        }
                    }
                }).show();
            }
        });
        title.setRightView(imageView);
    }

    public static void start(Context context, String suggestionCode) {
        Intent intent = new Intent(context, SuggestionActivity.class);
        intent.putExtra("code", suggestionCode);

        // Contexts other than an Activity need a new task; no result is requested in either case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}

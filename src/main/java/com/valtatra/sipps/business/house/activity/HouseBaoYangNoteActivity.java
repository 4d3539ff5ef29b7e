/*
 * Sets up the "我的报修" screen with a themed title bar and a vertical list backed by RepairAdapter.
 * The adapter is created with a null item list, and nothing in this class loads items into it or
 * changes the empty view's visibility.
 */
package com.valtatra.sipps.business.house.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import personal.adapter.RepairAdapter;

/**
 * 我的报修
 */

public class HouseBaoYangNoteActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;
    public RepairAdapter repairAdapter;
    public View footerView;
    public View placeholderView;
    /**
     * Looked up from the included no-data layout in initViews; its visibility is left as the
     * layout defines it.
     */
    public View emptyView;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_baoyang_note;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("我的报修");
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        emptyView=findViewById(R.id.no_data_include);
        // The null second argument means the list starts with no items.
        repairAdapter = new RepairAdapter(this, null);
        recyclerView.setAdapter(repairAdapter);
        // With nested scrolling off, the list does not take part in nested scroll dispatch with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }
}

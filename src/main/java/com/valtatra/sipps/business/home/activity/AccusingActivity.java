/*
 * Shows a titled screen with a scrolling list: onCreate styles the title bar and sets the title,
 * then binds the RecyclerView from the layout that getContentLayoutId supplies.
 */
package com.valtatra.sipps.business.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class AccusingActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.accusing_rv);
        // A RecyclerView lays out no items without a layout manager, and LinearLayoutManager
        // stacks rows vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("非诉令列表");
        initRecyclerView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_accusing;
    }
}

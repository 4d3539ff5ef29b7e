// Stand-in for com.scwang.smartrefresh.layout.api.RefreshInternal (SmartRefreshLayout): what a
// header or footer offers the layout: its view, and being told of state changes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}

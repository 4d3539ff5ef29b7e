// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState (SmartRefreshLayout): the
// states the layout and its header/footer go through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}

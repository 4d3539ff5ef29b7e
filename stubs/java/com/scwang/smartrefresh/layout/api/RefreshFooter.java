// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout): a footer shown
// below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows (or clears) the "no more data" state; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}

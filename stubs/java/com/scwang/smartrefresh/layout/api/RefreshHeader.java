// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout): a header shown
// above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}

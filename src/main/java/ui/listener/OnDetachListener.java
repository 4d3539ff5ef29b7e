/*
 * A callback that receives the RefreshLayout it is detached from.
 */
package ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 刷新回调——Detach
 */
public interface OnDetachListener {
    void onDetach(RefreshLayout refreshLayout);
}

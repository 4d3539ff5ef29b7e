/*
 * A callback that receives the RefreshLayout it is attached to.
 */
package ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnAttachListener {
    void onAttach(RefreshLayout refreshLayout);
}

package ui.listener;

import ui.refresh.RefreshLayout;

public interface OnAttachListener {
    /**
     * Receives the RefreshLayout this listener is attached to.
     */
    void onAttach(RefreshLayout refreshLayout);
}

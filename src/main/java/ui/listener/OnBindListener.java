package ui.listener;

import ui.refresh.RefreshLayout;
import ui.refresh.util.Size;

/**
 * 刷新回调——Bind
 */
@SuppressWarnings("unused")
public interface OnBindListener {
    /**
     * Receives the layout together with its header and footer sizes.
     */
    void onBind(RefreshLayout layout, Size header, Size footer);
}

/*
 * Joins the attach, detach and bind callbacks with scroll, selection, state and offset callbacks
 * for a refresh header and footer. Each of those four callbacks is overloaded on RefreshHeader
 * versus RefreshFooter, so the compiler picks the overload from the static type of the argument.
 */
package ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 刷新回调
 */
@SuppressWarnings("unused")
public interface PageChangeListener extends OnLifecycleListener, OnBindListener {

    /**
     * The parameter order is percent, offset, maximum height, then height; implementers receive
     * the values in this order.
     */
    void onScrolled(RefreshHeader headerListener, float percent, int offset, int maxHeaderHeight, int headerHeight);
    void onSelected(RefreshHeader headerListener, int state, int lastState);
    void onStateChanged(RefreshHeader headerListener, boolean HorV);

    void onScrolled(RefreshFooter headerListener, float percent, int offset, int maxFooterHeight, int footerHeight);
    void onSelected(RefreshFooter headerListener, int state, int lastState);
    void onStateChanged(RefreshFooter headerListener, boolean HorV);

    /**
     * Both offset overloads take the same numeric parameters and differ only in the first
     * argument's type.
     */
    void onOffsetChanged(RefreshHeader headerListener, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount);
    void onOffsetChanged(RefreshFooter headerListener, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount);
}

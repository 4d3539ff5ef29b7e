package ui.listener;

import ui.refresh.FooterListener;
import ui.refresh.HeaderListener;

/**
 * 刷新回调
 */
@SuppressWarnings("unused")
public interface PageChangeListener extends OnLifecycleListener, OnBindListener {

    /**
     * Each callback exists twice, once for the header and once for the footer. The overload is
     * picked by the type of the first argument.
     */
    void onScrolled(HeaderListener headerListener, float percent, int offset, int maxHeaderHeight, int headerHeight);
    void onSelected(HeaderListener headerListener, int state, int lastState);
    void onStateChanged(HeaderListener headerListener, boolean HorV);

    void onScrolled(FooterListener headerListener, float percent, int offset, int maxFooterHeight, int footerHeight);
    void onSelected(FooterListener headerListener, int state, int lastState);
    void onStateChanged(FooterListener headerListener, boolean HorV);

    /**
     * offsetPercent and headerHeightOrOffset are passed through unchanged to implementers.
     */
    void onOffsetChanged(HeaderListener headerListener, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount);
    void onOffsetChanged(FooterListener headerListener, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount);
}

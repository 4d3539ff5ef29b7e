package ui.listener;

import ui.refresh.FooterListener;
import ui.refresh.HeaderListener;
import ui.refresh.RefreshLayout;
import ui.refresh.util.Size;

/**
 * 刷新回调
 */
@SuppressWarnings("unused")
public class PageChangeAdapter implements PageChangeListener {

    @Override
    public void onAttach(RefreshLayout layout) {

    }

    @Override
    public void onBind(RefreshLayout layout, Size header, Size footer) {

    }

    @Override
    public void onDetach(RefreshLayout layout) {

    }

    @Override
    public void onScrolled(HeaderListener header, float totalScroll, int holdScroll, int headerHeight, int maxFooterHeight) {

    }

    @Override
    public void onSelected(HeaderListener header, int total, int index) {

    }

    @Override
    public void onOffsetChanged(HeaderListener header, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount) {

    }

    @Override
    public void onStateChanged(HeaderListener header, boolean HorV) {

    }

    @Override
    public void onScrolled(FooterListener footer, float totalScroll, int holdScroll, int headerHeight, int maxFooterHeight) {

    }

    @Override
    public void onSelected(FooterListener footer, int total, int index) {

    }

    @Override
    public void onOffsetChanged(FooterListener header, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount) {

    }

    @Override
    public void onStateChanged(FooterListener footer, boolean HorV) {

    }
}

/*
 * Gives every PageChangeListener callback an empty body, so a subclass overrides only the
 * callbacks it needs. Header and footer callbacks are separate overloads, told apart by the static
 * type of the first argument.
 */
package ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新回调
 */
@SuppressWarnings("unused")
public class PageChangeAdapter implements PageChangeListener {

    /**
     * The lifecycle and bind callbacks do nothing unless overridden.
     */
    @Override
    public void onAttach(RefreshLayout layout) {

    }

    @Override
    public void onBind(RefreshLayout layout, RefreshState header, RefreshState footer) {

    }

    @Override
    public void onDetach(RefreshLayout layout) {

    }

    /**
     * Parameter names here differ from the interface, but Java matches overrides by type and
     * order, so the values arrive in the interface's order.
     */
    @Override
    public void onScrolled(RefreshHeader header, float totalScroll, int holdScroll, int headerHeight, int maxFooterHeight) {

    }

    @Override
    public void onSelected(RefreshHeader header, int total, int index) {

    }

    @Override
    public void onOffsetChanged(RefreshHeader header, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount) {

    }

    @Override
    public void onStateChanged(RefreshHeader header, boolean HorV) {

    }

    /**
     * The footer overloads start here; they mirror the header ones above.
     */
    @Override
    public void onScrolled(RefreshFooter footer, float totalScroll, int holdScroll, int headerHeight, int maxFooterHeight) {

    }

    @Override
    public void onSelected(RefreshFooter footer, int total, int index) {

    }

    @Override
    public void onOffsetChanged(RefreshFooter header, float offsetPercent, int headerHeightOrOffset, int footerHeight, int totalPageCount) {

    }

    @Override
    public void onStateChanged(RefreshFooter footer, boolean HorV) {

    }
}

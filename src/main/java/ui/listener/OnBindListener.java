/*
 * A callback that receives a RefreshLayout together with its current header and footer
 * RefreshState values.
 */
package ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新回调——Bind
 */
@SuppressWarnings("unused")
public interface OnBindListener {
    void onBind(RefreshLayout layout, RefreshState header, RefreshState footer);
}

package ui.listener;

/**
 * 刷新回调——生命周期
 */
@SuppressWarnings("unused")
public interface OnLifecycleListener extends OnAttachListener, OnDetachListener {
}

package listener;

/**
 * 列表行内控件点击/长按回调，viewId 为被点击控件的 id（整行无 id 时为 -1）
 */
public interface OnItemEventListener {
    void onItemClick(int position, int viewId);

    void onItemLongClick(int position, int viewId);
}

/*
 * Callback for a long press on a list row, given its view and position.
 */
package listener;

import android.view.View;

/**
 * 列表行长按回调
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}

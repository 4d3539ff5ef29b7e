/*
 * Callback for a tap on a list row, given the view and its position.
 */
package listener;

import android.view.View;

/**
 * 列表行点击回调
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

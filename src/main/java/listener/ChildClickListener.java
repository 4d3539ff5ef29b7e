/*
 * Lets callers override only onChildClick: row clicks reach it with the same position and view id,
 * and long presses are ignored.
 */
package listener;

/**
 * OnItemEventListener 的适配类：行内控件点击转给 onChildClick(position, viewId)，调用方只需重写用到的方法
 */
public class ChildClickListener implements OnItemEventListener {

    @Override
    public void onItemClick(int position, int viewId) {
        onChildClick(position, viewId);
    }

    @Override
    public void onItemLongClick(int position, int viewId) {
    }

    public void onChildClick(int position, int viewId) {
    }
}

/*
 * Lets callers override only the two-argument onItemChildClick: row clicks reach it unchanged, and
 * nested child clicks are ignored by default.
 */
package listener;

/**
 * OnItemActionListener 的适配类：行内控件点击转给 onItemChildClick(position, viewId)，调用方只需重写用到的方法
 */
public class ItemActionListener implements OnItemActionListener {

    @Override
    public void onItemClick(int position, int viewId) {
        onItemChildClick(position, viewId);
    }

    @Override
    public void onItemChildClick(int position, int childPosition, int viewId) {
    }

    public void onItemChildClick(int position, int viewId) {
    }
}

package listener;

/**
 * ListView / ViewPager 行的点击回调：onItemClick 为行内控件点击，onItemChildClick 为行内嵌套列表的子项点击
 */
public interface OnItemActionListener {
    void onItemClick(int position, int viewId);

    void onItemChildClick(int position, int childPosition, int viewId);
}

/*
 * Pager adapter whose page count and items come from a list held by reference; setItems swaps the
 * list and refreshes.
 */
package ui.adapter;

import ui.pager2.CachedPagerAdapter;

import java.util.List;

public abstract class ListBackedAdapter<T> extends CachedPagerAdapter {
    public List<T> items;

    public ListBackedAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // A null list or out-of-range index gives null.
        if (items != null && position >= 0 && position <= items.size() - 1)
            return items.get(position);
        else
            return null;
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
}

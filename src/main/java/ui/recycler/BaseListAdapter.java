/*
 * Abstract RecyclerView adapter that keeps its rows in its own list. The constructor and setData
 * copy the caller's items, and every change method calls notifyDataSetChanged afterwards.
 * Subclasses supply the view holders.
 */
package ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;

    public BaseListAdapter() {
        this(null);
    }

    public BaseListAdapter(List<T> items) {
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addAll(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
        // The notification is sent even when data is null and nothing was added.
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Returns a copy, so changing it does not change the adapter's rows.
     */
    public List<T> getData() {
        return new ArrayList<>(items);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getItemCount()-1.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

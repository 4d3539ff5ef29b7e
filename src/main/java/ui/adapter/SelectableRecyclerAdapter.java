/*
 * Adds item selection to a RecyclerView adapter, kept as a list of selected items whose equality
 * decides membership. The subclass's getSelectionMode picks single or multiple behaviour in
 * toggleItem, and turning selection on or off with setSelectable clears it. Every selection change
 * calls notifyDataSetChanged, so all bound rows are rebound to show their state.
 */
package ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableRecyclerAdapter<T> extends BaseRecyclerAdapter<T> implements Selectable {

    public boolean selectable = true;

    public List<T> selectedItems = new ArrayList<>();


    public SelectableRecyclerAdapter(Context context) {
        super(context);
    }

    public SelectableRecyclerAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public SelectableRecyclerAdapter(Context context, List<T> items, int layoutRes) {
        super(context, items, layoutRes);
    }

    public SelectableRecyclerAdapter(Context context, List<T> items, int layoutRes, boolean selectable) {
        super(context, items, layoutRes);
        this.selectable = selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        clearSelection();
    }

    public void toggleItem(T item) {
        // Disabled selection makes toggling a no-op without a redraw.
        if (!isSelectable()) return;
        switch (getSelectionMode()) {
            case MODE_SINGLE:
                // Single mode never deselects: toggling the selected item leaves it selected, and
                // toggling another replaces it.
                if (!isItemSelected(item)) {
                    selectedItems.clear();
                    selectedItems.add(item);
                }
                break;
            case MODE_MULTIPLE:
                // Multiple mode flips membership; for example, with A and B selected, toggling A
                // leaves only B.
                if (!isItemSelected(item)) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
                break;
        }
        // Also runs in MODE_NONE, where the selection is unchanged but rows are still rebound.
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void selectAll() {
        // Ignored unless selection is on and the mode is multiple.
        if (isSelectable() && getSelectionMode() == MODE_MULTIPLE) {
            selectedItems.clear();
            selectedItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public boolean isItemSelected(T item) {
        return selectedItems.contains(item);
    }

    public void toggleItemAt(int i) {
        // Out-of-range positions pass null from getItem.
        toggleItem(getItem(i));
    }

}

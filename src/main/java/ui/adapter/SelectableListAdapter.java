/*
 * Adds item selection to a list adapter, tracked as a list of selected items rather than
 * positions. getSelectionMode, supplied by the subclass, decides how toggleItem behaves. Every
 * change to the selection requests a redraw so rows can show their state.
 */
package ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableListAdapter<T> extends BaseListAdapter<T> implements Selectable {

    public boolean selectable = true;

    /**
     * Matched with contains and remove, so item equality decides selection, independent of the
     * base selectedPosition.
     */
    public List<T> selectedItems = new ArrayList<>();

    public SelectableListAdapter(Context context, List<T> items, int layoutRes) {
        super(context, items, layoutRes);
    }

    public SelectableListAdapter(Context context, List<T> items, int layoutRes, boolean selectable) {
        super(context, items, layoutRes);
        this.selectable = selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Switching the flag either way drops the current selection.
        clearSelection();
    }

    public boolean isItemSelected(T item) {
        return selectedItems.contains(item);
    }

    public void toggleItem(T item) {
        // When selection is off, nothing changes and no redraw is requested.
        if (!isSelectable()) return;
        switch (getSelectionMode()) {
            case MODE_SINGLE:
                // In single mode, toggling the already selected item keeps it selected; another
                // item replaces it.
                if (!isItemSelected(item)) {
                    selectedItems.clear();
                    selectedItems.add(item);
                }
                break;
            case MODE_MULTIPLE:
                if (!isItemSelected(item)) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
                break;
        }
        // Runs for any mode, including MODE_NONE, where the selection is left unchanged.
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
        // Only multiple mode allows this; all items replace the previous selection.
        if (isSelectable() && getSelectionMode() == MODE_MULTIPLE) {
            selectedItems.clear();
            selectedItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void toggleItemAt(int i) {
        toggleItem(getItem(i));
    }
}

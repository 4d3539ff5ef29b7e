/*
 * Backs a RecyclerView with a list of items, creating every holder from the single layoutRes and
 * letting the subclass fill it in bindViewHolder. Holders report clicks back to this adapter,
 * which passes them to up to three listeners: clickListener gets every click with the view id,
 * while itemListener and itemLongListener get only clicks on views without an id. The item list
 * and selected position are shared state. Mutators signal the change, with a full refresh except
 * in addItems, which reports only the inserted range.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import app.adapter.RecyclerViewHolder;
import listener.OnItemClickListener;
import listener.OnItemEventListener;
import listener.OnItemLongClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements RecyclerViewHolder.ItemActionListener {

    public List<T> items;
    public Context context;
    public final int layoutRes;

    /**
     * Receives every click and long click with the clicked view's id.
     */
    public OnItemEventListener clickListener;
    /**
     * Called only for clicks on views whose id is View.NO_ID (-1).
     */
    public OnItemClickListener itemListener;

    public OnItemLongClickListener itemLongListener;

    /**
     * -1 means nothing is selected; getSelectedItem then returns null.
     */
    public int selectedPosition = -1;//default

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The item may be null when the position lies outside the list, so bindViewHolder has to
        // accept null.
        bindViewHolder(holder, getItem(position), position);
    }

    public abstract void bindViewHolder(RecyclerViewHolder holder, T item, int i);


    public void setItems(List<T> items) {
        if (this.items == null || this.items != items) {
            this.items = items;
        }
        // Notifies even when the same list instance is passed back, so edits made to it in place
        // are redrawn.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int i) {
        // A null list or an index outside 0..size-1 gives null instead of an exception; with 4
        // items, i = 4 returns null.
        if (items != null && i >= 0 && i <= items.size() - 1)
            return items.get(i);
        else
            return null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context, items, 0);
    }

    public void setItemsAndSelection(List<T> items, int selection) {
        this.items = items;
        this.selectedPosition = selection;
        this.notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        setSelectedPosition(position);
        this.notifyDataSetChanged();
    }

    public T getSelectedItem() {
        return getItem(selectedPosition);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use layoutRes.
        return new RecyclerViewHolder(parent, layoutRes, this);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutRes) {
        this(context, items, layoutRes, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutRes, OnItemEventListener clickListener) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (clickListener != null) {
            clickListener.onItemClick(i, view.getId());
        }
        // View.NO_ID is -1, so the plain item listener fires only for a view without an id, while
        // clickListener above has already seen the click.
        if (view.getId() == -1 && itemListener != null) {
            itemListener.onItemClick(view, i);
        }
    }

    @Override
    public void onItemLongClick(View view, int i) {
        if (clickListener != null) {
            clickListener.onItemLongClick(i, view.getId());
        }
        // Same rule as onItemClick: only views without an id reach itemLongListener.
        if (view.getId() == -1 && itemLongListener != null) {
            itemLongListener.onItemLongClick(view, i);
        }
    }

    @Override
    public void onItemChildClick(View view, int i, int viewId) {
    }


    public void addItems(List<T> items) {
        // Null or empty input returns without notifying.
        if (items == null || items.size() == 0) return;
        int end = 0;
        // With no list yet, the argument itself becomes the list and the inserted range starts at
        // 0.
        if (this.items == null) {
            this.items = items;
        } else if (this.items != items) {
            // The insertion starts at the old size; with 3 items and 2 added,
            // notifyItemRangeInserted(3, 2) is sent.
            end = this.items.size();
            this.items.addAll(items);
        }
        notifyItemRangeInserted(end, items.size());
    }

    public void setClickListener(OnItemEventListener l) {
        clickListener = l;
    }

    public void setItemListener(OnItemClickListener l) {
        itemListener = l;
    }

    public void setItemLongListener(OnItemLongClickListener l) {
        itemLongListener = l;
    }

}

/*
 * Backs an AdapterView with a list of items, turning each position into a row through
 * InflatedViewHolder.obtain and the subclass's bindViewHolder. getView gets a holder for the row,
 * binds the item at that position and records the holder by position, so getHolder can reach rows
 * already drawn. The item list, the selected position and the listener are shared mutable state.
 * Each mutator except setSelectedPosition and setListener calls notifyDataSetChanged so the view
 * redraws. Clicks reported by holders are passed on to the OnItemActionListener when one is set.
 */
package ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.adapter.InflatedViewHolder;
import listener.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements InflatedViewHolder.InflatedItemClickListener {
    public Context context;
    public List<T> items;
    public final int layoutRes;
    /**
     * Latest holder built for each position; an entry stays until a later getView for the same
     * position overwrites it.
     */
    public SparseArray<InflatedViewHolder> holders;
    /**
     * -1 means nothing is selected; getSelectedItem then returns null because getItem rejects
     * negative indexes.
     */
    public int selectedPosition = -1;//default
    public OnItemActionListener listener;

    /**
     * Leaves items null and layoutRes 0, and with layoutRes 0 getView returns null.
     */
    public BaseListAdapter(Context context) {
        this(context,null);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public InflatedViewHolder getHolder(int position) {
        // Returns null for a position whose row getView has not built yet.
        return holders.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public T getSelectedItem() {
        return getItem(selectedPosition);
    }

    /**
     * Only stores the index; selectPosition also requests a redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int i) {
        // A null list or an index outside 0..size-1 gives null instead of an exception; with 3
        // items, i = 3 or i = -1 returns null.
        if (items != null && i >= 0 && i <= items.size() - 1)
            return items.get(i);
        else
            return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (layoutRes == 0) return null;
        // The view passed in by the AdapterView is handed on with the layout and this adapter,
        // which receives the holder's click callbacks.
        InflatedViewHolder holder = createHolder(position, view, viewGroup);
        bindViewHolder(holder,getItem(position), position);
        // Keeps getHolder pointing at the holder of the row currently shown for this position.
        holders.put(position,holder);
        return holder.getItemView();
    }

    public abstract void bindViewHolder(InflatedViewHolder holder,T item, int i);

    public BaseListAdapter(Context context, List<T> items) {
        this(context, items, 0);
    }

    public void setItemsAndSelection(List<T> items,int selection) {
        this.items = items;
        this.selectedPosition = selection;
        this.notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // The list is held by reference, so addItem, addItems and removeItem later change the
        // caller's list as well.
        this.items = items;
        this.notifyDataSetChanged();
    }
    public void selectPosition(int position){
        setSelectedPosition(position);
        this.notifyDataSetChanged();
    }
    public void removeItem(int position) {
        // Out-of-range positions are ignored, and no redraw is requested.
        if (items != null && position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    public BaseListAdapter(Context context, List<T> items, int layoutRes) {
        this(context, items, layoutRes,null);
    }

    public BaseListAdapter(Context context, List<T> items, int layoutRes, OnItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        holders = new SparseArray<>();
        this.listener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    public void addItem(T item) {
        // Replaces a null list with a new ArrayList, so adding works on an adapter built without
        // items.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public void onViewClick(View view, int i) {
        if(listener!=null){
            // The clicked view's id tells the listener which part of the row was hit.
            listener.onItemClick(i,view.getId());
        }
    }

    @Override
    public void onItemClick2(AdapterView<?> parent, int position, int id) {
        if(listener!=null){
            // Passes the parent's id as well, so one listener can tell which nested AdapterView
            // reported the click.
            listener.onItemChildClick(position,id,parent.getId());
        }
    }

    private InflatedViewHolder createHolder(int position, View contentView, ViewGroup parent) {
        return InflatedViewHolder.obtain(context,contentView,parent,layoutRes,position,this);
    }

}

/*
 * Adapter that pairs every view holder with a new presenter and item view, both chosen by view
 * type through the abstract factory methods. onCreateViewHolder builds that pair into an
 * ItemHolder. onBindViewHolder looks up the row's model and hands it to the holder's presenter
 * together with the row position. Unlike the base class, setData adopts the caller's list instead
 * of copying it.
 */
package ui.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util2.CollectionUtil;

public abstract class BaseRecyclerAdapter<M> extends BaseListAdapter<M> {

    public BaseRecyclerAdapter() {
    }

    public abstract ItemPresenter createPresenter(int viewType);

    public abstract ItemView createItemView(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void bindItem(ItemPresenter presenter,
                                 ItemView view,
                                 M item,
                                 int position) {
        // Position is set before bind so onBind can read it through getPosition.
        presenter.position = position;
        presenter.bind(view, item);
    }

    @Override
    public void setData(List<M> data) {
        // A null or empty argument is replaced with a fresh list; otherwise the caller's own list
        // becomes the adapter's rows, so later edits to it show up here.
        this.items = CollectionUtil.isEmpty(data) ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ho, final int position) {
        // Holders of any other type are left unbound.
        if (ho instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) ho;
            bindItem(h.presenter, h.view, getItem(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPresenter presenter = createPresenter(viewType);
        ItemView view = createItemView(parent, viewType);
        return new ItemHolder(view, presenter);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public final ItemView view;
        public final ItemPresenter presenter;

        public ItemHolder(ItemView view, ItemPresenter presenter) {
            super(view.getView());
            this.view = view;
            this.presenter = presenter;
        }
    }
}

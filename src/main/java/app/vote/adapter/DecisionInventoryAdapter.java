/*
 * Recycler adapter for DecisionInventoryListItemModel rows that ignores the view type. Every row
 * inflates the same DecisionInventoryRecyclerItemView and gets a new DecisionInventoryItemBinder.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import com.valtatra.sipps.business.vote.model.DecisionInventoryListItemModel;
import com.valtatra.sipps.business.vote.view.DecisionInventoryRecyclerItemView;

import vote.adapter.DecisionInventoryItemBinder;
import ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemPresenter;
import ui.recycler.ItemView;

public class DecisionInventoryAdapter extends BaseRecyclerAdapter<DecisionInventoryListItemModel> {


    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return DecisionInventoryRecyclerItemView.inflate(parent);
    }

    @Override
    public ItemPresenter createPresenter(int viewType) {
        // Unlike the other list adapters, passes no project data or last-row flag to the binder.
        return new DecisionInventoryItemBinder();
    }
}

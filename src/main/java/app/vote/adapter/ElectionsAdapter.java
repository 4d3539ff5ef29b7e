/*
 * Recycler adapter for ElectionsListItemModel rows that hands project id, name, code and the
 * current keyword to each new ElectionsItemBinder. The last position gets view type 1, and its
 * binder gets true for the boolean argument; every other row gets type 0. Both types inflate the
 * same ElectionRecyclerItemView.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;
import com.valtatra.sipps.business.vote.view.ElectionRecyclerItemView;

import vote.adapter.ElectionsItemBinder;
import ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemPresenter;
import ui.recycler.ItemView;

public class ElectionsAdapter extends BaseRecyclerAdapter<ElectionsListItemModel> {

    public int projectId;
    public String projectName;
    public String keyword;
    public String projectCode;

    public ElectionsAdapter(int projectId, String projectName, String projectCode) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.projectCode = projectCode;
    }

    public void setKeyword(String keyword) {
        // Only binders created after this call receive the new keyword; binders already built were
        // given the earlier value.
        this.keyword = keyword;
    }

    @Override
    public ItemPresenter createPresenter(int viewType) {
        // The boolean is true only for view type 1, that is, the last row.
        ElectionsItemBinder binder = new ElectionsItemBinder(projectId, viewType == 1, projectName, keyword, projectCode);
        return binder;
    }

    // The last item gets view type 1.
    @Override
    public int getItemViewType(int position) {
        // E.g. with 3 items, position 2 returns 1 and positions 0 and 1 return 0; with one item,
        // position 0 returns 1.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return ElectionRecyclerItemView.inflate(parent);
    }
}

/*
 * Recycler adapter for InvestigationListItemModel rows that hands project id, name and code to
 * each new InvestigationItemBinder, with no keyword. The last position gets view type 1, and its
 * binder gets true for the boolean argument; the rest get type 0. Both types inflate
 * InvestigationRecyclerItemView.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import com.valtatra.sipps.business.vote.model.InvestigationListItemModel;
import com.valtatra.sipps.business.vote.view.InvestigationRecyclerItemView;

import vote.adapter.InvestigationItemBinder;
import ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemPresenter;
import ui.recycler.ItemView;

public class InvestigationAdapter extends BaseRecyclerAdapter<InvestigationListItemModel> {

    public int projectId;
    public String projectName;
    public String projectCode;

    public InvestigationAdapter(int projectId, String projectName, String projectCode) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.projectCode = projectCode;
    }

    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return InvestigationRecyclerItemView.inflate(parent);
    }

    @Override
    public ItemPresenter createPresenter(int viewType) {
        // viewType == 1 marks the last row, as set by getItemViewType.
        return new InvestigationItemBinder(projectId, viewType == 1, projectName, projectCode);
    }

    // The last item gets view type 1.
    @Override
    public int getItemViewType(int position) {
        // E.g. with 4 items, position 3 returns 1 and positions 0 to 2 return 0.
        return position == getItemCount() - 1 ? 1 : 0;
    }
}

/*
 * Fetches the logged-in user's project list through EstateApi and shows it in a RecyclerView,
 * switching to the no-data view when the list is empty. Every result goes through showProjects,
 * which stores the list in projectList and then updates the views if initView has already run. A
 * result that arrives before initView is only stored. getCommunityCount and getProjectList read
 * whatever showProjects stored last.
 */
package community;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;
import com.valtatra.sipps.business.house.model.result.HouseListData;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import api3.EstateApi;
import app.fragment.BaseLazyFragment;
import app.house.adapter.HouseListAdapter;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ToastUtils;
import request.AreaRequestModel;

/**
 * 小区标签：当前用户的小区（项目）列表。每行的按钮打开该小区的情况、收支、设施设备、物业、业委会和公告。
 * HomeActivity 用 getCommunityCount() 显示标题里的个数，首页的入口用 getProjectList() 选小区。
 */
public class CommunityFragment extends BaseLazyFragment {

    public RecyclerView recyclerView;
    public View noDataView;
    public HouseListAdapter adapter;
    /**
     * Starts empty so getCommunityCount returns 0 before any load. showProjects replaces the
     * reference instead of filling this list.
     */
    public List<EmpjProjectInfoApp> projectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rvList);
        noDataView = view.findViewById(R.id.no_data_include);
        // The adapter starts with the initial empty list. Later lists reach it only through
        // setItems in showProjects.
        adapter = new HouseListAdapter(getContext(), projectList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadData() {
        // Without a logged-in user there is no project to list.
        if (AccountManager.getInstance().getUserInfo() == null) {
            // A null list is turned into an empty one, so the no-data view shows.
            showProjects(null);
            return;
        }
        ServiceProvider.getService(EstateApi.class).getHouseList(new AreaRequestModel()).enqueue(new ResponseCallback<HouseListData>() {
            @Override
            public void onSuccess(HouseListData model) {
                // A response that is not ok, and the failure path below, only show a toast. The
                // previous list and the count stay as they were.
                if (model.isOk()) {
                    showProjects(model.getEmpjProjectInfoAppList());
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is read again each time the tab is shown, so a login in between is seen.
        if (!hidden) {
            lazyLoad();
        }
    }

    private void showProjects(List<EmpjProjectInfoApp> projects) {
        // Null becomes an empty list, so getCommunityCount never meets null.
        projectList = projects != null ? projects : new ArrayList<EmpjProjectInfoApp>();
        // Before initView the views don't exist yet. The list is kept and shown by the next call
        // made after the views exist.
        if (adapter == null) return;
        adapter.setItems(projectList);
        noDataView.setVisibility(projectList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(projectList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public int getCommunityCount() {
        return projectList.size();
    }

    /**
     * Returns the field itself, not a copy, so a caller sees the list from the last showProjects
     * call.
     */
    public List<EmpjProjectInfoApp> getProjectList() {
        return projectList;
    }
}

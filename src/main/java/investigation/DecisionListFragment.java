package investigation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valtatra.sipps.R;
import api.FaceCheckApi;
import app.fragment.BaseLazyFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.vote.adapter.ElectionsAdapter;
import app.vote.callbacks.VoteCallback;
import com.valtatra.sipps.business.vote.model.DecisionsRequestModel;
import com.valtatra.sipps.business.vote.model.ElectionModel;
import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成的选举列表（ElectionActivity 第二页）。与 ElectionListFragment 相同，只是类型为 "1"，
 * 列表项为编辑模式 1（修改选举）。
 */
public class DecisionListFragment extends BaseLazyFragment implements VoteCallback {

    public SmartRefreshLayout refreshLayout;
    public View noDataView;
    public RecyclerView recyclerView;
    public int pageNumber = 1;
    public String account;
    public String idCardNumber;

    public ElectionsAdapter adapter;
    public List<ElectionsListItemModel> electionList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_election;
    }

    @Override
    public void loadData() {
        loadFirstPage(false);
    }

    @Override
    public void submit() {
        loadFirstPage(true);
    }

    @Override
    public void dismiss() {
        loadNextPage(true);
    }

    public ElectionsAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ElectionsAdapter(1, account, idCardNumber);
        }
        return adapter;
    }

    public void loadFirstPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryElections(new DecisionsRequestModel(String.valueOf(1), pageNumber))
                .enqueue(new ResponseCallback<ElectionModel>() {
                    @Override
                    public void onSuccess(ElectionModel response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.isOk() && !response.getMtplOwnerVoteList().isEmpty()) {
                            noDataView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            electionList.clear();
                            electionList = response.getMtplOwnerVoteList();
                            getAdapter().setData(electionList);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        noDataView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    public void loadNextPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryElections(new DecisionsRequestModel(String.valueOf(1), pageNumber))
                .enqueue(new ResponseCallback<ElectionModel>() {
                    @Override
                    public void onSuccess(ElectionModel response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.isOk() && !response.getMtplOwnerVoteList().isEmpty()) {
                            if (response.getTotalPage() >= pageNumber) {
                                electionList.addAll(response.getMtplOwnerVoteList());
                                getAdapter().notifyDataSetChanged();
                            }
                            pageNumber = response.getPageNumber();
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        if (null != presenter) {
            account = presenter.getTheAccount();
            idCardNumber = presenter.getIdCardNumber();
        }
        electionList = new ArrayList<>();
        noDataView = parentView.findViewById(R.id.ll_no_data);
        recyclerView = parentView.findViewById(R.id.rv_recycler);
        refreshLayout = parentView.findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadFirstPage(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                loadNextPage(false);
            }
        });
    }
}

/*
 * Shows a paged, pull-to-refresh list of questionnaires of kind "1" from queryInvestigations,
 * sending account and cardNumber with each request. loadFirstPage replaces the list and switches
 * between it and the empty-state view, while loadNextPage appends later pages and keeps pageNumber
 * aligned with the server; the refresh listeners set up in initView drive both. The adapter is
 * created once in initView, so setAccountInfo has to be called before initView for the adapter to
 * get the account; later calls only change the requests. initView must also precede any load,
 * since the callbacks touch its views.
 */
package app.vote.investigation;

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
import app.vote.adapter.InvestigationAdapter;
import app.vote.callbacks.VoteCallback;
import com.valtatra.sipps.business.vote.model.InvestigationListItemModel;
import com.valtatra.sipps.business.vote.model.InvestigationModel;
import com.valtatra.sipps.business.vote.model.InvestigationRequestModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调查问卷列表Fragment
 */

public class InvestigationListFragment extends BaseLazyFragment implements VoteCallback {

    public SmartRefreshLayout refreshLayout;
    public View noDataView;
    public RecyclerView recyclerView;
    /**
     * Both loaders share this counter. onLoadMore increments it before loadNextPage runs, and
     * loadNextPage then replaces it with the server's page number or decrements it on failure.
     */
    public int pageNumber = 1;//默认都显示第一页内容
    public String account;
    public String cardNumber;

    public InvestigationAdapter adapter;

    /**
     * Starts as an empty list in initView. Each successful first-page load swaps in the list
     * returned by the server, and loadNextPage appends to that list.
     */
    public List<InvestigationListItemModel> investigationList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_investigation;
    }

    @Override
    public void loadData() {
        // Fetches whatever page pageNumber holds, without resetting it to 1.
        loadFirstPage(false);
    }

    @Override
    public void submit() {
        // Restarts from page 1, so the loaded pages are replaced.
        pageNumber = 1;
        loadFirstPage(true);
    }

    /**
     * Leaves the list as it is, unlike submit().
     */
    @Override
    public void dismiss() {

    }


    /**
     * Built on the first call with kind 1 and whatever account fields are set at that moment; a
     * later setAccountInfo does not update it.
     */
    public InvestigationAdapter getAdapter() {
        if (null == adapter) {
            adapter = new InvestigationAdapter(1, account, cardNumber);
        }
        return adapter;
    }

    /**
     * Only a non-empty, ok response replaces the list. A null, not-ok or empty response and a
     * network failure all end with the no-data view.
     */
    public void loadFirstPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryInvestigations(new InvestigationRequestModel(String.valueOf(1), pageNumber, account, cardNumber))
                .enqueue(new ResponseCallback<InvestigationModel>() {
                    @Override
                    public void onSuccess(InvestigationModel response) {
                        // The indicators are finished before the isAdded() check, so they stop
                        // even when the fragment is detached.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.isOk() && !response.getMtplQuestionList().isEmpty()) {
                            noDataView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Clears the old list, replaces it with the server's list, and hands
                            // that to the adapter with a full refresh.
                            investigationList.clear();
                            investigationList = response.getMtplQuestionList();
                            getAdapter().setData(investigationList);
                            getAdapter().notifyDataSetChanged();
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

    /**
     * Runs after onLoadMore's increment. Rows are appended only while pageNumber is within
     * getTotalPage(): with a total of 2 and a request for page 3, nothing is added, but pageNumber
     * is still taken from the response.
     */
    public void loadNextPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryInvestigations(new InvestigationRequestModel(String.valueOf(1), pageNumber, account, cardNumber))
                .enqueue(new ResponseCallback<InvestigationModel>() {
                    @Override
                    public void onSuccess(InvestigationModel response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.isOk() && !response.getMtplQuestionList().isEmpty()) {
                            if (response.getTotalPage() >= pageNumber) {
                                investigationList.addAll(response.getMtplQuestionList());
                                getAdapter().notifyDataSetChanged();
                            }
                            // The server's page number overwrites the counter that onLoadMore
                            // incremented.
                            pageNumber = response.getPageNumber();
                        } else if (investigationList.isEmpty()) {
                            // An empty next page hides the list only when no rows were loaded
                            // before.
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Stepping back undoes the failed page, so the next pull asks for the same
                        // page again. The no-data view is then shown even when earlier rows are
                        // loaded.
                        pageNumber--;
                        if (!isAdded()) {
                            return;
                        }
                        noDataView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sets the account fields sent with each query. Call this before initView so the adapter
     * receives them too.
     */
    public void setAccountInfo(String account, String cardNumber) {
        this.account = account;
        this.cardNumber = cardNumber;
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        // Empty list, ready for appends and isEmpty() checks before the first page arrives.
        investigationList = new ArrayList<>();
        investigationList.clear();
        noDataView = parentView.findViewById(R.id.ll_no_data);
        recyclerView = parentView.findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, so it captures whatever account fields setAccountInfo has
        // set by this point.
        recyclerView.setAdapter(getAdapter());
        refreshLayout = parentView.findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));// 设置经典样式的 Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));// 设置经典样式的 Footer
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // onRefresh() resets to page 1 and reloads. onLoadMore() increments pageNumber before loadNextPage reads
        // it.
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

/*
 * Shows a paged, pull-to-refresh list of elections fetched with queryElections and filtered by the
 * type field. loadFirstPage replaces the whole list and switches between it and an empty-state
 * view, while loadNextPage appends the next page to electionList and takes pageNumber from the
 * server. Both loaders share pageNumber with the refresh listeners that initView installs.
 * initView must run before any load, because the callbacks use refreshLayout, noDataView and
 * recyclerView. The adapter is built once, from type, account and idCardNumber as they stand at
 * that moment.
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
import app.vote.adapter.ElectionsAdapter;
import app.vote.callbacks.VoteCallback;
import com.valtatra.sipps.business.vote.model.DecisionsRequestModel;
import com.valtatra.sipps.business.vote.model.ElectionModel;
import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;

import java.util.ArrayList;
import java.util.List;

public class ElectionListFragment extends BaseLazyFragment implements VoteCallback {

    public SmartRefreshLayout refreshLayout;
    public View noDataView;
    public RecyclerView recyclerView;
    /**
     * One-based page to request. Both loaders read it, and onRefresh, submit() and dismiss() reset
     * it to 1. onLoadMore increments it, and loadNextPage then overwrites it from the response or
     * steps it back on failure.
     */
    public int pageNumber =1;
    /** 0 lists the elections still open; DecisionListFragment sets 1 for the completed ones. */
    public int type;
    /**
     * account and idCardNumber reach only the adapter, not the election query; initView fills them
     * from presenter.
     */
    public String account;
    public String idCardNumber;

    public ElectionsAdapter adapter;
    /**
     * Rows on screen. It is created empty in initView, then each successful first-page load
     * replaces it with the list object from the response, so later appends go into that returned
     * list.
     */
    public List<ElectionsListItemModel>  electionList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_election;
    }

    /**
     * Loads whatever page pageNumber holds, without resetting it first, unlike submit() and
     * dismiss().
     */
    @Override
    public void loadData() {
        loadFirstPage(false);
    }

    /**
     * submit() and dismiss() both restart from page 1 and reload, so whatever is shown is
     * replaced.
     */
    @Override
    public void submit() {
        pageNumber = 1;
        loadFirstPage(true);
    }

    @Override
    public void dismiss() {
        pageNumber = 1;
        loadFirstPage(true);
    }

    /**
     * Creates the adapter on the first call and reuses it afterwards. type, account and
     * idCardNumber are captured at that first call, so they must be set before it; initView reads
     * presenter before calling it, and later changes to these fields do not reach the adapter.
     */
    public ElectionsAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ElectionsAdapter(type, account, idCardNumber);
        }
        return adapter;
    }

    /**
     * Requests page pageNumber for the current type. Only a non-empty, ok response swaps in a new
     * list; a null, not-ok or empty response and a network failure all show the no-data view
     * instead.
     */
    public void loadFirstPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryElections(new DecisionsRequestModel(String.valueOf(type), pageNumber))
                .enqueue(new ResponseCallback<ElectionModel>() {
                    @Override
                    public void onSuccess(ElectionModel response) {
                        // Both indicators are stopped before the isAdded() check, so the header
                        // and footer finish even after the fragment is detached; only the view
                        // updates are skipped then.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.isOk() && !response.getMtplOwnerVoteList().isEmpty()) {
                            noDataView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The old list is cleared before it is dropped, and the response's
                            // list takes its place, so a page-1 reload discards every appended
                            // page.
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



    /**
     * Runs after onLoadMore has already incremented pageNumber. A non-empty page is appended only
     * while pageNumber does not exceed the server's total. With getTotalPage() 3, a request for
     * page 4 that still returns rows adds nothing, yet pageNumber is still taken from the
     * response.
     */
    public void loadNextPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryElections(new DecisionsRequestModel(String.valueOf(type), pageNumber))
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
                            // The server's page number replaces the local counter, which onLoadMore
                            // advances before each request.
                            pageNumber = response.getPageNumber();
                        } else if (electionList.isEmpty()) {
                            // An empty or failed next page switches to the no-data view only when
                            // no rows were loaded earlier; otherwise the current rows stay
                            // visible.
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        // A failed next page leaves the current list and view visibility as they
                        // were, and the page counter goes back to the last page loaded.
                        pageNumber--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                    }
                });
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {

        // Without presenter (the user), account and idCardNumber stay null, and the adapter is created with
        // nulls.
        if (null != presenter) {
            account = presenter.getTheAccount();
            idCardNumber = presenter.getIdCardNumber();
        }
        // Starts as an empty list, so loadNextPage can append to it and test isEmpty() before any
        // first page has arrived.
        electionList = new ArrayList<>();
        electionList.clear();
        noDataView = parentView.findViewById(R.id.ll_no_data);
        recyclerView = parentView.findViewById(R.id.rv_recycler);
        refreshLayout = parentView.findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));// 设置经典样式的 Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));// 设置经典样式的 Footer
        // Enables both gestures; the listener below routes refresh to loadFirstPage and load-more
        // to loadNextPage.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter() is first called here, after account and idCardNumber have been read, so the
        // adapter receives them.
        recyclerView.setAdapter(getAdapter());
        // onRefresh() restarts from page 1. onLoadMore() increments pageNumber first, so loadNextPage asks for the
        // following page.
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

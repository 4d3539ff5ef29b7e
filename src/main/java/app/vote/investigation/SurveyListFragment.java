/*
 * Lists questionnaires of kind "0" from queryInvestigations page by page, with pull-to-refresh and
 * load-more, sending account and idCardNumber in each request. loadFirstPage swaps in a fresh list
 * or shows the empty-state view, and loadNextPage appends later pages and resyncs pageNumber from
 * the response. initView creates the views, listeners and adapter that both loaders rely on, so it
 * must run first, and setAccountInfo must come before it for the adapter to carry the account.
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

public class SurveyListFragment extends BaseLazyFragment implements VoteCallback {

    public SmartRefreshLayout refreshLayout;
    public View noDataView;
    public RecyclerView recyclerView;
    /**
     * Shared by the loaders and the listeners. Refresh and submit() set it to 1 and load-more
     * raises it; loadNextPage then replaces it from the response or lowers it again on failure.
     */
    public int pageNumber = 1;//默认都显示第一页内容
    public String account;
    public String idCardNumber;

    public InvestigationAdapter adapter;

    /**
     * Empty until the first successful load, which replaces it with the server's own list;
     * loadNextPage adds to that list.
     */
    public List<InvestigationListItemModel> investigationList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_investigation;
    }

    @Override
    public void loadData() {
        // Loads the page currently in pageNumber, without setting it back to 1.
        loadFirstPage(false);
    }

    @Override
    public void submit() {
        // Sets pageNumber back to 1 and reloads, dropping any appended pages.
        pageNumber = 1;
        loadFirstPage(true);
    }

    /**
     * Leaves the loaded list and pageNumber unchanged.
     */
    @Override
    public void dismiss() {

    }


    /**
     * Created once, with kind 0 and the account fields current at that first call; setAccountInfo
     * afterwards changes only the requests.
     */
    public InvestigationAdapter getAdapter() {
        if (null == adapter) {
            adapter = new InvestigationAdapter(0, account, idCardNumber);
        }
        return adapter;
    }

    /**
     * A non-empty, ok response becomes the whole list. A null, not-ok or empty response and a
     * failed call all switch to the no-data view.
     */
    public void loadFirstPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryInvestigations(new InvestigationRequestModel(String.valueOf(0), pageNumber, account, idCardNumber))
                .enqueue(new ResponseCallback<InvestigationModel>() {
                    @Override
                    public void onSuccess(InvestigationModel response) {
                        // The refresh and load-more indicators end before the isAdded() check, so
                        // a detached fragment still stops them.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.isOk() && !response.getMtplQuestionList().isEmpty()) {
                            noDataView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Clears the previous list, takes the response's list in its place,
                            // and gives it to the adapter before a full refresh.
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
     * Runs after onLoadMore has incremented pageNumber. A page is appended only if pageNumber is
     * at most getTotalPage(); asking for page 5 of 4 appends nothing, yet pageNumber is still
     * taken from the response.
     */
    public void loadNextPage(boolean isDialog) {
        ServiceProvider.getService(FaceCheckApi.class)
                .queryInvestigations(new InvestigationRequestModel(String.valueOf(0), pageNumber, account, idCardNumber))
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
                            // Takes the server's page number in place of the value onLoadMore
                            // incremented.
                            pageNumber = response.getPageNumber();
                        } else if (investigationList.isEmpty()) {
                            // The empty-state view appears only when the list holds nothing so
                            // far; otherwise the loaded rows stay.
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        // Rolls pageNumber back so the next load-more asks for the failed page
                        // again. The list is then hidden behind the no-data view even when rows
                        // are loaded.
                        pageNumber--;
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
     * Stores the account fields that both queries send. Calling it before initView lets the
     * adapter receive them as well.
     */
    public void setAccountInfo(String account, String idCardNumber) {
        this.account = account;
        this.idCardNumber = idCardNumber;
    }

    public void onReset() {

    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        // Gives loadNextPage an empty list to append to and check before the first page loads.
        investigationList = new ArrayList<>();
        investigationList.clear();
        noDataView = parentView.findViewById(R.id.ll_no_data);
        recyclerView = parentView.findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter() is first called here, so the account fields must already be set for the
        // adapter to get them.
        recyclerView.setAdapter(getAdapter());
        refreshLayout = parentView.findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));// 设置经典样式的 Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));// 设置经典样式的 Footer
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // onRefresh() sets pageNumber back to 1 and reloads. onLoadMore() increments it first, so loadNextPage
        // requests the next page.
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

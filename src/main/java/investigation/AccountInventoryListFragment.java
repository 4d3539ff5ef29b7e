/*
 * Shows one type of owner decisions as a paged list with pull-to-refresh and load-more. initView
 * wires up the views, the adapter and the refresh listener. A refresh, loadData, submit and
 * dismiss each reload page 1 and replace the rows. Load-more raises pageNumber and then appends
 * the next page. pageNumber and decisionList are shared by both loaders, and getListType picks the
 * type sent to the server and given to the adapter.
 */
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
import app.vote.adapter.DecisionsAdapter;
import app.vote.callbacks.VoteCallback;
import com.valtatra.sipps.business.vote.model.DecisionsRequestModel;
import com.valtatra.sipps.business.vote.model.DecisionsModel;
import com.valtatra.sipps.business.vote.model.DecisionsListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 待完成的业主决策列表（DecisionsActivity 第一页），按 ElectionListFragment 的方式分页加载。
 * AvailableInventoryListFragment 以类型 "1" 显示已完成的决策。
 */
public class AccountInventoryListFragment extends BaseLazyFragment implements VoteCallback {

    public SmartRefreshLayout refreshLayout;
    public View noDataView;
    public RecyclerView recyclerView;
    /**
     * The page most recently requested; onLoadMore raises it before loadNextPage reads it, and a
     * failed next page lowers it again.
     */
    public int pageNumber = 1;
    /**
     * These are passed to the adapter when it is first built, so they must be set before the first
     * getAdapter call, as initView does.
     */
    public String account;
    public String idCardNumber;

    public DecisionsAdapter adapter;
    /**
     * Rows on screen: page 1 replaces this list with the server's list, and later pages append to
     * it.
     */
    public List<DecisionsListItemModel> decisionList;

    /**
     * 列表类型："0" 待完成，"1" 已完成；也是列表项的编辑模式（1 = 修改决策）。
     */
    public int getListType() {
        // Returns 0 here and 1 in AvailableInventoryListFragment; the request sends it as a
        // string.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_decision;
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
        loadFirstPage(true);
    }

    public DecisionsAdapter getAdapter() {
        // The adapter is built only once, so later changes to account or idCardNumber do not reach
        // an adapter that already exists.
        if (adapter == null) {
            adapter = new DecisionsAdapter(getListType(), account, idCardNumber);
        }
        return adapter;
    }

    public void loadFirstPage(boolean isDialog) {
        // Reset here as well as in onRefresh, because loadData, submit and dismiss call this
        // method directly.
        pageNumber = 1;
        ServiceProvider.getService(FaceCheckApi.class)
                .queryDecisions(new DecisionsRequestModel(String.valueOf(getListType()), pageNumber))
                .enqueue(new ResponseCallback<DecisionsModel>() {
                    @Override
                    public void onSuccess(DecisionsModel response) {
                        // The refresh indicators stop before the isAdded check, so they also stop
                        // when the answer arrives after the fragment has been detached.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        // A null answer, a state other than ok, or an empty list all show the
                        // no-data view instead of the list.
                        if (response != null && response.isOk() && !response.getMtplOwnerVoteList().isEmpty()) {
                            noDataView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            decisionList.clear();
                            // The server's list object becomes decisionList, so a later load-more
                            // appends to that list.
                            decisionList = response.getMtplOwnerVoteList();
                            getAdapter().setData(decisionList);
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
                .queryDecisions(new DecisionsRequestModel(String.valueOf(getListType()), pageNumber))
                .enqueue(new ResponseCallback<DecisionsModel>() {
                    @Override
                    public void onSuccess(DecisionsModel response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.isOk() && !response.getMtplOwnerVoteList().isEmpty()) {
                            // Rows are added only while the requested page is within totalPage;
                            // with totalPage 3, page 2 is appended and page 4 is not.
                            if (response.getTotalPage() >= pageNumber) {
                                decisionList.addAll(response.getMtplOwnerVoteList());
                                getAdapter().notifyDataSetChanged();
                            }
                            // Takes the page number the server reports, so the next load-more
                            // counts on from it.
                            pageNumber = response.getPageNumber();
                        } else if (decisionList.isEmpty()) {
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again.
                        pageNumber--;
                    }
                });
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        // With no presenter, account and idCardNumber stay null when the adapter is built below.
        if (null != presenter) {
            account = presenter.getTheAccount();
            idCardNumber = presenter.getIdCardNumber();
        }
        // Created before any load, because both loaders write into it.
        decisionList = new ArrayList<>();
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

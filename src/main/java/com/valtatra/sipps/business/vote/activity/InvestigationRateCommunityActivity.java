/*
 * Shows a paged list of houses for the opinion survey, and a tap opens InvestigationActivity with
 * that house's room number and project code. onCreate builds the views and fetches page 1 through
 * loadHouseList. Pull-to-refresh resets pageNumber and calls loadHouseList again, which replaces
 * the list. Load-more first increments pageNumber and then calls loadNextPage, which appends to
 * houseList. Both loaders share pageNumber, houseList and houseAdapter. Each response handler
 * stops the refresh and load-more animations before it checks the activity or the reply, so the
 * spinner stops even on error or when the screen is going away.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.adapter.InvestigationHouseAdapter;
import com.valtatra.sipps.business.vote.model.IncestigationRateHouseModel;
import com.valtatra.sipps.business.vote.model.InvestigationCommunityRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import api.FaceCheckApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util2.ActivityUtil;
import app.util2.ToastUtils;

public class InvestigationRateCommunityActivity extends BaseTitleActivity {

    public RecyclerView investigationList;
    /**
     * Backing list for the adapter. The first-page response replaces it, and loadNextPage extends
     * it in place with later pages.
     */
    public List<IncestigationRateHouseModel.QuestionHouseList> houseList;
    public InvestigationHouseAdapter houseAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with the next request. onLoadMore increments it before loadNextPage
     * runs, and a failed loadNextPage decrements it again.
     */
    public int pageNumber = 1;

    private void initViews() {
        investigationList = (RecyclerView) findViewById(R.id.inves_list);
        investigationList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging so loadHouseList asks for the first page again.
                pageNumber = 1;
                loadHouseList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so loadNextPage asks for the following page. For
                // example, with page 1 shown, this requests page 2.
                pageNumber++;
                loadNextPage();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("民意调查");

        houseList = new ArrayList<>();
        houseList.clear();
        // initViews must run before loadHouseList because the response callback uses refreshLayout
        // and investigationList.
        initViews();
        loadHouseList();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_investigation_rate_community;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the page in pageNumber, which is 1 at startup and after a refresh. A non-empty
     * reply replaces the whole list, while an empty, failed or not-ok reply leaves the rows
     * already on screen.
     */
    public void loadHouseList() {
        InvestigationCommunityRequestModel requsetModel = new InvestigationCommunityRequestModel(pageNumber);
        FaceCheckApi api = ServiceProvider.getService(FaceCheckApi.class);
        api.queryHouses(requsetModel).enqueue(new ResponseCallback<IncestigationRateHouseModel>() {
            @Override
            public void onSuccess(final IncestigationRateHouseModel model) {
                scheduleDismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Checked after the animations are finished so the layout stops even while the
                // screen is closing. Nothing below touches the views of an unusable activity.
                if (ActivityUtil.isActivityUnusable(InvestigationRateCommunityActivity.this)) return;
                if (model == null) return;
                if (!model.isOk()) {
                    ToastUtils.showShort(model.getInfo());
                    return;
                }
                if (model.getQuestionHouseList() != null && model.getQuestionHouseList().size() > 0) {
                    houseList.clear();
                    // houseList now points to the response's own list, which becomes the adapter
                    // data. loadNextPage's addAll then extends the list the adapter was given.
                    houseList = model.getQuestionHouseList();
                    if (houseAdapter == null) {
                        houseAdapter = new InvestigationHouseAdapter(R.layout.item_investigationrate_community, houseList);
                        investigationList.setAdapter(houseAdapter);
                    } else {
                        houseAdapter.setNewData(houseList);
                    }
                    // The listener is set again on every reload. It reads from this response's
                    // list, the one the adapter now shows, so the position maps to the tapped row.
                    houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            InvestigationActivity.start(InvestigationRateCommunityActivity.this, model.getQuestionHouseList().get(position).getRoomNo(), model.getQuestionHouseList().get(position).getProjectCode());
                        }
                    });

                }
            }

            @Override
            public void onFailure(String error) {
                scheduleDismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (ActivityUtil.isActivityUnusable(InvestigationRateCommunityActivity.this)) return;

            }
        });


    }

    /**
     * Fetches the page that onLoadMore has already selected and appends its rows to houseList,
     * then refreshes the adapter.
     */
    public void loadNextPage() {
        InvestigationCommunityRequestModel requsetModel = new InvestigationCommunityRequestModel(pageNumber);
        FaceCheckApi api = ServiceProvider.getService(FaceCheckApi.class);
        api.queryHouses(requsetModel).enqueue(new ResponseCallback<IncestigationRateHouseModel>() {
            @Override
            public void onSuccess(final IncestigationRateHouseModel model) {
                scheduleDismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (ActivityUtil.isActivityUnusable(InvestigationRateCommunityActivity.this)) return;
                if (model == null) return;
                if (!model.isOk()) {
                    ToastUtils.showShort(model.getInfo());
                    return;
                }
                if (model.getQuestionHouseList() != null && model.getQuestionHouseList().size() > 0) {
                    // Appends only if the first page has already created the adapter and the
                    // requested page is within totalPage. For example, with totalPage 3 and
                    // pageNumber 4, the rows are dropped.
                    if (null != houseAdapter && model.getTotalPage() >= pageNumber) {
                        houseList.addAll(model.getQuestionHouseList());
                        houseAdapter.notifyDataSetChanged();
                    }
                    // Adopts the server's page number as the current page, so the next load-more
                    // counts from the page the server reports.
                    pageNumber = model.getPageNumber();
                }
            }

            @Override
            public void onFailure(String error) {
                // Undoes the increment made in onLoadMore, so retrying load-more requests the same
                // page again.
                pageNumber--;
                scheduleDismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (ActivityUtil.isActivityUnusable(InvestigationRateCommunityActivity.this)) return;

            }
        });
    }

    /**
     * A context that is not an Activity has no task to join, so Android requires
     * FLAG_ACTIVITY_NEW_TASK to start the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvestigationRateCommunityActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Shows the user's repair requests in a paged list with pull-to-refresh and load-more. pageNumber
 * is shared state: refresh resets it to 1, and loadRepairs replaces the list with the first page.
 * Load-more increments it before calling loadMoreRepairs, which appends rows and rolls the counter
 * back on failure. Both loaders send the same request model, ten rows per page, to
 * HouseApi.listRepairs. Every callback closes both refresh indicators, schedules the loading
 * dialog's dismissal and sets the empty view from the result.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.Repair;
import com.valtatra.sipps.business.personal.model.result.RepairListData;
import com.valtatra.sipps.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import personal.adapter.RepairAdapter;

import api.HouseApi;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

/**
 * 我的报修页面
 */

public class PersonMyRepairActivity extends BaseTitleActivity {

    public List<Repair> repairList;
    public RecyclerView recyclerView;
    public RepairAdapter repairAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index, changed before each request is sent, so during a load-more it already
     * holds the page being fetched.
     */
    public int pageNumber = 1;
    /**
     * Set only from the first-page response in loadRepairs.
     */
    public int totalCount;
    public View emptyView;


    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_my_repair;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonMyRepairActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("我的报修");
        initViews();
    }

    private void initViews() {
        repairList = new ArrayList<>();
        repairList.clear();
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        emptyView = findViewById(R.id.no_data_include);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.ll_refresh_layout);
        // The adapter starts with null items; the first successful response supplies rows through
        // setItems.
        repairAdapter = new RepairAdapter(this, null);
        recyclerView.setAdapter(repairAdapter);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this.getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this.getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh always restarts from page 1, so the list is rebuilt from the first page
                // rather than appended to.
                pageNumber = 1;
                loadRepairs();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Incremented before the request goes out. For example, with page 2 loaded a
                // pull-up asks for 3; if that fails, onFailure steps back to 2, and the next
                // pull-up asks for 3 again.
                pageNumber++;
                loadMoreRepairs();
            }
        });

        loadRepairs();
    }

    private void loadRepairs() {

        showLoadingDialog("正在加载中...");
        WxzjRequestModel model = new WxzjRequestModel();
        model.setPageNumber(pageNumber);
        // Ten rows per page, the same value loadMoreRepairs sends, so page numbers mean the same
        // rows in both loaders.
        model.setCountPerPage(10);
        model.setInterfaceVersion(19000101L);

        ServiceProvider.getService(HouseApi.class).listRepairs(model)
                .enqueue(new ResponseCallback<RepairListData>() {
            @Override
            public void onSuccess(RepairListData data) {
                LogUtil.d(GsonUtil.toJson2(data));

                // Both indicators are closed whichever gesture started the load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                scheduleDismissDialog();
                if (data.isOk()) {
                    // An empty first page shows the empty view but leaves repairList and the
                    // adapter unchanged, so any rows the adapter already holds remain.
                    if (data.getNsCommonRepairAppList() == null
                            || data.getNsCommonRepairAppList().size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);

                    } else {
                        repairList.clear();
                        // repairList is replaced by the response's list object rather than copied
                        // into, and that same object is passed to setItems; loadMoreRepairs later
                        // appends to it.
                        repairList = data.getNsCommonRepairAppList();
                        repairAdapter.setItems(repairList);
                        totalCount = data.getTotalCount();
                        emptyView.setVisibility(View.GONE);
                    }

                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(data.getInfo());
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                scheduleDismissDialog();

                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void loadMoreRepairs() {

        showLoadingDialog("正在加载中...");
        WxzjRequestModel model = new WxzjRequestModel();
        model.setPageNumber(pageNumber);
        model.setCountPerPage(10);
        model.setInterfaceVersion(19000101L);

        ServiceProvider.getService(HouseApi.class).listRepairs(model)
                .enqueue(new ResponseCallback<RepairListData>() {
            @Override
            public void onSuccess(RepairListData data) {
                LogUtil.d(GsonUtil.toJson2(data));

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                scheduleDismissDialog();
                if (data.isOk()) {
                    if (data.getNsCommonRepairAppList() == null
                            || data.getNsCommonRepairAppList().size() == 0) {
                        // After earlier pages an empty page keeps the existing rows; the empty
                        // view appears only when nothing has been loaded.
                        if (repairList.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // 请求页未超过总页数时才追加数据
                        if (data.getTotalPage() >= pageNumber) {
                            repairList.addAll(data.getNsCommonRepairAppList());
                            repairAdapter.notifyDataSetChanged();
                        }
                        // Only pages that contain rows reach this line. The counter takes the page
                        // number the server reports, so the next load-more counts from there even
                        // if it differs from the page requested.
                        pageNumber = data.getPageNumber();
                        emptyView.setVisibility(View.GONE);
                    }

                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(data.getInfo());
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                scheduleDismissDialog();
                // Undoes the increment from onLoadMore so the same page is requested next time.
                pageNumber--;

                ToastUtils.showShort(errorMsg);
            }
        });
    }
}

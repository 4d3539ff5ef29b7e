/*
 * Lists the notices for a project code taken from the "projecteCode" extra and lets the user
 * filter them by keyword. onCreate binds views, wires listeners and calls autoRefresh, whose
 * refresh callback runs reloadPolicyList; later reloads, from the search button or from closing
 * the search bar, also go through autoRefresh. Each reload sends the project code and trimmed
 * search text, replaces the adapter's items and swaps between the list and the no-data view.
 * Tapping an item opens the detail screen with that item's table id.
 */
package com.valtatra.sipps.business.house.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.request.HousePolicyListRequestModel;
import com.valtatra.sipps.business.house.model.result.HousePolicyListResultModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import api3.EstateApi;
import decoration.DividerItemDecoration;
import app.home.list.PolicyAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.UiUtil;
import app.util2.ToastUtils;

/**
 * 小区公告列表
 */
public class HousePolicyListActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Its trimmed text is read on every reload, so an empty box requests the unfiltered list.
     */
    public EditText searchEdt;
    public ImageView searchImg;
    public LinearLayout searchLayout, noDataLayout;
    public RecyclerView dataRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public PolicyAdapter policyAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_house_policy_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because initListeners sets listeners on searchImg and
        // policyAdapter, which it creates.
        initViews();
        initListeners();
        // Starts the refresh animation and fires the OnRefreshListener, which is what issues the
        // first request.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        searchImg.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadPolicyList();
            }
        });
        policyAdapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Passes the row's table id as the policy id the detail screen sends to the
                // server.
                HousePolicyDetailActivity.start(getContext(), policyAdapter.getItem(position).getTableId());
            }
        });
    }

    private void reloadPolicyList() {
        // Read on each reload rather than cached; the key's spelling must match start, and a
        // missing extra gives null.
        String projectCode = getIntent().getStringExtra("projecteCode");
        HousePolicyListRequestModel model = new HousePolicyListRequestModel(projectCode, searchEdt.getText().toString().trim());
        ServiceProvider.getService(EstateApi.class).getHousePolicyList(model).enqueue(new ResponseCallback<HousePolicyListResultModel>() {
            @Override
            public void onSuccess(HousePolicyListResultModel model) {
                refreshLayout.finishRefresh();
                // A null model shows the no-data view; a non-ok model only toasts the info text
                // and keeps whatever rows and visibility were already on screen.
                if (model != null) {
                    if (model.isOk()) {
                        // Items are replaced before the emptiness check, so a null or empty list
                        // clears the old rows and then shows the no-data view.
                        policyAdapter.setItems(model.getCommonMessageList());
                        if (model.getCommonMessageList() == null || model.getCommonMessageList().size() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            dataRecyclerView.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            dataRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showShort(model.getInfo());
                    }
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    dataRecyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String message) {
                // Failure only ends the refresh animation; the previous rows and visibility stay
                // as they were and no message is shown.
                refreshLayout.finishRefresh();
            }
        });
    }


    private void initViews() {
        searchEdt = findViewById(R.id.search_edt);
        searchImg = findViewById(R.id.search_img);
        searchLayout = findViewById(R.id.search_layout);
        noDataLayout = findViewById(R.id.no_data_layout);
        dataRecyclerView = findViewById(R.id.data_rv);
        refreshLayout = findViewById(R.id.refresh_layout);

        // The search bar starts hidden; the title's search icon toggles it.
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        // Only pull-to-refresh is enabled; the list is fetched whole with no paging.
        refreshLayout.setEnableLoadMore(false);
        // The adapter starts with no items until the first reload fills it.
        policyAdapter = new PolicyAdapter(this, null);
        dataRecyclerView.setAdapter(policyAdapter);

        dataRecyclerView.setNestedScrollingEnabled(false);
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataRecyclerView.addItemDecoration(new DividerItemDecoration(UiUtil.dpToPx(10.0F), getResources().getColor(R.color.color_default_background), 1));

    }

    @Override
    public void onTitleInitialized(DefaultTitle defaultTitle) {
        super.onTitleInitialized(defaultTitle);
        titleBar.setTitle("小区公告");

        ImageView rightImageView = new ImageView(this);
        int padding = UiUtil.dpToPx(15.0F);
        rightImageView.setPadding(padding, padding, padding, padding);
        rightImageView.setImageResource(R.mipmap.ic_search_1);
        defaultTitle.addRightView(rightImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the bar only shows it; closing it also clears the keyword and reloads,
                // so the list returns to the unfiltered result.
                if (searchLayout.getVisibility() != View.VISIBLE) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                    searchEdt.setText("");
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The search button reuses autoRefresh so the request runs through the same refresh
        // callback with the current keyword.
        if (v.getId() == R.id.search_img) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Stores the code under the same "projecteCode" key that reloadPolicyList reads back.
     */
    public static void start(Context context, String projectCode) {
        Intent intent = new Intent(context, HousePolicyListActivity.class).putExtra("projecteCode", projectCode);
        context.startActivity(intent);
    }
}

/*
 * Displays a list fetched once from the server for the unionCode the activity was launched with.
 * Pull-to-refresh and load-more are switched off. onCreate styles the title, builds the list in
 * initViews, reads unionCode from the launch Intent and then calls loadUnionMembers. That request
 * runs asynchronously. Its callback either fills the adapter and switches between the list and the
 * empty-state layout, or shows a toast on error. start() writes the extra under the same key that
 * onCreate reads.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.request.YezhuUnionMemberRequestModel;
import com.valtatra.sipps.business.house.model.result.YezhuUnionMembersListModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api3.EstateApi;

import app.house.adapter.UnionMemberAdapter;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import decoration.DividerItemDecoration;

import app.util2.UiUtil;
import app.util2.ToastUtils;

/**
 * 业主委员会会委列表
 */
public class YezhuUnionMembersActivity extends BaseTitleActivity {
    /**
     * Made visible instead of the list when a successful response carries a null or empty list.
     */
    public  LinearLayout noDataLayout;
    public  RecyclerView recyclerView;
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Null when the activity is started without the extra; it is passed into the request
     * unchanged.
     */
    public String unionCode;
    /**
     * Created empty in initViews; each successful response replaces its items.
     */
    public UnionMemberAdapter adapter;

    /**
     * The layout must provide no_data_layout, data_rv and refresh_layout, because initViews looks
     * up all three by id.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.layout_refresh_recycler_list;
    }

    private void initViews() {
        noDataLayout = findViewById(R.id.no_data_layout);
        recyclerView = findViewById(R.id.data_rv);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // With both gestures off, the list loads only once per onCreate, with no paging.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a 1 dp divider in color_line between rows, inset by 20 dp.
        DividerItemDecoration divider = new DividerItemDecoration(UiUtil.dpToPx(1.0F), getResources().getColor(R.color.color_line), LinearLayoutManager.VERTICAL);
        divider.setInset(UiUtil.dpToPx(20.0F));
        recyclerView.addItemDecoration(divider);
        adapter = new UnionMemberAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("业委会委员");
        // Must come before loadUnionMembers, because the callback writes to the adapter and the
        // views created here.
        initViews();
        unionCode = getIntent().getStringExtra("unionCode");
        loadUnionMembers();
    }

    /**
     * A context that is not an Activity, such as an application context, needs
     * FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity.
     */
    public static void start(Context context, String unionCode) {
        Intent intent = new Intent(context, YezhuUnionMembersActivity.class);
        intent.putExtra("unionCode", unionCode);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void loadUnionMembers() {
        ServiceProvider.getService(EstateApi.class)
                .getOwnersList(new YezhuUnionMemberRequestModel(unionCode))
                .enqueue(new ResponseCallback<YezhuUnionMembersListModel>() {
                    @Override
                    public void onSuccess(YezhuUnionMembersListModel result) {
                        // A null result is dropped silently: no toast is shown and neither view's
                        // visibility changes.
                        if (result == null) {
                            return;
                        }
                        // Items are set before the visibility switch. For example, an empty list
                        // shows noDataLayout and hides the list, while three items do the reverse.
                        if (result.isOk()) {
                            adapter.setItems(result.getEmmpHomeownersAppList());
                            if (result.getEmmpHomeownersAppList() == null || result.getEmmpHomeownersAppList().size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // The server answered but did not report success, so its info text is
                            // shown.
                            ToastUtils.showShort(result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Any transport failure shows the generic network_error text; errorMsg
                        // itself is not shown.
                        ToastUtils.showShort(R.string.network_error);
                    }


                });
    }
}

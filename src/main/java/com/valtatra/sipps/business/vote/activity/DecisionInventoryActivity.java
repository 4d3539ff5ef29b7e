/*
 * Shows how a cost is shared out for one table id. onCreate reads the id from the "tableId" extra,
 * sets up the RecyclerView with the lazily made adapter, then requests the inventory through
 * FaceCheckApi. On success the response's average cost is parsed and copied onto every list item
 * before the list is shown; a failure, a not-ok reply or an empty list shows the no-data view
 * instead. readIntentExtras and initViews must run before loadData, because the request uses
 * tableId and the callbacks touch the views.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.DecisionInventoryListItemModel;
import com.valtatra.sipps.business.vote.model.DecisionInventoryModel;
import com.valtatra.sipps.business.vote.model.DecisionInventoryRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import api.FaceCheckApi;
import app.vote.adapter.DecisionInventoryAdapter;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.CollectionUtil;

/**
 * 分摊情况页
 */
public class DecisionInventoryActivity extends BaseTitleActivity {

    public DecisionInventoryAdapter adapter;
    public RecyclerView recyclerView;
    public long tableId;
    /**
     * Average cost string from the last successful response, set before the items are filled.
     */
    public String averageCost;
    public View noDataView;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent; the request is still sent with that id.
            tableId = intent.getLongExtra("tableId", 0);
        }
    }

    private void initViews() {
        noDataView = findViewById(R.id.ll_no_data);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
    }


    private void loadData() {
        // The loading indicator stays until a callback runs; both callbacks hide it unless the
        // activity is already unusable.
        showLoading();
        ServiceProvider.getService(FaceCheckApi.class).getDecisionInventory(
                new DecisionInventoryRequestModel(tableId)
        ).enqueue(new ResponseCallback<DecisionInventoryModel>() {
            @Override
            public void onSuccess(DecisionInventoryModel model) {
                // The reply can arrive after the activity has become unusable; returning here
                // avoids touching its views.
                if (ActivityUtil.isActivityUnusable(DecisionInventoryActivity.this)) {
                    return;
                }
                hideLoading();


                // A null model, a not-ok flag, or a null or empty item list all count as no data.
                if (model == null || !model.isOk() ||
                        CollectionUtil.isEmpty(model.getVoteListModel())) {
                    noDataView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                averageCost = model.getAveragecost();
                noDataView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                List<DecisionInventoryListItemModel> dataLis = null;
                if (model.getVoteListModel() != null && model.getVoteListModel().size() > 0) {
                    dataLis = model.getVoteListModel();
                    for (int i = 0; i < dataLis.size(); i++) {
                        // Every item gets the same parsed average, e.g. "12.5" becomes 12.5 on
                        // each row. averagecost must be numeric text, since Double.parseDouble
                        // throws for null or non-numeric input.
                        dataLis.get(i).setAVGAMONUT(Double.parseDouble(averageCost));
                    }
                    getAdapter().setData(dataLis);
                } else {
                    getAdapter().setData(model.getVoteListModel());
                }

            }

            @Override
            public void onFailure(String message) {
                if (ActivityUtil.isActivityUnusable(DecisionInventoryActivity.this)) {
                    return;
                }
                hideLoading();
                noDataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Created on the first call and reused, so the adapter set on the RecyclerView is the one that
     * later receives the data.
     */
    public DecisionInventoryAdapter getAdapter() {
        if (adapter == null) {
            adapter = new DecisionInventoryAdapter();
        }
        return adapter;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.layout_decisions_inventory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("分摊情况");
        readIntentExtras();
        initViews();
        loadData();
    }

    public static void start(Context context, long tableId) {
        Intent starter = new Intent(context, DecisionInventoryActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("tableId", tableId);
        context.startActivity(starter);
    }
}

/*
 * Lists the cost make-up of a vote item. onCreate reads an OwnerVoteModel from the
 * "OwnerVoteModel" extra and takes its cost list, and initViews hands that list to a
 * CostMakeUpAdapter on a vertical RecyclerView. The static start method writes the extra under the
 * same key.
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
import com.valtatra.sipps.business.vote.model.CostMakeUpBean;
import com.valtatra.sipps.business.vote.model.DecisionsDetailModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.house.adapter.CostMakeUpAdapter;

/**
 * 表决事项-费用组成
 */
public class CostOfActivity extends BaseTitleActivity {
    public RecyclerView listView;
    public CostMakeUpAdapter adapter;
    public View noDataView;
    /**
     * Taken from the vote model in onCreate; it stays null when the extra is missing and is then
     * passed to the adapter as null.
     */
    public List<CostMakeUpBean> costItems;
    public DecisionsDetailModel.OwnerVoteModel ownerVote;


    private void initViews() {
        listView = (RecyclerView) findViewById(R.id.rvList);
        noDataView = findViewById(R.id.no_data_include);

        listView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Switches off nested scrolling, so the list does not take part in nested scrolling with
        // an enclosing scroll container.
        listView.setNestedScrollingEnabled(false);

        adapter = new CostMakeUpAdapter(this, costItems);
        listView.setAdapter(adapter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_disanfang;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        // The extra is read before initViews runs, so costItems is already set when the
        // adapter is created.
        ownerVote = (DecisionsDetailModel.OwnerVoteModel) getIntent().
                getSerializableExtra("OwnerVoteModel");
        if (ownerVote != null) {
            costItems = ownerVote.getCostMakeUp();
        }
        setTitleText("费用组成");
        initViews();
    }

    public static void start(Context context, DecisionsDetailModel.OwnerVoteModel ownerVote) {
        Intent starter = new Intent(context, CostOfActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("OwnerVoteModel", ownerVote);
        context.startActivity(starter);
    }

}

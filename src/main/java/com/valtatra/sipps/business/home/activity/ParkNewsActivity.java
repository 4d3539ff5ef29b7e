/*
 * Shows a vertical list of park news items and opens a tapped item's article in HtmlActivity. The
 * list is fetched again from HomeApi each time the screen resumes. A fresh ParkNewsAdapter and
 * click listener are built from each non-empty result, and that result is kept in
 * mediaConvergences so clicks can look up the article URL.
 */
package com.valtatra.sipps.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.HtmlActivity;
import com.valtatra.sipps.business.home.adapter.ParkNewsAdapter;
import com.valtatra.sipps.business.home.model.ParkNewsDataModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.home.net.HomeApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import request.AreaRequestModel;
import app.util2.ToastUtils;

public class ParkNewsActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;
    /**
     * Holds the latest non-empty list from the server. Click positions index into it, so it must
     * stay the same list the current adapter was built from.
     */
    public List<ParkNewsDataModel.MediaConvergencesBean> mediaConvergences;

    public ParkNewsAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_park_news;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, as Android needs for starting an
     * activity outside an activity task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ParkNewsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("园区头条");
        initViews();
    }

    private void initViews() {
        // The layout manager is set here, but no adapter is attached until the first successful
        // load, so the list starts empty.
        recyclerView = findViewById(R.id.park_news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        ServiceProvider.getService(HomeApi.class).getParkNews(new AreaRequestModel()).enqueue(new ResponseCallback<ParkNewsDataModel>() {
            @Override
            public void onSuccess(ParkNewsDataModel response) {
                if (response != null) {
                    if (response.isOk()) {
                        // The list is replaced only when the server returns a non-null, non-empty
                        // list. An empty list or a response that is not OK leaves whatever was
                        // shown before and gives no message.
                        if (response.getMediaConvergences() != null && response.getMediaConvergences().size() > 0) {
                            mediaConvergences = response.getMediaConvergences();
                            adapter = new ParkNewsAdapter(R.layout.park_news_item_list_layout, mediaConvergences);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Passes 0 as the id and null for the other optional
                                    // arguments. Only the title and the article URL of the tapped
                                    // item are supplied.
                                    HtmlActivity.start(ParkNewsActivity.this, 0L, "头条详情", null, mediaConvergences.get(position).getArticleUrl(), null);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}

/*
 * Lists the third-party organisations linked to one confirmEcode received from the intent.
 * initViews sets up the list and calls loadData, which posts a map request and fills the adapter
 * from the reply. The no-data view is shown when the reply is not ok or its list is null or empty,
 * and is hidden otherwise. start builds the launching intent.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.result.DiSanFangListData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

import api3.EstateApi;
import app.house.adapter.ThirdPartyAdapter;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

/**
 * 第三方
 */

public class HouseDiSanFangActivity extends BaseTitleActivity {


    public RecyclerView recyclerView;

    /**
     * Created with no items; each successful reply replaces them.
     */
    public ThirdPartyAdapter thirdPartyAdapter;
    public View emptyView;
    /**
     * Null when the extra is missing; it is then still put into the request map as a null value.
     */
    public String confirmEcode;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_disanfang;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);

        confirmEcode = getIntent().getStringExtra("confirmEcode");
        setTitleText("第三方机构情况");
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        emptyView = findViewById(R.id.no_data_include);
        thirdPartyAdapter = new ThirdPartyAdapter(this, null);
        recyclerView.setAdapter(thirdPartyAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        loadData();
    }

    private void loadData() {
        showLoadingDialog("正在加载中...");

        // The request is a plain map, not a model class, so its key names must match the server's
        // field names exactly.
        Map<String, Object> requestModel = new HashMap<>();
        requestModel.put("confirmEcode", confirmEcode);
        // Put as an int and so boxed as an Integer, whereas the other screens set this version as
        // a long.
        requestModel.put("interfaceVersion", 19000101);
        LogUtil.d(GsonUtil.toJson2(requestModel));

        ServiceProvider.getService(EstateApi.class)
                .getThirdPartyList(requestModel)
                .enqueue(new ResponseCallback<DiSanFangListData>() {
                    @Override
                    public void onSuccess(DiSanFangListData model) {
                        LogUtil.d(GsonUtil.toJson2(model));

                        scheduleDismissDialog();

                        // Items are set before the isOk check, so a not-ok reply can still fill
                        // the list while the empty view is shown over it.
                        thirdPartyAdapter.setItems(model.getMtplMaintainPlanConMecList());

                        if (model.isOk()) {
                            // A null list and a size-0 list are handled the same way, since either
                            // one makes the empty view visible.
                            if (model.getMtplMaintainPlanConMecList() == null || model.getMtplMaintainPlanConMecList().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            // A not-ok reply always shows the empty view, whatever the list holds,
                            // and toasts the server's info text.
                            emptyView.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // On failure the empty view's visibility is left unchanged, so it keeps
                        // whatever state it had before.
                        scheduleDismissDialog();
                        ToastUtils.showShort(e);
                    }
                });
    }

    public static void start(Context context, String confirmEcode) {
        Intent starter = new Intent(context, HouseDiSanFangActivity.class);
        // Needed when start is called from a non-Activity context, which cannot launch an activity
        // without a new task.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    //要设置一下flag
        }
        starter.putExtra("confirmEcode", confirmEcode);
        context.startActivity(starter);
    }
}

/*
 * Shows one residential estate's profile and its list of buildings. initViews reads the estate's
 * tableId from the intent, binds the eleven text views and the building list, and ends with
 * loadData. loadData sends that id together with the current user's id, and all view updates run
 * inside the callback passed to dismissDialogThen. Tapping a building opens LouDongActivity for
 * that building's own tableId.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.request.HouseDetailRequestModel;
import com.valtatra.sipps.business.house.model.result.HouseDetailData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api3.EstateApi;
import app.house.adapter.BuildingListAdapter;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.DateUtils;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

/**
 * 小区详情
 */

public class HouseDetailActivity extends BaseTitleActivity {

    /**
     * These eleven views are filled only from the response's project info, and only when the
     * response is ok.
     */
    public TextView nameView;
    public TextView addressView;
    public TextView zoneView;
    public TextView committeeView;
    public TextView streetView;
    public TextView doorNumberView;
    public TextView companyView;
    public TextView propertyTypeView;
    public TextView landAreaView;
    public TextView buildingCountView;
    public TextView buildYearView;

    public RecyclerView recyclerView;
    /**
     * Starts empty; its items are replaced with the building list from each response.
     */
    public BuildingListAdapter buildingAdapter;
    /**
     * -1 when the launching intent lacks the "tableId" extra.
     */
    public long tableId;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a background image for the title bar instead of the color used by the repair
        // screens.
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("小区情况");
        initViews();
    }

    private void initViews() {
        // Read here, before loadData runs at the end of this method, because the request carries
        // this id.
        tableId = getIntent().getLongExtra("tableId", -1L);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);

        nameView = (TextView) findViewById(R.id.house_name);
        addressView = (TextView) findViewById(R.id.house_address);
        zoneView = (TextView) findViewById(R.id.house_sspq);
        committeeView = (TextView) findViewById(R.id.house_ssjwh);
        streetView = (TextView) findViewById(R.id.house_ssjd);
        doorNumberView = (TextView) findViewById(R.id.house_mph);
        companyView = (TextView) findViewById(R.id.house_kfdw);
        propertyTypeView = (TextView) findViewById(R.id.house_wylx);
        landAreaView = (TextView) findViewById(R.id.house_zmj);
        buildingCountView = (TextView) findViewById(R.id.house_zzs);
        buildYearView = (TextView) findViewById(R.id.house_jznf);

        buildingAdapter = new BuildingListAdapter(this, null);
        recyclerView.setAdapter(buildingAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        buildingAdapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is looked up in the adapter's current items, so the id
                // passed on is the building's, not the estate's tableId.
                LouDongActivity.start(HouseDetailActivity.this, buildingAdapter.getItem(position).getTableId());
            }
        });
        //加载列表数据
        loadData();
    }

    private void loadData() {
        showLoadingDialog("正在加载中...");

        HouseDetailRequestModel requestModel = new HouseDetailRequestModel();
        requestModel.setTableId(tableId);
        // The user id comes from themeHelper's getTableId, separate from the estate id set above.
        requestModel.setUserId(themeHelper.getTableId());
        requestModel.setInterfaceVersion(19000101L);

        ServiceProvider.getService(EstateApi.class)
                .getHouseDetail(requestModel)
                .enqueue(new ResponseCallback<HouseDetailData>() {
                    @Override
                    public void onSuccess(HouseDetailData data) {
                        LogUtil.d(GsonUtil.toJson2(data));

                        // Unlike the repair detail screen, which calls scheduleDismissDialog and
                        // updates at once, every update here is deferred into this callback.
                        dismissDialogThen(new Callback() {
                            @Override
                            public void onComplete() {
                                // The building list is applied before the isOk check, so a not-ok
                                // response still replaces the list with whatever it carries.
                                buildingAdapter.setItems(data.getEmpjBuildInfoAppList());

                                if (data.isOk()) {
                                    nameView.setText(data.getEmpjProjectAppInfo().getTheName());
                                    addressView.setText(data.getEmpjProjectAppInfo().getAddress());
                                    zoneView.setText(data.getEmpjProjectAppInfo().getZoneName());
                                    committeeView.setText(data.getEmpjProjectAppInfo().getCommitteName());
                                    streetView.setText(data.getEmpjProjectAppInfo().getStreetName());
                                    doorNumberView.setText(data.getEmpjProjectAppInfo().getDoorNumber());
                                    companyView.setText(data.getEmpjProjectAppInfo().getCompanyName());
                                    propertyTypeView.setText(data.getEmpjProjectAppInfo().getPropertyType());
                                    landAreaView.setText(data.getEmpjProjectAppInfo().getLandArea());
                                    buildingCountView.setText(data.getEmpjProjectAppInfo().getBuildingCount());
                                    // The build year arrives as "yyyy/MM/dd HH:mm:ss" and is
                                    // reduced to the year, so "2005/06/01 00:00:00" is shown as
                                    // "2005".
                                    buildYearView.setText(DateUtils.formatDate(data.getEmpjProjectAppInfo().getBuildYear(),
                                            "yyyy/MM/dd HH:mm:ss", "yyyy"));
                                } else {
                                    ToastUtils.showShort(data.getInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String e) {
                        // A failure also waits for the same dismissal before showing the error
                        // text.
                        dismissDialogThen(new Callback() {
                            @Override
                            public void onComplete() {
                                ToastUtils.showShort(e);
                            }
                        });
                    }
                });
    }

    public static void start(Context context, long tableId) {
        Intent starter = new Intent(context, HouseDetailActivity.class);
        // A non-Activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK set.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    //要设置一下flag
        }
        starter.putExtra("tableId", tableId);
        context.startActivity(starter);
    }
}

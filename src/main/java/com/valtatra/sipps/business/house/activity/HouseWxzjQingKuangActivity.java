/*
 * Shows a residential project's details together with its list of buildings. The project's table
 * id is read from the launching intent, with -1 when it is absent, and sent in a detail request to
 * EstateApi. The response fills the building list and, when it reports success, eleven header
 * fields from the project info. Otherwise the server's message is toasted. Tapping a building
 * opens LouDongActivity with that building's own table id. Unlike the income screen, this callback
 * dismisses loading and updates the views directly, not through dismissDialogThen.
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

import app.house.adapter.BuildingListAdapter;
import api3.EstateApi;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.DateUtils;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

public class HouseWxzjQingKuangActivity extends BaseTitleActivity {
    private RecyclerView listView;
    private TextView nameText,addressText,zoneText,committeeText,streetText,
            doorNumberText,developerText,propertyTypeText,landAreaText,
            buildingCountText,buildYearText;
    private BuildingListAdapter adapter;
    /**
     * Project identifier from the intent; -1 when the extra is missing, and sent unchanged in that
     * case.
     */
    private long tableId;
    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("小区详情");
        initViews();
    }

    private void initViews() {
        // getLongExtra only finds the value if it was put as a long, as start does with its long
        // parameter.
        tableId = getIntent().getLongExtra("tableId",-1L);

        listView = (RecyclerView)findViewById(R.id.rvList);

        nameText = (TextView)findViewById(R.id.house_name);
        addressText = (TextView)findViewById(R.id.house_address);
        zoneText = (TextView)findViewById(R.id.house_sspq);
        committeeText = (TextView)findViewById(R.id.house_ssjwh);
        streetText = (TextView)findViewById(R.id.house_ssjd);
        doorNumberText = (TextView)findViewById(R.id.house_mph);
        developerText = (TextView)findViewById(R.id.house_kfdw);
        propertyTypeText = (TextView)findViewById(R.id.house_wylx);
        landAreaText = (TextView)findViewById(R.id.house_zmj);
        buildingCountText = (TextView)findViewById(R.id.house_zzs);
        buildYearText = (TextView)findViewById(R.id.house_jznf);

        // Created with null items; buildings appear only after a response sets them.
        adapter = new BuildingListAdapter(this,null);
        listView.setAdapter(adapter);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        adapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the tapped building's table id, not the project's tableId field.
                LouDongActivity.start(HouseWxzjQingKuangActivity.this,adapter.getItem(position).getTableId());
            }
        });

        loadData();
    }

    private void loadData() {
        showLoadingDialog("正在加载中...");
        HouseDetailRequestModel request = new HouseDetailRequestModel();
        request.setTableId(tableId);
        request.setUserId(themeHelper.getTableId());
        // The interface version is a fixed value sent with every request from this screen.
        request.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .getHouseDetail(request)
                .enqueue(new ResponseCallback<HouseDetailData>() {
                    @Override
                    public void onSuccess(HouseDetailData data) {
                        LogUtil.d(GsonUtil.toJson2(data));
                        dismissLoading();
                        // The building list is replaced before the isOk check, so it is filled
                        // even when the response reports failure.
                        adapter.setItems(data.getEmpjBuildInfoAppList());
                        if(data.isOk()){
                            // Every header field comes from getEmpjProjectAppInfo, which is read
                            // again for each field.
                            nameText.setText(data.getEmpjProjectAppInfo().getTheName());
                            addressText.setText(data.getEmpjProjectAppInfo().getAddress());
                            zoneText.setText(data.getEmpjProjectAppInfo().getZoneName());
                            committeeText.setText(data.getEmpjProjectAppInfo().getCommitteName());
                            streetText.setText(data.getEmpjProjectAppInfo().getStreetName());
                            doorNumberText.setText(data.getEmpjProjectAppInfo().getDoorNumber());
                            developerText.setText(data.getEmpjProjectAppInfo().getCompanyName());
                            propertyTypeText.setText(data.getEmpjProjectAppInfo().getPropertyType());
                            landAreaText.setText(data.getEmpjProjectAppInfo().getLandArea());
                            buildingCountText.setText(data.getEmpjProjectAppInfo().getBuildingCount());
                            // Only the year part of the build date is shown
                            buildYearText.setText(DateUtils.formatDate(data.getEmpjProjectAppInfo().getBuildYear(),"yyyy/MM/dd HH:mm:ss","yyyy"));
                        }else{
                            ToastUtils.showShort(data.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the message is toasted; the header and list keep their
                        // previous content.
                        dismissLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * The extra key and long type must match what initViews reads; NEW_TASK is added when the
     * context is not an Activity.
     */
    public static void start(Context context,long tableId){
        Intent i = new Intent(context, HouseWxzjQingKuangActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra("tableId",tableId);
        context.startActivity(i);
    }
}

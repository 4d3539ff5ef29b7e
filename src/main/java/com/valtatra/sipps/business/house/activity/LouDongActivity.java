/*
 * Displays read-only details of one building, identified by the table id passed through start().
 * onCreate reads that id into tableId. initViews then binds ten text views and only afterwards
 * calls loadBuildingInfo, so the fields are set before the asynchronous callback writes to them. A
 * loading dialog opens before the request and is dismissed in both the success and failure
 * callbacks. Each response either fills the views or shows a short toast with the returned
 * message.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.request.HouseZhuangRequestModel;
import com.valtatra.sipps.business.house.model.result.HouseZhuangData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api3.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

/**
 * 楼幢情况
 */
public class LouDongActivity extends BaseTitleActivity {
    /**
     * Holds -1 when the launching intent carries no "tableId" extra; that value is still sent in
     * the request unchanged.
     */
    public long tableId;

    /**
     * Each of these views is null until initViews runs, and the response callback assumes they are
     * already bound.
     */
    public TextView constructionNoText;//楼栋施工号
    public TextView policeNoText;//公安编号
    public TextView streetNameText;//所属街道名称
    public TextView positionText;//楼栋地址
    public TextView purposeNameText;//房屋用途名称
    public TextView structuralAttributeNameText;//结构属性名称
    public TextView unitNumberText;//单元数
    public TextView totalHouseText;//总户数
    public TextView upfloorNumberText;//总地上层数
    public TextView downFloorNumberText;//总地下层数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("楼幢情况");
        tableId = getIntent().getLongExtra("tableId", -1);
        LogUtil.d(tableId + "");
        initViews();
    }

    /**
     * The lookups must come before loadBuildingInfo; a response arriving with unbound fields would
     * fail on setText.
     */
    private void initViews() {
        constructionNoText = (TextView) findViewById(R.id.houseZhuangLzsgh);
        policeNoText = (TextView) findViewById(R.id.houseZhuangGabh);
        streetNameText = (TextView) findViewById(R.id.houseZhuangSsjd);
        positionText = (TextView) findViewById(R.id.houseZhuangAddress);
        purposeNameText = (TextView) findViewById(R.id.houseZhuangFwyt);
        structuralAttributeNameText = (TextView) findViewById(R.id.houseZhuangJgxz);
        unitNumberText = (TextView) findViewById(R.id.houseZhuangDys);
        totalHouseText = (TextView) findViewById(R.id.houseZhuangZhs);
        upfloorNumberText = (TextView) findViewById(R.id.houseZhuangZdscs);
        downFloorNumberText = (TextView) findViewById(R.id.houseZhuangDxcs);
        loadBuildingInfo();
    }

    /**
     * Builds the request from tableId, the user id taken from themeHelper and a fixed interface
     * version, then enqueues it so the result arrives in a callback.
     */
    private void loadBuildingInfo() {
        showLoadingDialog("正在加载中...");
        HouseZhuangRequestModel requestModel = new HouseZhuangRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setUserId(themeHelper.getTableId());
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).getBuildInfo(requestModel).enqueue(new ResponseCallback<HouseZhuangData>() {
            @Override
            public void onSuccess(HouseZhuangData houseZhuangData) {
                LogUtil.d(GsonUtil.toJson2(houseZhuangData));
                // Dismissing before the branch closes the dialog whether or not the response
                // reports success.
                scheduleDismissDialog();
                // When isOk is false, no view is changed, so every field keeps the text defined in
                // the layout.
                if (houseZhuangData.isOk()) {
                    // Each line fetches the building object again from the response, so all ten
                    // fields come from the same nested object.
                    constructionNoText.setText(houseZhuangData.getEmpjBuildInfoApp().getConstructionNo());//楼栋施工号
                    policeNoText.setText(houseZhuangData.getEmpjBuildInfoApp().getPoliceNo());//公安编号
                    streetNameText.setText(houseZhuangData.getEmpjBuildInfoApp().getStreetName());//所属街道名称
                    positionText.setText(houseZhuangData.getEmpjBuildInfoApp().getPosition());//楼栋地址
                    purposeNameText.setText(houseZhuangData.getEmpjBuildInfoApp().getPurposeName());//房屋用途名称
                    structuralAttributeNameText.setText(houseZhuangData.getEmpjBuildInfoApp().getStructuralAttributeName());//结构属性名称
                    unitNumberText.setText(houseZhuangData.getEmpjBuildInfoApp().getUnitNumber());//单元数
                    totalHouseText.setText(houseZhuangData.getEmpjBuildInfoApp().getTotalHouse());//总户数
                    upfloorNumberText.setText(houseZhuangData.getEmpjBuildInfoApp().getUpfloorNumber());//总地上层数
                    downFloorNumberText.setText(houseZhuangData.getEmpjBuildInfoApp().getDownFloorNumber());//总地下层数
                } else {
                    // The server-supplied info text is the only feedback in this case.
                    ToastUtils.showShort(houseZhuangData.getInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport or parsing failures arrive here with a message string instead of a
                // response object.
                scheduleDismissDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * This layout must contain every view id looked up in initViews.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_zhuang;
    }

    /**
     * Static launcher that keeps the "tableId" extra key in step with the key read in onCreate.
     */
    public static void start(Context context, long tableId) {
        Intent starter = new Intent(context, LouDongActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application context.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("tableId", tableId);
        context.startActivity(starter);
    }
}

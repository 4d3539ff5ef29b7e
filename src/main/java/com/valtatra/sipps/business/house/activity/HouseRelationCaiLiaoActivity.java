/*
 * Shows the attachments related to a device, a confirmation code and a final plan, all passed as
 * intent extras by start. onCreate reads the three extras and sets the title before initViews
 * binds the list and immediately calls loadRelationList, which sends them to the estate API. The
 * reply replaces the adapter's items and toggles the empty view, and the loading dialog is
 * dismissed on both success and failure.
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
import com.valtatra.sipps.business.house.model.request.RelationCaiLiaoRequestModel;
import com.valtatra.sipps.business.house.model.result.RelationCaiLiaoListData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api3.EstateApi;
import app.house.adapter.RelationMaterialAdapter;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

public class HouseRelationCaiLiaoActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;
    /**
     * These three codes are filled from the intent in onCreate and copied into the request; a
     * missing extra stays null.
     */
    public String deviceCode;
    public String confirmEcode;
    public String finalPlanEcode;
    public RelationMaterialAdapter caiLiaoAdapter;
    public View emptyView;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_relation_cailiao;
    }

    public static void start(Context context, String deviceEcode, String confirmEcode, String finalPlanEcode) {
        Intent intent = new Intent(context, HouseRelationCaiLiaoActivity.class);
        if (!(context instanceof Activity)) {
            // setFlags replaces any existing flags with NEW_TASK, which Android needs when
            // starting from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("deviceCode", deviceEcode);
        intent.putExtra("confirmEcode", confirmEcode);
        intent.putExtra("finalPlanEcode", finalPlanEcode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        // The extras must be read before initViews, because initViews starts the request that uses
        // them.
        deviceCode = getIntent().getStringExtra("deviceCode");
        confirmEcode = getIntent().getStringExtra("confirmEcode");
        finalPlanEcode = getIntent().getStringExtra("finalPlanEcode");
        setTitleText("相关材料");
        initViews();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rvList);
        emptyView = findViewById(R.id.no_data_include);
        caiLiaoAdapter = new RelationMaterialAdapter(this, null);
        recyclerView.setAdapter(caiLiaoAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadRelationList();
    }

    private void loadRelationList() {
        showLoadingDialog("正在加载中...");
        RelationCaiLiaoRequestModel requestModel = new RelationCaiLiaoRequestModel();
        requestModel.setConfirmEcode(confirmEcode);
        requestModel.setDeviceCode(deviceCode);
        requestModel.setFinalPlanEcode(finalPlanEcode);
        // Logs the request as JSON before sending it and the reply as JSON on arrival.
        LogUtil.d(GsonUtil.toJson2(requestModel));
        ServiceProvider.getService(EstateApi.class).getRelatedMaterials(requestModel).enqueue(new ResponseCallback<RelationCaiLiaoListData>() {
            @Override
            public void onSuccess(RelationCaiLiaoListData caiLiaoListData) {
                LogUtil.d(GsonUtil.toJson2(caiLiaoListData));
                hideLoadingDialog();
                // Items are set before isOk is checked, so even a non-ok reply replaces the rows
                // with whatever list it carries.
                caiLiaoAdapter.setItems(caiLiaoListData.getSmAttachmentsList());
                if (caiLiaoListData.isOk()) {
                    if (caiLiaoListData.getSmAttachmentsList() == null || caiLiaoListData.getSmAttachmentsList().size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // A non-ok reply shows the empty view and the server's info text.
                    emptyView.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(caiLiaoListData.getInfo());
                }

            }

            @Override
            public void onFailure(String message) {
                // On failure only the dialog is closed and the message toasted; the empty view
                // keeps its current visibility.
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }
        });
    }
}

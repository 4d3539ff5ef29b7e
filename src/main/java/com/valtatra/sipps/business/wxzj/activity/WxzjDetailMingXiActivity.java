/*
 * Shows the details of one transaction, identified by the "transactionEcode" extra. onCreate
 * stores that code and then calls initViews. initViews binds the views and ends by calling
 * loadData, so the request always follows view binding. The "type" extra only changes the heading:
 * 1 swaps in the income icon and drops the "维修" prefix. On an ok response, the budget type decides
 * the wording: "1" reads as income, any other value or null as expense. The other fields are
 * copied into their text views.
 */
package com.valtatra.sipps.business.wxzj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.WxzjApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.FormatUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.wxzj.model.request.WxzjDetailMingXiRequestModel;
import com.valtatra.sipps.business.wxzj.model.result.WxzjDetailMingXiData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

/**
 * 收支明细
 */
public class WxzjDetailMingXiActivity extends BaseTitleActivity {
    /**
     * The "" default is replaced in onCreate by the extra; it becomes null if the extra is absent.
     */
    public String transactionEcode = "";
    public int type = 0;
    /**
     * Prefix put in front of the budget label in typeView; it is cleared when type is 1.
     */
    public String typeLabel = "维修";
    public TextView typeView;
    public TextView moneyView;
    public TextView timeView;
    public TextView bizNoView;
    public TextView inOutView;
    public TextView lxTypeView;
    public TextView assetTypeView;
    public TextView detailView;
    public TextView feeView;
    public TextView billNoView;
    public ImageView typeIcon;

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start this screen; type 1
     * selects the income heading and icon.
     */
    public static void start(Context context, String transactionEcode, int type) {
        Intent starter = new Intent(context, WxzjDetailMingXiActivity.class);
        if (!(context instanceof Activity))
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("transactionEcode", transactionEcode);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_wxzj_detail_mingxi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("收支详情");

        Intent intent = getIntent();
        // Must be set before initViews, because initViews ends with loadData, which sends this
        // code.
        transactionEcode = intent.getStringExtra("transactionEcode");

        initViews();
    }

    private void initViews() {
        typeIcon = (ImageView) findViewById(R.id.szmx_image);
        // A missing extra gives 0, which keeps the default icon and label.
        type = getIntent().getIntExtra("type",0);
        // Only the value 1 changes the screen; any other value leaves the layout's icon and the
        // "维修" prefix.
        if(type == 1){
            typeIcon.setImageResource(R.mipmap.ic_shouyi);
            typeLabel = "";
        }
        typeView = (TextView) findViewById(R.id.szmx_type);
        moneyView = (TextView) findViewById(R.id.szmx_money);
        timeView = (TextView) findViewById(R.id.szmx_time);
        bizNoView = (TextView) findViewById(R.id.szmx_ywbh);
        inOutView = (TextView) findViewById(R.id.szmx_srzc);
        lxTypeView = (TextView) findViewById(R.id.lxType);
        assetTypeView = (TextView) findViewById(R.id.szmx_zclx);
        detailView = (TextView) findViewById(R.id.szmx_xixiang);
        feeView = (TextView) findViewById(R.id.szmx_feiyong);
        billNoView = (TextView) findViewById(R.id.szmx_pjh);
        // Called last so every view is bound before the response callback writes into it.
        loadData();
    }

    /**
     * Unlike the list screen, the callbacks hide the loading dialog directly and then update the
     * views at once.
     */
    private void loadData() {
        showLoadingDialog("正在加载中...");

        WxzjDetailMingXiRequestModel requestModel = new WxzjDetailMingXiRequestModel();
        requestModel.setTransactionEcode(transactionEcode);
        requestModel.setInterfaceVersion(19000101L);

        WxzjApi wxzjApi = ServiceProvider.getService(WxzjApi.class);
        wxzjApi.getTransactionDetailInfo(requestModel).enqueue(new ResponseCallback<WxzjDetailMingXiData>() {
            @Override
            public void onSuccess(WxzjDetailMingXiData data) {
                LogUtil.debug(GsonUtil.toJson2(data));

                // Hidden before the ok check, so the dialog goes away on both branches.
                hideLoading();

                if (data.isOk()) {
                    // "1".equals is null-safe: budgetType "1" with type 0 gives "维修收益", while "2"
                    // or null gives "维修支出"; with type 1 the result is "收益" or "支出".
                    String budType = "1".equals(data.getTransactionDetailInfo().getBudgetType()) ? "收益" : "支出";
                    typeView.setText(typeLabel + budType);
                    moneyView.setText(FormatUtil.formatMoney((Object) data.getTransactionDetailInfo().getTransactionAmount()));
                    timeView.setText(data.getTransactionDetailInfo().getTransactionDate());
                    bizNoView.setText(data.getTransactionDetailInfo().getBusinessNo());
                    // Same test as above, but worded "收入" or "支出".
                    inOutView.setText("1".equals(data.getTransactionDetailInfo().getBudgetType()) ? "收入" : "支出");
                    assetTypeView.setText(data.getTransactionDetailInfo().getBusinessType());
                    detailView.setText(data.getTransactionDetailInfo().getMinorItem());
                    // The fee view shows the same transaction amount as moneyView.
                    feeView.setText(FormatUtil.formatMoney((Object) data.getTransactionDetailInfo().getTransactionAmount()));
                    billNoView.setText(data.getTransactionDetailInfo().getBillNo());
                } else {
                    // When not ok, the server's info is shown and the views keep the layout's
                    // text.
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }
}

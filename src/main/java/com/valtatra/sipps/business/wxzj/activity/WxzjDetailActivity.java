/*
 * Shows the transaction list of one account, taken from the "accountNo" extra, with the account
 * balance and the year's in and out amounts above it. onCreate binds the views first, then reads
 * the account number, then calls loadData. loadData sends one asynchronous request with the
 * account number and user id. Its callback fills the shared adapter and the three summary views
 * once the loading dialog is gone. Tapping a row opens WxzjDetailMingXiActivity for that row's
 * transaction code, except for rows with the "结转余额" business type.
 */
package com.valtatra.sipps.business.wxzj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.TransactionDetailAdapter;
import app.api.WxzjApi;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.FormatUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.wxzj.model.request.WxzjDetailRequestModel;
import com.valtatra.sipps.business.wxzj.model.result.WxzjDetailData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

/**
 * 维修资金明细列表界面
 */

public class WxzjDetailActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;
    public TransactionDetailAdapter adapter;
    /**
     * Filled from the intent in onCreate and sent as the request's account number; it is null if
     * the launcher gave no "accountNo" extra.
     */
    public String accountNo;
    /**
     * These three summary views are written only when the response reports ok; otherwise they keep
     * the layout's text.
     */
    public TextView balanceView;
    public TextView inAmountView;
    public TextView outAmountView;

    /**
     * A context that is not an Activity, such as a Service, must start the screen in a new task,
     * or the platform rejects the launch.
     */
    public static void start(Context context, String accountNo) {
        Intent intent = new Intent(context, WxzjDetailActivity.class);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("accountNo", accountNo);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_wxzj_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.my_title_bg);
        setTitleText("维修资金明细");
        // This binds the views and sets up the list, so it must run before loadData, whose
        // callback writes into these fields.
        initViews();

        // Read before loadData, which puts this value into the request.
        Intent intent = getIntent();
        accountNo = intent.getStringExtra("accountNo");

        loadData();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        balanceView = (TextView) findViewById(R.id.szmx_zhye);
        inAmountView = (TextView) findViewById(R.id.szmx_sy);
        outAmountView = (TextView) findViewById(R.id.szmx_zc);
        // The adapter starts with no items; the load callback gives it the list through setItems.
        adapter = new TransactionDetailAdapter(this, null);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list sends no nested scroll events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // TextUtils.equals handles nulls, so a row with a null business type does not
                // match and still opens; type 0 keeps the detail screen's default icon and "维修"
                // prefix.
                if (!TextUtils.equals(adapter.getItem(position).getBusinessType(), "结转余额")) {
                    WxzjDetailMingXiActivity.start(WxzjDetailActivity.this, adapter.getItem(position).getTransactionEcode(), 0);
                }
            }
        });
    }

    /**
     * The UI is not touched directly from the callbacks; each change runs in the Callback given to
     * dismissDialogThen, so it follows the dialog's dismissal.
     */
    private void loadData() {
        showLoadingDialog("正在加载中...");

        WxzjDetailRequestModel requestModel = new WxzjDetailRequestModel();
        requestModel.setAccountNo(accountNo);
        // The user id comes from themeHelper, a field inherited from the base activity.
        requestModel.setUserId(themeHelper.getTableId());
        // The detail screen sends the same fixed interface version.
        requestModel.setInterfaceVersion(19000101L);

        WxzjApi wxzjApi = ServiceProvider.getService(WxzjApi.class);
        wxzjApi.getTransactionDetailInfoList(requestModel).enqueue(new ResponseCallback<WxzjDetailData>() {
            @Override
            public void onSuccess(WxzjDetailData data) {
                // The whole response is logged as JSON at debug level.
                LogUtil.debug(GsonUtil.toJson2(data));

                dismissDialogThen(new Callback() {
                    @Override
                    public void onComplete() {
                        // The list is set before the ok check, so rows returned with a not-ok
                        // status are still shown.
                        adapter.setItems(data.getTransactionDetailList());

                        if (data.isOk()) {
                            // The (Object) cast makes each call bind to the formatMoney overload
                            // that takes an Object.
                            balanceView.setText(FormatUtil.formatMoney((Object) data.getAccHouseAccountInfo().getAccountBalance()));
                            inAmountView.setText(FormatUtil.formatMoney((Object) data.getAccHouseAccountInfo().getYearInAmount()));
                            outAmountView.setText(FormatUtil.formatMoney((Object) data.getAccHouseAccountInfo().getYearOutAmount()));
                        } else {
                            // When not ok, the server's info message is shown and the summary
                            // stays unchanged.
                            ToastUtils.showShort(data.getInfo());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                dismissDialogThen(new Callback() {
                    @Override
                    public void onComplete() {
                        // A failed request only shows the message; the list and summary keep their
                        // earlier content.
                        ToastUtils.showShort(msg);
                    }
                });
            }
        });
    }

}

/*
 * Shows a project's income and expense summary. On creation the screen reads the project code from
 * the launching intent, sets up a vertical list and requests the budget from EstateApi. The
 * response fills the list with detail rows. When the result reports success it also fills the
 * header with the project name, address and yearly income and expense; otherwise the server's
 * message is toasted. Tapping a row opens the transaction detail screen for that row's transaction
 * code, and the static start method puts the extra that initViews reads.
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
import com.valtatra.sipps.business.house.model.request.HouseSzqkRequestModel;
import com.valtatra.sipps.business.house.model.result.HouseSzqkData;
import com.valtatra.sipps.business.wxzj.activity.WxzjDetailMingXiActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.house.adapter.HouseSzqkAdapter;
import api3.EstateApi;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.FormatUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

public class HouseSzqkActivity extends BaseTitleActivity {

    private RecyclerView listView;
    private TextView addressText,titleText,incomeText,expenseText;
    private HouseSzqkAdapter adapter;
    /**
     * Read once from the "projectCode" extra in initViews and sent with every budget request; it
     * is null when the intent carries no such extra.
     */
    private String projectCode;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_szqk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.my_title_bg);
        setTitleText("收支情况");

        // initViews ends by calling loadData, so the request is issued from onCreate after the
        // title bar is configured.
        initViews();
    }

    private void initViews() {
        projectCode = getIntent().getStringExtra("projectCode");

        listView = (RecyclerView)findViewById(R.id.rvList);
        addressText = (TextView)findViewById(R.id.szmx_address);
        titleText = (TextView)findViewById(R.id.szmx_title);
        incomeText = (TextView)findViewById(R.id.szmx_sy);
        expenseText = (TextView)findViewById(R.id.szmx_zc);

        // Created with null items, so the list stays empty until a successful response supplies
        // rows.
        adapter = new HouseSzqkAdapter(this,null);
        listView.setAdapter(adapter);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        adapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current items, so the tapped row comes from
                // the last response; the trailing 1 is passed unchanged to the detail screen.
                WxzjDetailMingXiActivity.start(HouseSzqkActivity.this, adapter.getItem(position).getTransactionEcode(),1);
            }
        });

        loadData();
    }

    private void loadData() {
        showLoadingDialog("正在加载中...");
        HouseSzqkRequestModel request = new HouseSzqkRequestModel();
        request.setProjectCode(projectCode);
        request.setUserId(themeHelper.getTableId());
        // The interface version is a fixed value sent with every request from this screen.
        request.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .getHouseBudget(request)
                .enqueue(new ResponseCallback<HouseSzqkData>() {
                    @Override
                    public void onSuccess(HouseSzqkData data) {
                        LogUtil.d(GsonUtil.toJson2(data));
                        // Views are touched only inside the dismissDialogThen callback, never directly
                        // from the network callback.
                        dismissDialogThen(new Callback() {
                            @Override
                            public void onComplete() {
                                // The list is replaced before the isOk check, so rows from a
                                // failed response are still shown.
                                adapter.setItems(data.getProjectbudgetDetailList());
                                if(data.isOk()){
                                    titleText.setText(data.getProjectbudgetDetail().getProjectName());
                                    addressText.setText(data.getProjectbudgetDetail().getAddress());
                                    // The cast to Object selects the Object overload of
                                    // formatMoney for the yearly income; the next line does the
                                    // same for the expense.
                                    incomeText.setText(FormatUtil.formatMoney((Object) data.getProjectbudgetDetail().getYearInAmount()));
                                    expenseText.setText(FormatUtil.formatMoney((Object) data.getProjectbudgetDetail().getYearOutAmount()));
                                }else{
                                    ToastUtils.showShort(data.getInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the message is toasted; the header and list keep their
                        // previous content, which is empty on first load.
                        dismissDialogThen(new Callback() {
                            @Override
                            public void onComplete() {
                                ToastUtils.showShort(msg);
                            }
                        });
                    }
                });
    }

    /**
     * The extra key must match the one initViews reads; NEW_TASK is added because starting an
     * activity from a context that is not an Activity requires it.
     */
    public static void start(Context context,String projectCode){
        Intent i = new Intent(context, HouseSzqkActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra("projectCode",projectCode);
        context.startActivity(i);
    }
}

/*
 * Shows the signed-in user's tenants or family members in a vertical list fetched from the server.
 * onCreate reads the "type" extra into listType and sets the title before calling initViews, so
 * the adapter and the request both see the chosen type. initViews builds the list and starts
 * loadData, whose callback fills the adapter and shows or hides the empty-state view. Callers open
 * the screen through start(), which passes the type.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import personal.adapter.TenantAdapter;
import api.HouseApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.ZuKeRequestModel;
import com.valtatra.sipps.business.personal.model.result.ZuKeOrChengYuanListData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class PersonZuKeOrChengYuanActivity extends BaseTitleActivity{

    public RecyclerView recyclerView;
    public TenantAdapter adapter;
    public View noDataView;

    // listType 1:租客 其他:家庭成员
    public int listType = 1;

    private void initViews() {
        recyclerView = findViewById(R.id.rvList);
        noDataView = findViewById(R.id.no_data_include);

        // The adapter starts with no items and gets the list in the success callback; listType
        // tells it which kind of row it shows.
        adapter = new TenantAdapter(this,null,listType);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                OrientationHelper.VERTICAL,false));

        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showLoadingDialog("正在加载中...");
        ZuKeRequestModel requestModel = new ZuKeRequestModel();
        // The server receives the type as a string, so 1 is sent as "1".
        requestModel.setListType(listType + "");
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(HouseApi.class)
                .listTenants(requestModel)
                .enqueue(new ResponseCallback<ZuKeOrChengYuanListData>() {
                    @Override
                    public void onSuccess(ZuKeOrChengYuanListData tenantListBackModel) {
                        LogUtil.d(GsonUtil.toJson2(tenantListBackModel));
                        scheduleDismissDialog();
                        // Items are handed to the adapter before isOk is checked, so whatever list
                        // the response carries is shown even when the result is not ok.
                        adapter.setItems(tenantListBackModel.getSmTenantList());
                        if (tenantListBackModel.isOk()) {
                            // A null list and an empty list both show the empty-state view.
                            if (tenantListBackModel.getSmTenantList() == null || tenantListBackModel.getSmTenantList().size() == 0) {
                                noDataView.setVisibility(View.VISIBLE);
                            } else {
                                noDataView.setVisibility(View.GONE);
                            }
                        }else{
                            noDataView.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(tenantListBackModel.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On a transport failure the list stays unchanged and the empty-state view
                        // keeps whatever visibility it had.
                        scheduleDismissDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        // Without a "type" extra, listType becomes 0 rather than the field's initial 1, which
        // selects the family-member title and list.
        listType = getIntent().getIntExtra("type",0);
        if (listType == 1) {
            setTitleText("我的租客");
        } else {
            setTitleText("我的家庭成员");
        }
        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_zuke_chengyuan;
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PersonZuKeOrChengYuanActivity.class);
        // A non-Activity context, such as the application context, has no task to join, so
        // FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

}

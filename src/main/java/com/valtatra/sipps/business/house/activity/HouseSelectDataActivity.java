/*
 * Lets the user pick one entry at one level of a project, building, unit, room chain, chosen by
 * the type extra 0 to 3. Each level has its own loader, and for types 1 to 3 the code extra is the
 * parent entry's code sent as the filter. All levels share one SelectDataAdapter built with the
 * type. A successful load puts the list into it and hides the empty view when the list has
 * entries. Tapping a row reads that level's code and name keys from the row map, returns them as
 * codeString and nameString with RESULT_OK, and closes the screen. A caller can walk the chain by
 * passing the returned codeString as the next level's code through start.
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
import com.valtatra.sipps.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.sipps.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectNumData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.Map;

import personal.adapter.SelectDataAdapter;
import api3.EstateApi;
import api.HouseApi;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import request.AreaRequestModel;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

public class HouseSelectDataActivity extends BaseTitleActivity {
    private RecyclerView recyclerView;
    private SelectDataAdapter adapter;
    /**
     * Starts with its layout visibility and is only ever hidden, when a successful load returns at
     * least one entry; nothing in this class shows it again.
     */
    private View emptyView;
    //0:小区;1:楼幢;2:单单位;3:房屋;
    private int type = 0;
    /**
     * The parent entry's code: a project code for type 1, a building code for type 2 and a unit
     * code for type 3. The type-0 loader does not read it.
     */
    private String code;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_select_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        // A missing "type" extra falls back to 0, so the screen then lists projects.
        type = getIntent().getIntExtra("type", 0);
        code = getIntent().getStringExtra("code");
        initViews();

    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        emptyView = findViewById(R.id.no_data_include);
        // The adapter starts with null items and receives type so it can render rows for that
        // level. Items arrive later through setItems in whichever loader runs.
        adapter = new SelectDataAdapter(this, null, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row is read as a map, so all four lists are handled the same way and only
                // the keys differ. For example, type 2 returns the row's uniteCode and unitName
                // values.
                Map<String, Object> mapData = (Map<String, Object>) (adapter.getItem(position));
                // If type is outside 0 to 3, these stay empty and the result is still returned
                // with RESULT_OK.
                String codeString = "";
                String nameString = "";
                if (type == 0) {
                    codeString = mapData.get("projecteCode").toString();
                    nameString = mapData.get("projectName").toString();
                } else if (type == 1) {
                    codeString = mapData.get("buildingeCode").toString();
                    nameString = mapData.get("buildingName").toString();
                } else if (type == 2) {
                    codeString = mapData.get("uniteCode").toString();
                    nameString = mapData.get("unitName").toString();
                } else if (type == 3) {
                    codeString = mapData.get("roomeCode").toString();
                    nameString = mapData.get("roomName").toString();
                }

                Intent intent = new Intent();
                intent.putExtra("codeString", codeString);
                intent.putExtra("nameString", nameString);
                // The caller gets codeString and nameString in onActivityResult; finish ends the
                // picker after a single pick.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
//        0:小区;1:楼幢;2:单单位;3:房屋;
        if (type == 0) {
            setTitleText("选择小区");
            loadProjects();
        } else if (type == 1) {
            setTitleText("选择楼幢");
            loadBuildings();
        } else if (type == 2) {
            setTitleText("选择单元");
            loadUnits();
        } else if (type == 3) {
            setTitleText("选择室号");
            loadHouseNums();
        }

    }

    //    加载小区数据
    private void loadProjects() {
        showLoadingDialog("正在加载中...");
        // Sent without any fields set, because the project list has no parent filter.
        AreaRequestModel requestModel = new AreaRequestModel();
        ServiceProvider.getService(HouseApi.class).listUnjoinedProjects(requestModel).enqueue(new ResponseCallback<PesonSelectAreaData>() {
            @Override
            public void onSuccess(PesonSelectAreaData myAddressData) {
                LogUtil.d(GsonUtil.toJson2(myAddressData));
                dismissLoading();
                // setItems runs before the isOk check, so a not-ok reply still replaces the
                // adapter contents with whatever list it carries.
                adapter.setItems(myAddressData.getEmpjProjectInfoList());
                if (!myAddressData.isOk()) {
                    ToastUtils.showShort(myAddressData.getInfo());
                } else {
                    if (null != myAddressData.getEmpjProjectInfoList()) {
                        // A null or empty list leaves emptyView as it is, so the placeholder stays
                        // visible over an empty list.
                        if (myAddressData.getEmpjProjectInfoList().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                ToastUtils.showShort(error);
            }
        });
    }

    //    加载楼幢
    private void loadBuildings() {
        showLoadingDialog("正在加载中...");
        SelectZhuangRequestModel requestModel = new SelectZhuangRequestModel();
        // Here code is the project code, for example the codeString returned by an earlier type-0
        // pick.
        requestModel.setProjecteCode(code);
        requestModel.setInterfaceVersion(19000101L);
        // Buildings and units come from EstateApi, while projects and room numbers come from
        // HouseApi.
        ServiceProvider.getService(EstateApi.class).getBuildingList(requestModel).enqueue(new ResponseCallback<PesonSelectZhuangData>() {
            @Override
            public void onSuccess(PesonSelectZhuangData myAddressData) {
                LogUtil.d(GsonUtil.toJson2(myAddressData));
                dismissLoading();
                adapter.setItems(myAddressData.getEmpjBuildingInfoList());
                if (!myAddressData.isOk()) {
                    ToastUtils.showShort(myAddressData.getInfo());
                } else {
                    if (null != myAddressData.getEmpjBuildingInfoList()) {
                        if (myAddressData.getEmpjBuildingInfoList().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                ToastUtils.showShort(error);
            }
        });
    }

    //    加载单元
    private void loadUnits() {
        showLoadingDialog("正在加载中...");
        SelectUnitRequestModel requestModel = new SelectUnitRequestModel();
        // Here code is the building code that filters the unit list.
        requestModel.setBuildingeCode(code);
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).getUnitList(requestModel).enqueue(new ResponseCallback<PesonSelectUnitData>() {
            @Override
            public void onSuccess(PesonSelectUnitData myAddressData) {
                LogUtil.d(GsonUtil.toJson2(myAddressData));
                dismissLoading();
                adapter.setItems(myAddressData.getEmpjUnitInfoList());
                if (!myAddressData.isOk()) {
                    ToastUtils.showShort(myAddressData.getInfo());
                } else {
                    if (null != myAddressData.getEmpjUnitInfoList()) {
                        if (myAddressData.getEmpjUnitInfoList().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                ToastUtils.showShort(error);
            }
        });
    }

    //    获取室号数据
    private void loadHouseNums() {
        showLoadingDialog("正在加载中...");
        SelectNumRequestModel requestModel = new SelectNumRequestModel();
        // Here code is the unit code that filters the room list.
        requestModel.setUniteCode(code);
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(HouseApi.class).listUnjoinedHouseNums(requestModel).enqueue(new ResponseCallback<PesonSelectNumData>() {
            @Override
            public void onSuccess(PesonSelectNumData myAddressData) {
                LogUtil.d(GsonUtil.toJson2(myAddressData));
                dismissLoading();
                adapter.setItems(myAddressData.getEmpjHouseInfoList());
                if (!myAddressData.isOk()) {
                    ToastUtils.showShort(myAddressData.getInfo());
                } else {
                    if (null != myAddressData.getEmpjHouseInfoList()) {
                        if (myAddressData.getEmpjHouseInfoList().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * The result comes back to context's onActivityResult with requestCode when context is an
     * Activity; any other Context starts the picker in a new task without a result. For type 0
     * code may be null, since the project loader never sends it.
     */
    public static void start(Context context, int type, String code, int requestCode) {
        Intent intent = new Intent(context, HouseSelectDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        // The same instanceof check as above decides how the screen is launched. With a
        // non-Activity context, requestCode is ignored and no result reaches the caller.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}

/*
 * Lets the user pick one level of an address hierarchy (a project, a building, a unit or a room)
 * and returns its code and name to the caller. The type extra chooses the level and the code extra
 * carries the parent's code. onCreate reads both before initViews, which creates the adapter, sets
 * the title and starts the matching load method. Each load method sends the parent code and the
 * search box text, then puts the returned list into the adapter. A search field toggled from a
 * title-bar icon and a search button both re-run the current level's loader, and tapping a row
 * sets the result and finishes.
 */
package com.valtatra.sipps.business.renzheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import api2.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.SelectHouseRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.sipps.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectNumData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;
import personal.adapter.SelectDataAdapter;

import listener.OnItemClickListener;

import java.util.Map;

public class RenZhengSelectDataActivity extends BaseTitleActivity {

    /**
     * Level shown: 0 project, 1 building, 2 unit, 3 room. It picks the title, the loader and which
     * map keys a tapped row is read from.
     */
    public int type = 0;
    /**
     * Code of the item picked at the level above, sent as the parent filter. The project level
     * does not send it.
     */
    public String code;

    public RecyclerView recyclerView;
    public SelectDataAdapter adapter;
    public View noDataView;
    public View searchLayout;
    public EditText searchInput;
    public View searchButton;
    public ImageView searchIcon;

    private void initViews() {
        noDataView = findViewById(R.id.no_data_include);
        recyclerView = findViewById(R.id.rvList);
        searchLayout = findViewById(R.id.search_linear);
        searchInput = findViewById(R.id.search_input);
        searchButton = findViewById(R.id.search_btn);

        // Starts with no items; rows arrive from the first load's callback. The adapter also
        // receives the level.
        adapter = new SelectDataAdapter(this, null, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Each row is a map from the response, and which key pair is read depends on the
                // level. For example, for type 1 the code comes from buildingeCode and the name
                // from buildingName.
                Map map = (Map) adapter.getItem(position);
                String id = "";
                String name = "";

                if (type == 0) {
                    id = map.get("projecteCode").toString();
                    name = map.get("projectName").toString();
                } else if (type == 1) {
                    id = map.get("buildingeCode").toString();
                    name = map.get("buildingName").toString();
                } else if (type == 2) {
                    id = map.get("uniteCode").toString();
                    name = map.get("unitName").toString();
                } else if (type == 3) {
                    id = map.get("roomeCode").toString();
                    name = map.get("roomName").toString();
                }

                // The caller gets the picked code in codeString and the name in nameString. For a
                // type outside 0 to 3 both stay empty strings.
                Intent intent = new Intent();
                intent.putExtra("codeString", id);
                intent.putExtra("nameString", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Sets the title and runs the first load for this level. Any other type value leaves the
        // title unset and loads nothing.
        switch (type) {
            case 0:
                setTitleText("选择小区");
                loadProjects();
                break;
            case 1:
                setTitleText("选择楼幢");
                loadBuildings();
                break;
            case 2:
                setTitleText("选择单元");
                loadUnits();
                break;
            case 3:
                setTitleText("选择室号");
                loadRoomNumbers();
                break;
        }
        // Re-runs the current level's query, using whatever the search box holds now as the
        // keyword.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    loadProjects();
                } else if (type == 1) {
                    loadBuildings();
                } else if (type == 2) {
                    loadUnits();
                } else if (type == 3) {
                    loadRoomNumbers();
                }
            }
        });
    }

    /**
     * 加载小区
     */
    private void loadProjects() {

        showLoadingDialog("正在加载中...");
        SelectHouseRequestModel requestModel = new SelectHouseRequestModel();
        // The project query takes only the keyword and no parent code.
        requestModel.setKeyword(searchInput.getText().toString());
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).selectProject(requestModel)
                .enqueue(new ResponseCallback<PesonSelectAreaData>() {
                       @Override
                       public void onSuccess(PesonSelectAreaData responseData) {
                           LogUtil.d(GsonUtil.toJson2(responseData));
                           scheduleDismissDialog();
                           // Items are replaced before the status check, so a not-ok response
                           // still sets the adapter to whatever list it carries. The no-data view
                           // is only updated on an ok response.
                           adapter.setItems(responseData.getEmpjProjectInfoList());
                           if (!responseData.isOk()) {
                               ToastUtils.showShort(responseData.getInfo());
                           } else {
                               // A null list and an empty list both count as no data.
                               if (responseData.getEmpjProjectInfoList() != null && responseData.getEmpjProjectInfoList().size() > 0) {
                                   noDataView.setVisibility(View.GONE);
                               } else {
                                   noDataView.setVisibility(View.VISIBLE);
                               }
                           }
                       }

                       @Override
                       public void onFailure(String msg) {
                           scheduleDismissDialog();
                           ToastUtils.showShort(msg);
                       }
                   }
                );
    }

    /**
     * 加载楼幢
     */
    private void loadBuildings() {
        showLoadingDialog("正在加载中...");
        SelectZhuangRequestModel requestModel = new SelectZhuangRequestModel();
        // Buildings are filtered by the project code passed in at launch.
        requestModel.setProjecteCode(code);
        requestModel.setKeyword(searchInput.getText().toString());
        requestModel.setInterfaceVersion(19000101L);
        // Prints the outgoing request as JSON to standard output.
        System.out.println("loadZhuang------" + new Gson().toJson(requestModel));

        ServiceProvider.getService(EstateApi.class).selectBuilding(requestModel)
                .enqueue(new ResponseCallback<PesonSelectZhuangData>() {
                       @Override
                       public void onSuccess(PesonSelectZhuangData responseData) {
                           LogUtil.d(GsonUtil.toJson2(responseData));
                           scheduleDismissDialog();
                           // As in loadProjects, the adapter's list is swapped before isOk is
                           // checked.
                           adapter.setItems(responseData.getEmpjBuildingInfoList());
                           if (!responseData.isOk()) {
                               ToastUtils.showShort(responseData.getInfo());
                           } else {
                               if (responseData.getEmpjBuildingInfoList() != null && responseData.getEmpjBuildingInfoList().size() > 0) {
                                   noDataView.setVisibility(View.GONE);
                               } else {
                                   noDataView.setVisibility(View.VISIBLE);
                               }
                           }
                       }

                       @Override
                       public void onFailure(String msg) {
                           scheduleDismissDialog();
                           ToastUtils.showShort(msg);
                       }
                   }
                );
    }

    /**
     * 加载单元
     */
    private void loadUnits() {
        showLoadingDialog("正在加载中...");
        SelectUnitRequestModel requestModel = new SelectUnitRequestModel();
        // Units are filtered by the building code passed in at launch.
        requestModel.setBuildingeCode(code);
        requestModel.setKeyword(searchInput.getText().toString());
        requestModel.setInterfaceVersion(19000101L);
        System.out.println("loadUnit------" + new Gson().toJson(requestModel));

        ServiceProvider.getService(EstateApi.class).selectUnit(requestModel)
                .enqueue(new ResponseCallback<PesonSelectUnitData>() {
                       @Override
                       public void onSuccess(PesonSelectUnitData responseData) {
                           LogUtil.d(GsonUtil.toJson2(responseData));
                           scheduleDismissDialog();
                           adapter.setItems(responseData.getEmpjUnitInfoList());
                           if (!responseData.isOk()) {
                               ToastUtils.showShort(responseData.getInfo());
                           } else {
                               if (responseData.getEmpjUnitInfoList() != null && responseData.getEmpjUnitInfoList().size() > 0) {
                                   noDataView.setVisibility(View.GONE);
                               } else {
                                   noDataView.setVisibility(View.VISIBLE);
                               }
                           }
                       }

                       @Override
                       public void onFailure(String msg) {
                           scheduleDismissDialog();
                           ToastUtils.showShort(msg);
                       }
                   }
                );
    }

    /**
     * 加载室号
     */
    private void loadRoomNumbers() {
        showLoadingDialog("正在加载中...");
        SelectNumRequestModel requestModel = new SelectNumRequestModel();
        // Rooms are filtered by the unit code passed in at launch.
        requestModel.setUniteCode(code);
        requestModel.setInterfaceVersion(19000101L);
        requestModel.setKeyword(searchInput.getText().toString());
        System.out.println("loadNum------" + new Gson().toJson(requestModel));

        ServiceProvider.getService(EstateApi.class).selectRoom(requestModel)
                .enqueue(new ResponseCallback<PesonSelectNumData>() {
                       @Override
                       public void onSuccess(PesonSelectNumData responseData) {
                           LogUtil.d(GsonUtil.toJson2(responseData));
                           scheduleDismissDialog();
                           // Room rows come from the house info list of the response.
                           adapter.setItems(responseData.getEmpjHouseInfoList());
                           if (!responseData.isOk()) {
                               ToastUtils.showShort(responseData.getInfo());
                           } else {
                               if (responseData.getEmpjHouseInfoList() != null && responseData.getEmpjHouseInfoList().size() > 0) {
                                   noDataView.setVisibility(View.GONE);
                               } else {
                                   noDataView.setVisibility(View.VISIBLE);
                               }
                           }
                       }

                       @Override
                       public void onFailure(String msg) {
                           // A transport failure dismisses the dialog and shows the message, but
                           // it leaves the current rows as they are.
                           scheduleDismissDialog();
                           ToastUtils.showShort(msg);
                       }
                   }
                );
    }


    /**
     * type=0 小区
     * type=1 楼幢
     * type=2 单元
     * type = 3 室号
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        // Read before initViews because that method uses type to build the adapter and to pick the
        // loader. A missing extra gives 0, the project level.
        type = getIntent().getIntExtra("type", 0);
        // May be null when the caller passed no code.
        code = getIntent().getStringExtra("code");
        initViews();
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        // 10 dp of padding on each side of the 40 dp square leaves a 20 dp area for the search
        // image.
        final int padding = UiUtil.dpToPx(10.0F);
        searchIcon = new ImageView(this);
        searchIcon.setPadding(padding, padding, padding, padding);
        searchIcon.setImageResource(R.mipmap.ic_search_1);
        searchIcon.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dpToPx(40.0F), UiUtil.dpToPx(40.0F)));
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon toggles the search bar. Closing it clears the keyword and reloads, so
                // the list returns to its unfiltered state. Opening it only shows the field and
                // sends no new query.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.GONE);
                    searchInput.setText("");
                    if (type == 0) {
                        loadProjects();
                    } else if (type == 1) {
                        loadBuildings();
                    } else if (type == 2) {
                        loadUnits();
                    } else if (type == 3) {
                        loadRoomNumbers();
                    }

                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Places the search icon on the right side of the title bar.
        title.setRightView(searchIcon);
    }

    /**
     * 点击入口
     */
    public static void launch(Context context, int type, String code, int requestCode) {
        Intent intent = new Intent(context, RenZhengSelectDataActivity.class);
        // Outside an Activity the new-task flag is needed to start an activity, and no result can
        // return. So requestCode only matters when context is an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both extras are read back in onCreate. For the building, unit and room levels, code
        // should be the one picked at the level above.
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_renzheng_select_data;
    }
}

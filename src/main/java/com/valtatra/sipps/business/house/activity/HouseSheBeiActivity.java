/*
 * Shows a project's facilities and equipment as a paged list, with sort tabs, pull-to-refresh and
 * load-more, plus a search panel filtered by keyword, building and unit. onCreate reads the intent
 * extras, then initViews binds the views, wires the listeners and runs the first reloadList.
 * reloadList replaces the list with page pageNumber, loadPage appends a further page, and search
 * sends one unpaged filtered request to a different endpoint. These share pageNumber, sortType,
 * tabIndex, buildECode and unitECode. Building and unit choices come back from the picker screen
 * through onActivityResult under request codes 0 and 1.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.SheBei;
import com.valtatra.sipps.business.house.model.request.SheBeiRequestModel;
import com.valtatra.sipps.business.house.model.result.SheBeiListData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import java.util.ArrayList;
import java.util.List;

import api3.EstateApi;

import app.house.adapter.EquipmentListAdapter;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import app.util2.FormatUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 房管->设施设备
 */
public class HouseSheBeiActivity extends BaseTitleActivity{

    /**
     * Passed to the adapter and both pickers, so it must be read from the intent before
     * initViews runs.
     */
    public String projectECode;
    /**
     * Sent as the sort code in every list request and passed on to the add screen.
     */
    public String sortECode;
    /**
     * Handed to the adapter and to the add screen; no request uses it.
     */
    public String projectName;

    /**
     * Holds two tabs whose positions 0 and 1 become the sortType strings "0" and "1".
     */
    public SegmentTabLayout tabLayout;

    /**
     * Sent as isNameSort. reloadList and loadPage overwrite it with tabIndex as a string unless
     * they are passed "".
     */
    public String sortType = "0";                          //0 智能排序 1名称排序
    /**
     * The tab order must match the sortType codes, since a tab's position is sent as the code.
     */
    public String[] tabTitles = new String[]{"智能排序","名称排序"};
    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    /**
     * reloadList replaces this reference with the response list and hands the same list to the
     * adapter. loadPage appends to whatever list was last assigned and then notifies the adapter.
     */
    public List<SheBei> equipmentList;
    public EquipmentListAdapter adapter;

    public View searchLayout;                      // 搜索布局
    public View lzLayout;                          // 楼栋布局
    public View dyLayout;                          // 单元布局
    public TextView searchLzText;                  // 楼栋输入框
    public TextView searchDyText;                  // 单元输入框
    public EditText searchInput;
    public View searchButton;
    public View noDataView;
    /**
     * Comes from the building picker. While it is empty or null, the unit picker will not open.
     */
    public String buildECode;
    public String unitECode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onPause hides the search panel when the picker opens. Once a picker has been launched,
        // selecting is false, so the panel is shown again on any result, even a cancelled one.
        if (!selecting){
            searchLayout.setVisibility(View.VISIBLE);
        }
        // Only confirmed picks change the codes, so a cancel keeps the earlier selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                buildECode = data.getStringExtra("codeString");
                String nameString = data.getStringExtra("nameString");
                searchLzText.setText(nameString);
                // A new building clears the unit, because units are picked under the building code
                // passed to the picker.
                unitECode = "";
                searchDyText.setText("");
                searchLayout.setVisibility(View.VISIBLE);
            } else if (requestCode == 1) {
                unitECode = data.getStringExtra("codeString");
                String nameString = data.getStringExtra("nameString");
                searchDyText.setText(nameString);
                searchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set to false by both picker launchers; onActivityResult reads it to decide whether to
     * re-show the search panel.
     */
    public boolean selecting = true;
    /**
     * Page numbers start at 1. Refresh, a tab change and closing the search panel reset it to 1.
     * Load-more increments it, a failed load-more decrements it, and a successful load-more
     * overwrites it with the server's page number.
     */
    public int pageNumber = 1;     // 初始第一页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("设施设备");

        // These must be read before initViews, which passes them to the adapter and fires the
        // first request.
        projectECode = getIntent().getStringExtra("projectECode");
        sortECode = getIntent().getStringExtra("sortECode");
        projectName = getIntent().getStringExtra("projectName");

        initViews();

    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);

        // 搜索
        int padding = UiUtil.dpToPx(10.0F);
        ImageView ivSearchButton = new ImageView(this);
        ivSearchButton.setPadding(padding,padding,padding,padding);
        ivSearchButton.setImageResource(R.mipmap.search_new_1);
        ivSearchButton.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dpToPx(40.0F),UiUtil.dpToPx(40.0F)));
        ivSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel clears the keyword, building and unit, then reloads page 1
                // with "" so the current sortType is kept. Opening the panel only shows it; a
                // search runs only from searchButton.
                if (searchLayout.getVisibility() == View.VISIBLE){
                    searchLayout.setVisibility(View.GONE);
                    searchInput.setText("");
                    buildECode = "";
                    searchLzText.setText("");
                    unitECode = "";
                    searchDyText.setText("");
                    pageNumber = 1;
                    reloadList("");
                }else{
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // 添加
        ImageView ivAdd = new ImageView(this);
        ivAdd.setPadding(padding, padding, padding, padding);
        ivAdd.setImageResource(R.mipmap.ic_person_add);
        ivAdd.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dpToPx(40.0F), UiUtil.dpToPx(40.0F)));
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPersonRepairCreateActivity.launch(getContext(),sortECode,projectECode, projectName);
            }
        });

        // The add button is passed first and the search button second.
        title.setRightView(ivAdd,ivSearchButton);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_shebei;
    }

    @Override
    public void onPause() {
        super.onPause();
        searchLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        // The list must exist before reloadList runs, because the response handler clears it
        // first.
        equipmentList = new ArrayList<>();
        equipmentList.clear();

        searchInput= findViewById(R.id.search_input);
        searchLzText= findViewById(R.id.search_input_lz);
        searchDyText= findViewById(R.id.search_input_dy);
        searchButton= findViewById(R.id.search_btn);
        searchLayout= findViewById(R.id.search_linear);
        tabLayout = findViewById(R.id.segmenttab);
        recyclerView = findViewById(R.id.rvList);
        noDataView = findViewById(R.id.no_data_include);                // 无数据

        refreshLayout = findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // 下拉刷新,重新加载数据
                pageNumber = 1;
                reloadList(tabIndex+"");
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // 上拉加载
                pageNumber++;
                loadPage(tabIndex+"");
            }
        });
        // Starts with no items; setItems fills it after each reload or search.
        adapter = new EquipmentListAdapter(HouseSheBeiActivity.this,null,projectECode,projectName);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(HouseSheBeiActivity.this,LinearLayoutManager.VERTICAL,false));
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 加载
                tabIndex = position;
                pageNumber = 1;
                reloadList(tabIndex+"");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 楼栋布局点击事件
        lzLayout = findViewById(R.id.lz_linear);
        dyLayout = findViewById(R.id.dy_linear);
        lzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecting = false;
                HouseSelectDataActivity.start(getPageContext(),1,getProjectECode(),0);
            }
        });
        dyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A unit can only be chosen under a building, so without a building code this
                // shows a toast instead of opening the picker.
                if (FormatUtil.isEmpty((Object) getBuildECode())){
                    ToastUtils.showShort("请先选择楼幢");
                }else{
                    selecting = false;
                    HouseSelectDataActivity.start(getPageContext(),2,getBuildECode(),1);
                }
            }
        });
        // 搜索按钮
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // 首次分页数据
        reloadList("");
    }

    /**
     * Builds a filtered request from the keyword, building, unit, sort and project, with no page
     * number or count, and calls getEquipmentList. The results go straight to adapter.setItems and
     * are not stored in equipmentList.
     */
    private void search() {
        showLoadingDialog("正在加载中...");
        SheBeiRequestModel requestModel = new SheBeiRequestModel() ;
        requestModel.setIsNameSort(sortType);
        requestModel.setSortECode(sortECode);
        requestModel.setBuildECode(buildECode);
        requestModel.setUnitECode(unitECode);
        requestModel.setKeyWord(searchInput.getText().toString());
        requestModel.setProjecteCode(projectECode);

        LogUtil.debug("参数：" + GsonUtil.toJson2(requestModel));
        ServiceProvider.getService(EstateApi.class).getEquipmentList(requestModel).enqueue(new ResponseCallback<SheBeiListData>() {
            @Override
            public void onSuccess(final SheBeiListData data) {
                LogUtil.debug(GsonUtil.toJson2(data));
                postCallback(new Callback() {
                    @Override
                    public void onComplete() {
                        // A null or empty result list shows the no-data view; a response that is
                        // not ok also shows it, with the server message as a toast.
                        if (data.isOk()) {
                            adapter.setItems(data.getEquipmentInfoAppList());
                            if (data.getEquipmentInfoAppList()==null || data.getEquipmentInfoAppList().size()<=0){
                                getNoDataView().setVisibility(View.VISIBLE);
                            }else{
                                getNoDataView().setVisibility(View.GONE);
                            }
                        } else {
                            getNoDataView().setVisibility(View.VISIBLE);
                            ToastUtils.showShort(data.getInfo());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                // On failure the loading dialog is dismissed and the shown list is left unchanged.
                hideLoadingForList();
                ToastUtils.showShort(info);
            }
        });
    }

    public int tabIndex;       // tab index
    /**
     * 加载更多
     */
    private void loadPage(String type) {

        // 为空时沿用当前排序方式
        if (!"".equals(type)){
            sortType = type;
        }

        showLoadingDialog("正在加载中...");
        SheBeiRequestModel requestModel = new SheBeiRequestModel() ;
        requestModel.setProjecteCode(projectECode);
        requestModel.setCountPerPage(10);
        requestModel.setPageNumber(pageNumber);
        requestModel.setSortECode(sortECode);
        requestModel.setIsNameSort(sortType);

        LogUtil.debug("参数：" + GsonUtil.toJson2(requestModel));
        ServiceProvider.getService(EstateApi.class).getEquipmentListBySort(requestModel).enqueue(new ResponseCallback<SheBeiListData>() {
            @Override
            public void onSuccess(final SheBeiListData data) {
                LogUtil.debug(GsonUtil.toJson2(data));
                // 返回 => 收起刷新
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                postCallbackLater(new Callback() {
                    @Override
                    public void onComplete() {
                        //后台返回的数据小于请求的，就不让他刷新数据
                        if(data.getTotalPage()>=pageNumber && data.getEquipmentInfoAppList()!=null){
                            equipmentList.addAll(data.getEquipmentInfoAppList());
                            adapter.notifyDataSetChanged();
                        }
                        // Follows the server's page so the next load-more counts up from it; after
                        // the page-4 example above it becomes whatever page the server reports.
                        pageNumber = data.getPageNumber();
                        if (data.isOk()) {
                            // 如果没有数据，就显示没有数据的图片
                            if (equipmentList==null || equipmentList.size()==0){
                                getNoDataView().setVisibility(View.VISIBLE);
                            }else{
                                getNoDataView().setVisibility(View.GONE);
                            }
                        } else {
                            getNoDataView().setVisibility(View.VISIBLE);
                            ToastUtils.showShort(data.getInfo());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                hideLoadingForPage();
                // Undoes the increment so a retry asks for the same page; for example, a failed
                // request for page 3 sets the counter back to 2.
                pageNumber--;
                // 失败 => 收起刷新和加载
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(info);
            }
        });
    }

    /**
     * 重新加载数据，默认是智能排序
     */
    private void reloadList(String type) {

        // 为空时沿用当前排序方式
        if (!"".equals(type)){
            sortType = type;
        }

        showLoadingDialog("正在加载中...");
        SheBeiRequestModel requestModel = new SheBeiRequestModel() ;
        requestModel.setProjecteCode(projectECode);
        requestModel.setCountPerPage(10);
        requestModel.setPageNumber(pageNumber);
        requestModel.setSortECode(sortECode);
        requestModel.setIsNameSort(sortType);

        LogUtil.debug("参数：" + GsonUtil.toJson2(requestModel));
        ServiceProvider.getService(EstateApi.class).getEquipmentListBySort(requestModel).enqueue(new ResponseCallback<SheBeiListData>() {
            @Override
            public void onSuccess(final SheBeiListData data) {
                LogUtil.debug(GsonUtil.toJson2(data));
                // 返回 => 收起刷新
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                postCallbackNow(new Callback() {
                    @Override
                    public void onComplete() {
                        // Clears the old list before swapping the reference. A null response list
                        // becomes a new empty list, so the size check below never sees null.
                        equipmentList.clear();          // 先清空数据源
                        // 数据
                        equipmentList = data.getEquipmentInfoAppList() != null ? data.getEquipmentInfoAppList() : new ArrayList<SheBei>();
                        adapter.setItems(equipmentList);
                        if (data.isOk()) {
                            // 如果没有数据，就显示没有数据的图片
                            if (equipmentList==null || equipmentList.size()==0){
                                getNoDataView().setVisibility(View.VISIBLE);
                            }else{
                                getNoDataView().setVisibility(View.GONE);
                            }
                        } else {
                            getNoDataView().setVisibility(View.VISIBLE);
                            ToastUtils.showShort(data.getInfo());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                hideLoadingForList();
                // 失败 => 收起刷新和加载
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(info);
            }
        });
    }

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
     * The three extras are the ones onCreate reads back.
     */
    public static void start(Context context, String projectECode, String sortECode, String projectName) {
        Intent starter = new Intent(context, HouseSheBeiActivity.class);
        if(!(context instanceof Activity)){
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("projectECode", projectECode);
        starter.putExtra("sortECode", sortECode);
        starter.putExtra("projectName", projectName);
        context.startActivity(starter);
    }

    /**
     * All three post helpers run the callback through dismissDialogThen, so each response is
     * handled after the loading dialog closes.
     */
    private void postCallback(Callback callback){
        dismissDialogThen(callback);
    }

    private void postCallbackLater(Callback callback){
        dismissDialogThen(callback);
    }

    private void postCallbackNow(Callback callback){
        dismissDialogThen(callback);
    }

    private String getBuildECode() {
        return buildECode;
    }

    private String getProjectECode() {
        return projectECode;
    }

    /**
     * Both hide helpers call scheduleDismissDialog; the list and page failure paths differ only in
     * which one they name.
     */
    private void hideLoadingForList() {
        scheduleDismissDialog();
    }

    private View getNoDataView() {
        return noDataView;
    }

    private Context getPageContext() {
        return getContext();
    }

    private void hideLoadingForPage() {
        scheduleDismissDialog();
    }

}

/*
 * Shows a paged list of houses registered to the user, either for tenants or for family members
 * depending on the "type" extra, and opens the add and detail screens from it. onResume and
 * pull-to-refresh reset pageNumber to 1 and call loadTenants, which replaces the whole list.
 * Pull-up increments pageNumber and calls loadMoreTenants, which appends the next page and steps
 * the counter back when the request fails. Both loaders share tenantList, pageNumber, the adapter
 * and the refresh layout. The title-bar add button calls addTenant, which fetches the houses again
 * and either opens the add screen directly or lets the user pick a house first.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.adapter.PersonZkHouseAdapter;
import com.valtatra.sipps.business.personal.model.request.MyTenantsRequestModel;
import com.valtatra.sipps.business.personal.model.result.PersonZkHouseData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import java.util.ArrayList;
import java.util.List;

import api.HouseApi;
import dialog.HouseChooseDialog;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;

// 我的租客
public class MyTenantsActivity extends BaseTitleActivity {
    public TextView tvTitle, tvSubtitle;

    //数据
    public int type=0;

    /**
     * 1-based page index sent to the server. onResume and refresh reset it to 1, and onLoadMore
     * increments it before loadMoreTenants runs. A failed load decrements it again, so it tracks
     * the last page actually loaded.
     */
    public int pageNumber=1;
    public RecyclerView recyclerView;
    public PersonZkHouseAdapter tenantAdapter;
    /**
     * tenantList backs the adapter, and item clicks read it to find the tapped row's table id;
     * houseList holds the choices that addTenant offers.
     */
    public List<PersonZkHouseData.SmPersonRegisterHouse> tenantList, houseList;



    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_tenants;
    }

    public SmartRefreshLayout refreshLayout;

    /**
     * Requests the page in pageNumber with 10 rows per page. On an ok response it makes the
     * returned list, or an empty list when the response has none, the adapter's whole data set;
     * any other response only shows its info text.
     */
    private void loadTenants(){
        showLoadingDialog("正在加载中...");
        MyTenantsRequestModel requestModel = new MyTenantsRequestModel();
        requestModel.setPageNumber(pageNumber);
        requestModel.setCountPerPage(10);
        ServiceProvider.getService(HouseApi.class)
                .listTenantHouses(requestModel)
                .enqueue(new ResponseCallback<PersonZkHouseData>() {
                    @Override
                    public void onSuccess(PersonZkHouseData data) {
                        LogUtil.d(GsonUtil.toJson2(data));
                        // Both indicators are finished because this method serves onResume as well
                        // as pull-to-refresh, and either may have started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        scheduleDismissDialog();
                        if (data.isOk()) {

                            // After the old list is cleared, tenantList points at the response's
                            // list, which becomes the adapter data; loadMoreTenants later appends
                            // to that same list.
                            tenantList.clear();
                            tenantList = data.getSmPersonRegisterHouseList() != null ? data.getSmPersonRegisterHouseList() : new ArrayList<PersonZkHouseData.SmPersonRegisterHouse>();
                            tenantAdapter.setNewData(tenantList);
                            recyclerView.setAdapter(tenantAdapter);
                            // The listener is attached again after every successful load. It reads
                            // tenantList at click time, so a position always maps into the current
                            // list.
                            tenantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Opens the detail screen for the tapped row, passing the
                                    // screen type and that row's table id.
                                    PersonZkAndFaimalyActivity.start(MyTenantsActivity.this,type,tenantList.get(position).getTableId());
                                }
                            });

                        } else {
                            ToastUtils.showShort(data.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        scheduleDismissDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.showShort(error);
                    }
                });
    }
    /**
     * Requests the houses without setting a page number or page size. With no houses it does
     * nothing, with exactly one it opens the add screen for it, and with several it shows
     * HouseChooseDialog first.
     */
    private void addTenant() {
        MyTenantsRequestModel requestModel = new MyTenantsRequestModel();

        ServiceProvider.getService(HouseApi.class).listTenantHouses(requestModel)
                .enqueue(new ResponseCallback<PersonZkHouseData>() {
                    @Override
                    public void onSuccess(PersonZkHouseData data) {
                        if (data==null){
                            return;
                        }
                        LogUtil.d(GsonUtil.toJson2(data));
                        if (data.isOk()) {
                            houseList=data.getSmPersonRegisterHouseList();
                        }
                        // houseList holds what the last successful listTenantHouses response stored.
                        if (houseList==null||houseList.size()==0){
                            return;
                        }
                        if (houseList.size() == 1) {
                            AddZkAndFamialyActivity.start(getContext(), houseList.get(0),type);
                            return;
                        }

                        // With two or more houses the user picks one, and the listener passes the
                        // chosen item together with the current type to the add screen.
                        HouseChooseDialog dialog = new HouseChooseDialog(getContext(), houseList, new HouseChooseDialog.OnHouseSelectListener() {
                            @Override
                            public void onHouseSelected(PersonZkHouseData.SmPersonRegisterHouse item) {
                                AddZkAndFamialyActivity.start(getContext(), item,type);
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onFailure(String error) {
                        // No loading dialog is opened for this request, so a failure only shows
                        // the error.
                        ToastUtils.showShort(error);
                    }
                });
    }
    /**
     * Runs after onLoadMore has already advanced pageNumber, and requests that page with 10 rows
     * per page. The response is added to the existing rows rather than replacing them.
     */
    private void loadMoreTenants() {

        showLoadingDialog("正在加载中...");
        MyTenantsRequestModel requestModel = new MyTenantsRequestModel();
        requestModel.setPageNumber(pageNumber);
        requestModel.setCountPerPage(10);
        ServiceProvider.getService(HouseApi.class)
                .listTenantHouses(requestModel)
                .enqueue(new ResponseCallback<PersonZkHouseData>() {
                    @Override
                    public void onSuccess(PersonZkHouseData data) {
                        LogUtil.d(GsonUtil.toJson2(data));
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        scheduleDismissDialog();
                        if (data.isOk()) {

                            // Rows are appended only while the requested page is within totalPage
                            // and the list is non-null. For example, with totalPage 3 a request
                            // for page 4 appends nothing even though the response is ok.
                            if (data.getTotalPage() >= pageNumber && data.getSmPersonRegisterHouseList() != null){
                                tenantList.addAll(data.getSmPersonRegisterHouseList());
                                tenantAdapter.notifyDataSetChanged();
                            }
                            // The page number the server reports becomes the base for the next
                            // onLoadMore increment.
                            pageNumber = data.getPageNumber();

                            tenantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    PersonZkAndFaimalyActivity.start(MyTenantsActivity.this,type,tenantList.get(position).getTableId());
                                }
                            });

                        } else {
                            // Undoes the increment made in onLoadMore so the next pull asks for
                            // the same page again: a failed request for page 3 leaves pageNumber
                            // at 2.
                            pageNumber--;
                            ToastUtils.showShort(data.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        pageNumber--;
                        scheduleDismissDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.showShort(error);
                    }
                });

    };

    /**
     * The adapter starts with no data, and tenantList starts empty until loadTenants fills it. The
     * refresh layout gets classic header and footer views and has both refresh and load-more
     * enabled.
     */
    private void initViews() {
        tenantList = new ArrayList<>();
        tenantList.clear();
        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tenantAdapter = new PersonZkHouseAdapter(R.layout.item_person_house_new, null);
        recyclerView.setAdapter(tenantAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        refreshLayout = findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // first callback reloads from page 1, second loads the next page
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadTenants();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                loadMoreTenants();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        // A missing extra gives 0, which selects the family-member title; only 1 selects the
        // tenant title.
        type=getIntent().getIntExtra("type",0);
        if (type==1){
            setTitleText("我的租客");
        }else{
            setTitleText("我的家庭成员");
        }
        // This runs before onResume triggers the first loadTenants, so the list, adapter and
        // refresh layout exist by the time a response arrives.
        initViews();

    }


    @Override
    public void onTitleInitialized(DefaultTitle titleBar) {
        super.onTitleInitialized(titleBar);
        // Builds a 40dp square add icon with 10dp padding on every side and puts it at the right
        // of the title bar; tapping it runs addTenant.
        int padding = UiUtil.dpToPx(10.0F);

        ImageView add = new ImageView(this);
        add.setPadding(padding, padding, padding, padding);
        add.setImageResource(R.mipmap.ic_person_add);
        add.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dpToPx(40.0F), UiUtil.dpToPx(40.0F)));
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTenant();
            }
        });

        titleBar.setRightView(add);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, so rows added on the add screen appear
        // and any previously appended pages are dropped.
        pageNumber = 1;
        loadTenants();
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. typeId is passed
     * as the "type" extra that onCreate reads.
     */
    public static void start(Context context,int typeId) {
        Intent intent = new Intent(context, MyTenantsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", typeId);
        context.startActivity(intent);
    }

}

/*
 * Shows a paged list of the user's houses, fetched from HouseApi.listCommonHouses inside a
 * SmartRefreshLayout. onResume and pull-down set the page to 1 and call reloadHouses, which
 * replaces the list. Pull-up raises the page and calls loadMoreHouses, which appends to it. Both
 * success paths stop the refresh header and footer, then pass their view updates as a Callback to
 * dismissDialogThen. That callback picks between the pending-house banner and the tip layout using
 * notJoinNum, houseType and the list contents. The public static helpers take an instance and
 * either forward to its private methods or read and write its fields.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.EmpjHousingResourcesApp;
import com.valtatra.sipps.business.personal.model.request.PersonHouseRequestModel;
import com.valtatra.sipps.business.personal.model.result.PersonHouseData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import personal.adapter.HousingResourceAdapter;
import api.HouseApi;
import image.ImageLoader;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

/**
 * 我的房屋
 */
public class PersonHouseActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;

    public List<EmpjHousingResourcesApp> housingList;//房屋列表
    /**
     * Created with null items. reloadHouses hands it each new list through setItems, while
     * loadMoreHouses only adds to housingList and calls notifyDataSetChanged.
     */
    public HousingResourceAdapter adapter;

    /**
     * Banner with the count of houses waiting to be joined. It is shown only when houseType is 0
     * and notJoinNum is above 0, and hidden when notJoinNum is 0.
     */
    public View addRelativeLayout;
    public TextView addHouseText;
    public ImageView houseAddImage;
    public TextView addNumText;

    /**
     * The tip area has two uses: the welcome text with the toAddText link when houseType is not 0
     * and houses are pending, or the no-houses text with the link hidden when nothing is pending
     * and the list is empty.
     */
    public View tipLayout;
    public TextView tipText;
    public TextView toAddText;

    /**
     * Page numbers start at 1. onResume, pull-to-refresh and the add link reset this to 1 before
     * reloading; load-more increments it before the request.
     */
    public int currentPage = 1;

    //默认显示用户房产列表
    public int houseType = 0;


    /**
     * Serves both gestures; every response, success or failure, calls finishRefresh and
     * finishLoadMore, so whichever animation started is stopped.
     */
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_house;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);

        // A missing "type" extra gives 0. Only the value 1 gets an empty title, but every nonzero
        // value takes the welcome-tip branch after loading.
        houseType = getIntent().getIntExtra("type", 0);
        if (houseType == 1) {
            setTitleText("");
        } else {
            setTitleText("我的房屋");
        }
        // Must run here, before onResume, because reloadHouses and its callbacks use the views and
        // adapter assigned in initViews.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first display, so the first load happens here rather than in
        // onCreate, and coming back from PersonHouseAddActivity reloads page 1.
        currentPage = 1;
        reloadHouses();
    }

    public static void startPersonHouse(Context context, int type) {
        Intent intent = new Intent(context, PersonHouseActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void initViews() {
        // Starts empty; the first successful reload swaps this reference for the list in the
        // response.
        housingList = new ArrayList<EmpjHousingResourcesApp>();
        housingList.clear();
        recyclerView = findViewById(R.id.rvList);
        addRelativeLayout = findViewById(R.id.person_house_add_relative);
        addHouseText = findViewById(R.id.person_house_add);
        addNumText = findViewById(R.id.person_house_add_num);
        tipLayout = findViewById(R.id.person_house_tishi);
        tipText = findViewById(R.id.person_house_tishi_tv);
        toAddText = findViewById(R.id.person_house_toadd_tv);
        refreshLayout = findViewById(R.id.ll_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // Both handlers go through the static forwarders instead of calling the private load
        // methods directly.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                callReload(PersonHouseActivity.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page's request fails, onFailure in loadMoreHouses decrements currentPage
                // again, so the next pull-up asks for the same page.
                currentPage++;
                callLoadMore(PersonHouseActivity.this);
            }
        });

        houseAddImage = findViewById(R.id.house_add_image);
        ImageLoader.load(getContext(), R.mipmap.ic_fwtjbj, houseAddImage, 30, false, R.mipmap.ic_fwtjbj);

        // Switches this screen into type 0 and reloads, so the welcome tip is replaced by the
        // pending-house banner. The page counter is reset to 1 first.
        toAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the title that type 1 blanks. Setting houseType to 0 makes the next
                // load show the pending-house banner instead of the welcome tip when notJoinNum is
                // above 0.
                setTitleText("我的房屋");
                houseType = 0;
                currentPage = 1;
                callReload(PersonHouseActivity.this);
            }
        });
        addHouseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is read back; the list refreshes because onResume reloads page 1 when
                // this screen is shown again.
                PersonHouseAddActivity.start(getContext());
            }
        });

        adapter = new HousingResourceAdapter(this, null);
        //建立Activity与Adapter的联系
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void reloadHouses() {
        // Requests whatever currentPage holds; every caller sets it to 1 first.
        showLoadingDialog("正在加载中...");
        ServiceProvider.getService(HouseApi.class).listCommonHouses(new PersonHouseRequestModel(currentPage))
                .enqueue(new ResponseCallback<PersonHouseData>() {
                    @Override
                    public void onSuccess(final PersonHouseData personHouseData) {
                        LogUtil.d(GsonUtil.toJson2(personHouseData));
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // View changes run inside this callback handed to dismissDialogThen rather
                        // than directly here, unlike onFailure, which calls dismissLoading itself.
                        runReloadCallback(PersonHouseActivity.this, new Callback() {
                            @Override
                            public void onComplete() {
                                if (housingList != null) {
                                    // The old list is emptied before the reference is replaced.
                                    // The response's list can be null; in that case the empty tip
                                    // is shown below, and later load-more calls append nothing
                                    // because loadMoreHouses requires housingList to be non-null.
                                    housingList.clear();
                                }
                                housingList = personHouseData.getEmpjHousingResourcesAppList();
                                adapter.setItems(housingList);
                                //有待加入的房屋时显示数量
                                if (personHouseData.isOk()) {
                                    //待加入房子数量
                                    if (personHouseData.getNotJoinNum() > 0) {
                                        if (houseType != 0) {
                                            tipText.setText("亲爱的业主，欢迎回家~");
                                            tipLayout.setVisibility(View.VISIBLE);
                                            toAddText.setVisibility(View.VISIBLE);
                                        } else {
                                            tipLayout.setVisibility(View.GONE);
                                            addRelativeLayout.setVisibility(View.VISIBLE);
                                            // Concatenating with an empty string turns the int
                                            // into text; passing the int alone to setText would be
                                            // taken as a string resource id.
                                            addNumText.setText(personHouseData.getNotJoinNum() + "");
                                        }
                                    } else {
                                        // With nothing pending, the tip appears only when the
                                        // replaced list is null or empty.
                                        addRelativeLayout.setVisibility(View.GONE);
                                        if (housingList != null && housingList.size() > 0) {
                                            tipLayout.setVisibility(View.GONE);
                                        } else {
                                            tipLayout.setVisibility(View.VISIBLE);
                                            toAddText.setVisibility(View.GONE);
                                            tipText.setText("亲爱的用户你在园区还没有房子哦");
                                        }
                                    }
                                } else {
                                    //请求失败，提示信息
                                    ToastUtils.showShort(personHouseData.getInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.showShort(message);
                        dismissLoading();
                    }
                });
    }

    /**
     * runReloadCallback and runLoadMoreCallback do the same thing: each passes the callback to the
     * activity's dismissDialogThen.
     */
    public static void runReloadCallback(PersonHouseActivity context, Callback cb) {
        context.dismissDialogThen(cb);
    }

    public static void runLoadMoreCallback(PersonHouseActivity context, Callback cb) {
        context.dismissDialogThen(cb);
    }

    public static void callLoadMore(PersonHouseActivity context) {
        context.loadMoreHouses();
    }

    public static void callReload(PersonHouseActivity context) {
        context.reloadHouses();
    }

    public static int setHouseType(PersonHouseActivity context, int houseType) {
        context.houseType = houseType;
        return houseType;
    }

    /**
     * Replaces the field with the given raw List and returns it. The adapter is not told, so the
     * screen changes only after a later setItems or notifyDataSetChanged.
     */
    public static List setHousingList(PersonHouseActivity context, List housingList) {
        context.housingList = housingList;
        return housingList;
    }

    /**
     * These getters return the activity's own field references, so changes made through them
     * affect the visible views and list.
     */
    public static Context getHostContext(PersonHouseActivity context) {
        return context.getContext();
    }

    public static SmartRefreshLayout getRefreshLayout(PersonHouseActivity context) {
        return context.refreshLayout;
    }

    public static List getHousingList(PersonHouseActivity context) {
        return context.housingList;
    }

    public static HousingResourceAdapter getHouseAdapter(PersonHouseActivity context) {
        return context.adapter;
    }

    public static View getTipLayout(PersonHouseActivity context) {
        return context.tipLayout;
    }

    public static TextView getToAddText(PersonHouseActivity context) {
        return context.toAddText;
    }

    public static int getHouseType(PersonHouseActivity context) {
        return context.houseType;
    }

    public static TextView getTipText(PersonHouseActivity context) {
        return context.tipText;
    }

    public static View getAddRelativeLayout(PersonHouseActivity context) {
        return context.addRelativeLayout;
    }

    public static TextView getAddNumText(PersonHouseActivity context) {
        return context.addNumText;
    }

    private void loadMoreHouses() {
        showLoadingDialog("正在加载中...");
        // Same request as reloadHouses, but with the currentPage already incremented in
        // onLoadMore.
        ServiceProvider.getService(HouseApi.class).listCommonHouses(new PersonHouseRequestModel(currentPage))
                .enqueue(new ResponseCallback<PersonHouseData>() {
                    @Override
                    public void onSuccess(final PersonHouseData personHouseData) {
                        LogUtil.d(GsonUtil.toJson2(personHouseData));
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        runLoadMoreCallback(PersonHouseActivity.this, new Callback() {
                            @Override
                            public void onComplete() {
                                //未超出总页数时追加数据
                                if (personHouseData.getTotalPage() >= currentPage && housingList != null
                                        && personHouseData.getEmpjHousingResourcesAppList() != null) {
                                    housingList.addAll(personHouseData.getEmpjHousingResourcesAppList());
                                    adapter.notifyDataSetChanged();
                                }
                                // currentPage is then taken from the response's pageNumber. So if
                                // a request for page 4 comes back reporting page 3, the next
                                // pull-up requests page 4 again.
                                currentPage = personHouseData.getPageNumber();
                                if (personHouseData.isOk()) {
                                    //待加入房子数量
                                    if (personHouseData.getNotJoinNum() > 0) {
                                        if (houseType != 0) {
                                            tipText.setText("亲爱的业主，欢迎回家~");
                                            tipLayout.setVisibility(View.VISIBLE);
                                            toAddText.setVisibility(View.VISIBLE);
                                        } else {
                                            tipLayout.setVisibility(View.GONE);
                                            addRelativeLayout.setVisibility(View.VISIBLE);
                                            addNumText.setText(personHouseData.getNotJoinNum() + "");
                                        }
                                    } else {
                                        addRelativeLayout.setVisibility(View.GONE);
                                        // Unlike reloadHouses, this empty check looks only at this
                                        // page's items, not the accumulated housingList. An empty
                                        // page therefore shows the no-houses tip even when earlier
                                        // pages loaded houses.
                                        if (personHouseData.getEmpjHousingResourcesAppList() != null
                                                && personHouseData.getEmpjHousingResourcesAppList().size() > 0) {
                                            tipLayout.setVisibility(View.GONE);
                                        } else {
                                            tipLayout.setVisibility(View.VISIBLE);
                                            toAddText.setVisibility(View.GONE);
                                            tipText.setText("亲爱的用户你在园区还没有房子哦");
                                        }
                                    }
                                } else {
                                    //请求失败，提示信息
                                    ToastUtils.showShort(personHouseData.getInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment made in onLoadMore so a retry requests the same
                        // page.
                        currentPage--;
                        dismissLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }
}

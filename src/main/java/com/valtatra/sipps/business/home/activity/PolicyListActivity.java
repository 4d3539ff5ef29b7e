/*
 * Lists policy bulletins that can be filtered by a search keyword and a bulletin type, and opens
 * PolicyDetailActivity for a tapped item. Keyword, type popup and title-bar search toggle all
 * trigger refreshLayout.autoRefresh(). The refresh listener calls loadPolicyList, which builds the
 * request from the current search text and typeFilter, so every reload reflects the latest filter
 * state. After each response the list is replaced whole, since load-more is disabled, and either
 * the list or the no-data layout is shown.
 */
package com.valtatra.sipps.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.body.PolicyListRequestBody;
import com.valtatra.sipps.business.home.model.PolicyListModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import app.home.list.PolicyAdapter;
import app.home.net.PolicyApi;
import constant.IpmBulletinTypeEnum;
import decoration.DividerItemDecoration;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import popup.SelectPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

public class PolicyListActivity extends BaseTitleActivity implements View.OnClickListener {

    public ImageView searchImage;
    public EditText searchEdit;
    public TextView typeText;

    public LinearLayout noDataLayout;
    public RecyclerView dataRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public PolicyAdapter policyListAdapter;
    public LinearLayout searchLayout;
    public SelectPopupWindow filterPopup;
    /**
     * A null value means all types. Otherwise it holds "1" to "5", derived from the popup
     * position.
     */
    public String typeFilter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_policy_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PolicyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        // Adds a search icon with 15dp padding to the right of the title. It toggles the search
        // bar open and closed.
        titleBar.setTitle(R.string.policy_bulletin);
        ImageView ivRight = new ImageView(this);
        int paddingSize = UiUtil.dpToPx(15.0F);
        ivRight.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        ivRight.setImageResource(R.mipmap.search_white);
        title.addRightView(ivRight, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchLayout.getVisibility() != View.VISIBLE) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    // Closing the search bar also clears the keyword and type and reloads, so a
                    // hidden search bar never leaves the list filtered.
                    searchLayout.setVisibility(View.GONE);
                    //重置筛选类型为全部
                    typeFilter = null;
                    typeText.setText(R.string.all);
                    searchEdit.setText("");
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        // initViews must run first because initFilter and initListeners use the views it finds.
        // The refresh listener must be set before autoRefresh so the first refresh actually calls
        // loadPolicyList.
        initViews();
        initFilter();
        initListeners();
        refreshLayout.autoRefresh();
    }

    private void initViews() {
        typeText = findViewById(R.id.type_txt);
        searchEdit = (EditText) findViewById(R.id.search_edt);
        searchImage = (ImageView) findViewById(R.id.search_img);
        searchLayout = findViewById(R.id.search_layout);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        dataRecyclerView = (RecyclerView) findViewById(R.id.data_rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        // The search bar starts hidden until the title-bar icon opens it.
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        // Load-more is off, so each request returns the whole list and pull-to-refresh is the only
        // paging action.
        refreshLayout.setEnableLoadMore(false);

        // The adapter starts with no items; the first successful load fills it.
        policyListAdapter = new PolicyAdapter(this, null);
        dataRecyclerView.setAdapter(policyListAdapter);
        dataRecyclerView.setNestedScrollingEnabled(false);
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataRecyclerView.addItemDecoration(new DividerItemDecoration(
                UiUtil.dpToPx(10.0F),
                getResources().getColor(R.color.color_default_background),
                1));
    }

    private void initListeners() {


        typeText.setOnClickListener(this);
        searchImage.setOnClickListener(this);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                loadPolicyList();
            }
        });


        policyListAdapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the table id of the tapped adapter item, which
                // PolicyDetailActivity sends as its request id.
                PolicyDetailActivity.start(PolicyListActivity.this, policyListAdapter.getItem(position).getTableId());
            }
        });
    }

    /**
     * 初始化筛选条件
     */
    private void initFilter() {
        //筛选条件
        List<String> typeList = Arrays.asList(getString(R.string.all), IpmBulletinTypeEnum.FIRST.getLabel(), IpmBulletinTypeEnum.SECOND.getLabel(), IpmBulletinTypeEnum.THIRD.getLabel(), IpmBulletinTypeEnum.FOURTH.getLabel(), IpmBulletinTypeEnum.FIFTH.getLabel());
        // The popup is a quarter of the screen width, so 1080 pixels gives 270. Its entries are
        // the labels in typeList, with index 0, "all", selected at start.
        filterPopup = new SelectPopupWindow(this, getResources().getDisplayMetrics().widthPixels / 4, 0, new SelectPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String model) {
                filterPopup.setSelectedPosition(position);
                typeText.setText(model);
                if (position == 0) {
                    typeFilter = null;
                } else {
                    //将position转换为枚举中的值
                    //FIRST:1; SECOND:2; THIRD:3; FOURTH:4; FIFTH:5
                    typeFilter = Integer.toString(position);
                }
                // Each selection reloads the list immediately with the new type and the current
                // keyword.
                refreshLayout.autoRefresh();
            }
        }, typeList, 0);
        filterPopup.setGravity(Gravity.CENTER);
        filterPopup.setBackgroundResource(R.drawable.bg_white_corner_15);
        filterPopup.setSelectedPosition(0);
        typeText.setText(getString(R.string.all));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.search_img) {
            // The search icon does not read the text itself. It triggers a refresh, and
            // loadPolicyList picks up the current text.
            refreshLayout.autoRefresh();
        } else if (vid == R.id.type_txt) {
            // The popup is anchored to the search bar, offset 10dp horizontally.
            filterPopup.show(searchLayout, UiUtil.dpToPx(10.0F), 0);
        }
    }

    private void loadPolicyList() {
        // Surrounding whitespace is trimmed from the keyword. An empty keyword is sent as an empty
        // string, and the type is sent as typeFilter, which may be null.
        PolicyListRequestBody requestBody = new PolicyListRequestBody(searchEdit.getText().toString().trim(), typeFilter);
        System.out.println("参数：" + new Gson().toJson(requestBody));
        ServiceProvider.getService(PolicyApi.class).getPolicyList(requestBody).enqueue(new ResponseCallback<PolicyListModel>() {
            @Override
            public void onSuccess(PolicyListModel response) {
                // Stops the refresh animation first, since it must end whatever the response
                // holds.
                refreshLayout.finishRefresh();
                LogUtil.d("loadPolicyList--" + GsonUtil.toJson2(response));

                if (response != null) {
                    if (response.isOk()) {
                        //刷新list
                        policyListAdapter.setItems(response.getSmPolicyRecordList());
                        if (response.getSmPolicyRecordList() == null || response.getSmPolicyRecordList().size() == 0) {
                            //没有数据显示暂无数据
                            noDataLayout.setVisibility(View.VISIBLE);
                            dataRecyclerView.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            dataRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A response that is not OK keeps the current items and visibility, and
                        // only shows the server's info message.
                        ToastUtils.showShort(response.getInfo());
                    }
                } else {
                    // A null response shows the no-data view but leaves the adapter's previous
                    // items in place behind it.
                    noDataLayout.setVisibility(View.VISIBLE);
                    dataRecyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String msg) {
                // On failure the list and the visibility stay as they were, and the message is
                // shown as a toast.
                refreshLayout.finishRefresh();
                ToastUtils.showShort(msg);
            }
        });
    }
}

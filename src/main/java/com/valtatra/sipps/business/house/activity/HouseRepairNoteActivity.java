/*
 * Lists the repair records of one device, with an optional keyword filter. The device code comes
 * from the launching intent. Loads only start from the pull-to-refresh listener: onCreate, the
 * search button and closing the search bar all call autoRefresh, which leads to loadRepairNotes.
 * Each load reads the keyword box at that moment. Tapping a row opens HouseRepairDetailActivity
 * with that record's repair code.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.RepairModel;
import com.valtatra.sipps.business.house.model.result.RepairNoteListData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import java.util.HashMap;
import java.util.Map;

import app.house.adapter.RepairNoteAdapter;
import api3.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import listener.OnItemClickListener;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;

public class HouseRepairNoteActivity extends BaseTitleActivity {
    public RecyclerView dataRecycler;
    public RepairNoteAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public View noDataLayout;

    public View searchLayout;
    public View searchButton;
    public EditText keywordInput;
    /**
     * Device code from the launching intent, sent with each list request.
     */
    public String deviceCode;

    public static void start(Context context, String deviceCode) {
        Intent starter = new Intent(context, HouseRepairNoteActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("deviceCode", deviceCode);
        context.startActivity(starter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_baoyang_note;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("维修记录");
        deviceCode = getIntent().getStringExtra("deviceCode");
        initViews();
        // Starts the first load. autoRefresh shows the header and fires onRefresh, which calls
        // loadRepairNotes.
        refreshLayout.autoRefresh();
    }


    private void initViews() {
        searchLayout = findViewById(R.id.search_linear);
        searchButton = findViewById(R.id.search_btn);
        keywordInput = findViewById(R.id.search_input);
        dataRecycler = findViewById(R.id.data_rv);
        noDataLayout = findViewById(R.id.no_data_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // The request carries no page parameters, so each load replaces the whole list, and
        // load-more is off.
        refreshLayout.setEnableLoadMore(false);
        // Starts with no items; the first response fills it.
        adapter = new RepairNoteAdapter(this, null);
        dataRecycler.setAdapter(adapter);
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position indexes the adapter's current items, which the latest response
                // replaced.
                RepairModel model = adapter.getItem(position);
                HouseRepairDetailActivity.start(getContext(), model.getRepairEcode());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout layout) {
                loadRepairNotes();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

    }

    private void loadRepairNotes() {
        Map<String, Object> request = new HashMap<>();
        // An empty keyword is sent as an empty string, not left out; closing the search bar clears
        // the box so the next load sends it that way.
        request.put("keyWord", keywordInput.getText().toString());
        request.put("deviceCode", deviceCode);
        request.put("interfaceVersion", 19000101);
        LogUtil.d(GsonUtil.toJson2(request));
        ServiceProvider.getService(EstateApi.class).getRepairNoteList(request).enqueue(new ResponseCallback<RepairNoteListData>() {
            @Override
            public void onSuccess(RepairNoteListData data) {
                // The refresh header is stopped on success and on failure, so the layout can be
                // pulled again.
                refreshLayout.finishRefresh();
                // Items are replaced before the ok check, so a non-ok response also swaps in its
                // list, which may be null.
                adapter.setItems(data.getRepairInfoList());
                if (data.isOk()) {
                    // The empty state is shown for a null or zero-size list and for any non-ok
                    // response.
                    if (data.getRepairInfoList() == null || data.getRepairInfoList().size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String e) {
                // On failure, the previous items and the empty-state visibility stay as they were.
                refreshLayout.finishRefresh();
                ToastUtils.showShort(e);
            }
        });
    }

    @Override
    public void onTitleInitialized(DefaultTitle defaultTitle) {
        super.onTitleInitialized(defaultTitle);
        // The icon is 40dp square with 10dp of padding on each side, which leaves 20dp for the
        // image.
        int padding = UiUtil.dpToPx(10.0F);
        ImageView imageView = new ImageView(this);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.mipmap.search_new_1);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dpToPx(40.0F), UiUtil.dpToPx(40.0F)));
        // Toggles the search bar; closing it clears the keyword and reloads the list.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.GONE);
                    keywordInput.setText("");
                    refreshLayout.autoRefresh();
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        defaultTitle.setRightView(imageView);
    }
}

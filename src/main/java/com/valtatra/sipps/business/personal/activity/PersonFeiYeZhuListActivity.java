/*
 * Lists the user's non-owner certification records and links to the screen that creates one.
 * onResume reloads the list from the server each time, so returning from the certification screen
 * shows new records. Every UI update from a response waits until the loading dialog has been
 * dismissed. The empty hint is shown when an ok response contains no houses.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.result.FeiYeZhuListData;
import com.valtatra.sipps.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import personal.adapter.NonOwnerAdapter;
import api.HouseApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import request.AreaRequestModel;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;

public class PersonFeiYeZhuListActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;
    public View emptyView;

    // 数据
    public int selectedIndex = 0;
    /**
     * Created with no items; each response from loadHouseList replaces its items.
     */
    public NonOwnerAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_feiyezhu_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);

        setTitleText("非业主认证列表");
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadHouseList();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rvList);
        emptyView = findViewById(R.id.person_house_tishi);
        adapter = new NonOwnerAdapter(this, null);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    /**
     * Sends an AreaRequestModel with no fields set. Both the success and failure paths run their
     * UI work through dismissDialogThen, so it happens after the loading dialog closes.
     */
    private void loadHouseList() {
        showLoadingDialog("正在加载中...");
        AreaRequestModel requestModel = new AreaRequestModel();
        ServiceProvider.getService(HouseApi.class).listNonOwnerHouses(requestModel).enqueue(new ResponseCallback<FeiYeZhuListData>() {
            @Override
            public void onSuccess(final FeiYeZhuListData data) {
                LogUtil.d(GsonUtil.toJson2(data));
                dismissDialogThen(new Callback() {
                    @Override
                    public void onComplete() {
                        // Items are replaced before isOk is checked, so the adapter receives the
                        // response's list even when the result is not ok; emptyView changes only
                        // on ok responses.
                        adapter.setItems(data.getHouseList());
                        if (data.isOk()) {

                            // A null list and an empty list both count as no data and show the
                            // empty hint.
                            if (data.getHouseList() == null || data.getHouseList().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtils.showShort(data.getInfo());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                dismissDialogThen(new Callback() {
                    @Override
                    public void onComplete() {
                        ToastUtils.showShort(error);
                    }
                });

            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the caller is not an Activity, as startActivity
     * requires outside one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonFeiYeZhuListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    public void onTitleInitialized(DefaultTitle titleBar) {
        super.onTitleInitialized(titleBar);
        // Puts a 40dp add icon with 10dp padding at the right of the title bar. Tapping it opens
        // the non-owner certification screen, and onResume reloads this list on return.
        int padding = UiUtil.dpToPx(10.0F);

        ImageView add = new ImageView(this);
        add.setPadding(padding, padding, padding, padding);
        add.setImageResource(R.mipmap.ic_person_add);
        add.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dpToPx(40.0F), UiUtil.dpToPx(40.0F)));
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenZhengFeiYeZhuActivity.start(getContext());
            }
        });

        titleBar.setRightView(add);
    }

}

/*
 * Lists the members returned by EstateApi.getQualifiedMembers for the wuyeCode and communityCode
 * passed in the launching Intent, and lets the user phone a listed member. onCreate builds the
 * list views, reads both codes, then sends one request. Its response fills the adapter, switches
 * between the list and the empty-state layout, and installs the call-button listener. A call tap
 * goes one of two ways. If PermissionChecker's phone permissions are missing, a rationale dialog
 * asks for them. If they are held, the member's number is kept in phone and requestCallPermission
 * leads to a confirm dialog whose Call button dials that number.
 */
package com.valtatra.sipps.business.house.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.request.WuyeServerRequestModel;
import com.valtatra.sipps.business.house.model.result.WuyeServerListModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.house.adapter.WuyeServerAdapter;

import api3.EstateApi;

import app.house.listeners.WuyeServersCallListener;

import decoration.DividerItemDecoration;

import app.util.function.ThrowingConsumer;

import listener.ChildClickListener;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import app.util2.DialogHelper;
import app.util2.PermissionChecker;
import app.util2.PermissionHelper;
import app.util2.UiUtil;
import app.util2.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class WuyeServersActivity extends BaseTitleActivity {
    public LinearLayout noDataLayout;
    public RecyclerView dataRecycler;
    public SmartRefreshLayout refreshLayout;
    public WuyeServerAdapter adapter;
    public String wuyeCode;
    public String communityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("物业服务人员");
        initView();
        // The codes are read after initView and before loadServers, which puts them into the
        // request.
        wuyeCode = getIntent().getStringExtra("wuyeCode");
        communityCode = getIntent().getStringExtra("communityCode");
        loadServers();
    }



    @Override
    public int getContentLayoutId() {
        return R.layout.layout_refresh_recycler_list;
    }

    private void initView() {
        noDataLayout = findViewById(R.id.no_data_layout);
        dataRecycler = findViewById(R.id.data_rv);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh and load-more are both off, so the list comes only from the single load
        // in onCreate.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        dataRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider lines are 1dp thick, in color_line, and inset 20dp.
        DividerItemDecoration divider = new DividerItemDecoration(UiUtil.dpToPx(1.0F), getResources().getColor(R.color.color_line), 1);
        divider.setInset(UiUtil.dpToPx(20.0F));
        dataRecycler.addItemDecoration(divider);
        // The adapter starts with no items until the response arrives.
        adapter = new WuyeServerAdapter(getContext(),null);
        dataRecycler.setAdapter(adapter);
    }


    private void loadServers() {
        // Besides the two codes, the request carries the table id from themeHelper.
        WuyeServerRequestModel model = new WuyeServerRequestModel(wuyeCode, communityCode, themeHelper.getTableId());
        ServiceProvider.getService(EstateApi.class).getQualifiedMembers(model)
                .enqueue(new ResponseCallback<WuyeServerListModel>() {


                    @Override
                    public void onSuccess(WuyeServerListModel wuyeServerListModel) {
                        // A null body changes nothing: the list stays empty and no click listener
                        // is installed.
                        if (wuyeServerListModel == null) return;
                        if (wuyeServerListModel.isOk()) {
                            // Items are set first; a null or empty list then shows noDataLayout
                            // and hides the recycler.
                            adapter.setItems(wuyeServerListModel.getEmmpQualifiedMemberAppList());
                            if (wuyeServerListModel.getEmmpQualifiedMemberAppList() == null
                                    || wuyeServerListModel.getEmmpQualifiedMemberAppList().size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                dataRecycler.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                dataRecycler.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When the response is not ok, its info text is toasted, and the click
                            // listener below is still installed.
                            ToastUtils.showShort(wuyeServerListModel.getInfo());
                        }
                        // The listener captures this response, so the position of a click indexes
                        // into the same member list that the adapter shows.
                        adapter.setClickListener(new ChildClickListener(){
                            @Override
                            public void onChildClick(int position, int viewType) {
                                super.onChildClick(position, viewType);
                                // Only clicks on the call_click child view act; other child clicks
                                // pass through to the super call only.
                                if (viewType == R.id.call_click) {
                                    if (PermissionChecker.getInstance().hasPermissions(WuyeServersActivity.this, PermissionChecker.PHONE_PERMISSIONS)) {
                                        // The number is kept in the phone field because
                                        // showCallDialog reads it from there.
                                        phone = wuyeServerListModel.getEmmpQualifiedMemberAppList()
                                                .get(position).getPhone();
                                        // Putting "".equals first avoids a null dereference; a
                                        // null or empty number ends the tap with nothing shown.
                                        if ("".equals(phone) || phone == null) {
                                            return;
                                        }
                                        requestCallPermission();
                                    } else {
                                        // The response and position are passed on so the
                                        // permission listener can resume the call for the same
                                        // member.
                                        showPermissionRationale(wuyeServerListModel,position);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    public Dialog callDialog;
    public String phone;

    /**
     * Cancel only closes the dialog. Confirm closes it and asks for PHONE_PERMISSIONS, handing
     * PermissionChecker a WuyeServersCallListener built with this activity, the response and the
     * position. The outcome arrives through onRequestPermissionsResult.
     */
    public void showPermissionRationale(WuyeServerListModel wuyeServerListModel, int position) {
        permissionDialog = DialogHelper.createTwoButtonDialog(this, null
                , "方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", view -> {
                    DialogHelper.dismissDialog(permissionDialog);
                }, view -> {
                    DialogHelper.dismissDialog(permissionDialog);
                    PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.PHONE_PERMISSIONS
                            , new WuyeServersCallListener(this, wuyeServerListModel, position));
                });
        DialogHelper.showDialog(permissionDialog);
    }

    /**
     * The dialog shows the stored number as its message. Call closes it and starts ACTION_CALL,
     * which dials at once and needs CALL_PHONE; that is why requestCallPermission gates this
     * dialog. A number "123" becomes the URI "tel:123".
     */
    private void showCallDialog() {
        callDialog = DialogHelper.createTwoButtonDialog(this, null
                , phone, "取消", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismissDialog(callDialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismissDialog(callDialog);
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
        DialogHelper.showDialog(callDialog);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to PermissionChecker, which received the listener in
        // showPermissionRationale.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public Dialog permissionDialog;

    @SuppressLint("CheckResult")
    public void requestCallPermission() {
        // If CALL_PHONE is already granted, the dialog shows at once. Otherwise RxPermissions asks
        // for it, and the dialog appears only when it is granted; a denial does nothing.
        if (PermissionHelper.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            showCallDialog();
        } else {
            RxPermissions permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                showCallDialog();
                            }
                        }
                    });
        }


    }

    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static void openActivity(Context context, String wuyeCode, String communityCode) {
        Intent intent = new Intent(context, WuyeServersActivity.class);
        intent.putExtra("wuyeCode", wuyeCode);
        intent.putExtra("communityCode", communityCode);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

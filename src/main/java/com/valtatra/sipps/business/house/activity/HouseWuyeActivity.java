/*
 * Shows the property management company for a project and lets the user call it or open its
 * services and contract files. onCreate binds the views, reads the project code and requests the
 * company info. A successful result is stored in the public wuye field and rendered. The phone,
 * service and contract texts all route through onClick, which reads that field, so taps made
 * before the load finishes do nothing beyond the permission dialog. Calling is gated twice: first
 * by PermissionChecker's phone permission group, behind an explanatory dialog, then by CALL_PHONE
 * through RxPermissions, before a confirm dialog dials. Permission results are forwarded to
 * PermissionChecker in onRequestPermissionsResult.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.request.WuyeInfoRequestModel;
import com.valtatra.sipps.business.house.model.result.WuyeInfoResultModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api3.EstateApi;
import app.house.listeners.HouseWuyeListener;
import io.reactivex.functions.Consumer;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.DialogHelper;
import app.util2.PermissionChecker;
import app.util2.PermissionHelper;
import app.util2.ToastUtils;

public class HouseWuyeActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView nameText;
    private TextView addressText;
    private TextView contactsText;
    private TextView phoneText;

    private TextView startTimeText;
    private TextView endTimeText;

    private TextView serviceText;
    private TextView contractText;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_wuye;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("物业公司");
        bindViews();
        // The project code has to be set before loadWuyeInfo, which builds the request from it.
        projectCode = getIntent().getStringExtra("projectCode");
        loadWuyeInfo();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to PermissionChecker, which issued the request made from
        // showPermissionDialog.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Kept in a field so the button lambdas can dismiss it; each call to showPermissionDialog
     * replaces it with a new dialog.
     */
    private Dialog permissionDialog;

    // Explains why the call permission is needed before requesting it.
    public void showPermissionDialog() {

        // Cancel only dismisses the dialog. Confirm dismisses it and then requests
        // PHONE_PERMISSIONS with a HouseWuyeListener bound to this activity.
        permissionDialog = DialogHelper.createTwoButtonDialog(this, (CharSequence) null, (CharSequence) "方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", v -> {
            DialogHelper.dismissDialog(permissionDialog);
        }, view -> {
            DialogHelper.dismissDialog(permissionDialog);
            PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.PHONE_PERMISSIONS, new HouseWuyeListener(HouseWuyeActivity.this));
        });
        DialogHelper.showDialog(permissionDialog);
    }

    private void bindViews() {
        nameText = (TextView) findViewById(R.id.wuye_name_txt);
        addressText = (TextView) findViewById(R.id.wuye_address_txt);
        contactsText = (TextView) findViewById(R.id.wuye_contacts_txt);
        phoneText = (TextView) findViewById(R.id.wuye_tell_txt);
        // The three clickable texts share this activity as their listener, and onClick tells them
        // apart by view id.
        phoneText.setOnClickListener(HouseWuyeActivity.this);

        startTimeText = (TextView) findViewById(R.id.service_start_time_txt);
        endTimeText = (TextView) findViewById(R.id.service_end_time_txt);

        serviceText = (TextView) findViewById(R.id.wuye_service_txt);
        serviceText.setOnClickListener(HouseWuyeActivity.this);
        contractText = (TextView) findViewById(R.id.wuye_contract_txt);
        contractText.setOnClickListener(HouseWuyeActivity.this);
    }

    private String projectCode;

    private void loadWuyeInfo() {
        showLoading();

        // The request carries the project code and the user's table id from themeHelper.
        WuyeInfoRequestModel requestModel = new WuyeInfoRequestModel(projectCode, themeHelper.getTableId());

        ServiceProvider.getService(EstateApi.class).getPropertyCompanyInfo(requestModel)
                .enqueue(new ResponseCallback<WuyeInfoResultModel>() {
                    @Override
                    public void onSuccess(final WuyeInfoResultModel resultModel) {
                        dismissDialogThen(new Callback() {
                            @Override
                            public void onComplete() {
                                // A null result leaves the screen blank; the loading dialog has
                                // already been dismissed.
                                if (resultModel == null)
                                    return;
                                if (resultModel.isOk()) {
                                    // Stored before rendering so onClick can use it; if it is
                                    // null, showWuye returns early and every click branch that
                                    // needs it returns too.
                                    wuye = resultModel.getEmmpCompanyInfoApp();

                                    showWuye(resultModel.getEmmpCompanyInfoApp());
                                } else {
                                    ToastUtils.showShort(resultModel.getInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure shows a fixed network error string instead of msg, and it
                        // dismisses loading directly rather than through dismissDialogThen.
                        dismissLoading();
                        ToastUtils.showShort(R.string.network_error);
                    }
                });
    }


    public static void start(Context context, String projectCode) {
        Intent intent = new Intent(context, HouseWuyeActivity.class);
        intent.putExtra("projectCode", projectCode);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Null until a successful load; each onClick branch checks it before use.
     */
    public WuyeInfoResultModel.Wuye wuye;

    private void showWuye(WuyeInfoResultModel.Wuye wuye) {
        if (wuye == null)
            return;
        nameText.setText(wuye.getTheName());
        addressText.setText(wuye.getOfficeAddress());
        contactsText.setText(wuye.getContactPerson());
        phoneText.setText(wuye.getContactPhone());

        startTimeText.setText(wuye.getRegisteredDate());
        endTimeText.setText(wuye.getExpiredDate());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wuye_tell_txt:
                // With PHONE_PERMISSIONS granted, a loaded company with a non-empty phone is
                // required before requestCallPermission; without them the explanation dialog
                // appears even if nothing is loaded yet.
                if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.PHONE_PERMISSIONS)) {
                    if (wuye == null) return;
                    if (wuye.getContactPhone() == null || "".equals(wuye.getContactPhone())) return;
                    requestCallPermission();
                } else {
                    showPermissionDialog();
                }
                break;
            case R.id.wuye_service_txt:
                if (wuye == null) return;
                WuyeServersActivity.openActivity(getContext(), wuye.getCompanyeCode(), wuye.getProjectNo());
                break;
            case R.id.wuye_contract_txt:
                if (wuye == null) return;
                // A null or empty contract file list gives a "no information" toast instead of
                // opening the related screen.
                if (wuye.getContractFiles() == null || wuye.getContractFiles().size() <= 0) {
                    ToastUtils.showShort("暂无信息");
                } else {
                    WuYeRelatedActivity.openActivity(getContext(), wuye);
                }
                break;
        }

    }

    private Dialog callDialog;

    /**
     * Reads wuye without a null check; the path from onClick checks wuye and its phone number
     * first.
     */
    private void showCallDialog() {

        callDialog = DialogHelper.createTwoButtonDialog(this, (CharSequence) null, (CharSequence) wuye.getContactPhone(), "取消", "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(callDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(callDialog);
                // ACTION_CALL dials immediately rather than opening the dialer, which is why
                // CALL_PHONE must be granted first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is appended after "tel:", so a phone of 12345 becomes the URI
                // tel:12345.
                Uri data = Uri.parse("tel:" + wuye.getContactPhone());
                intent.setData(data);
                startActivity(intent);
            }
        });
        DialogHelper.showDialog(callDialog);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void requestCallPermission() {
        if (PermissionHelper.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            showCallDialog();
        } else {
            // The Boolean is true only when CALL_PHONE is granted; on denial nothing is shown.
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {

                            if (aBoolean) {
                                showCallDialog();
                            }
                        }
                    });
        }
    }
}

/*
 * Shows a contact screen built from the logged-in user's record and turns taps on its two phone
 * views into a phone call. Each tap first asks PermissionChecker whether PHONE_PERMISSIONS are
 * held. If they are, callPhoneWithPermission checks CALL_PHONE again and, once it is granted
 * (directly or through RxPermissions), opens a confirm dialog whose second button fires
 * ACTION_CALL. If they are not, an explanation dialog comes first, and its confirm button hands
 * the number to PermissionChecker with a CallPermissionCallback. onRequestPermissionsResult
 * forwards the system results back to PermissionChecker.
 */
package com.valtatra.sipps.business.personal.activity;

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

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import user.session.LoginManager;

import io.reactivex.functions.Consumer;

import permission.CallPermissionCallback;

import user.UserInfo;

import app.util2.DialogHelper;
import app.util2.PermissionChecker;
import app.util2.PermissionHelper;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 客服页面
 */

public class PersonKfzxActivity extends BaseTitleActivity {

    /**
     * Kept in a field so the dialog's own button lambdas can reach and dismiss it; replaced on
     * every showPermissionDialog call.
     */
    public Dialog permissionDialog;

    public TextView kfryOneView;
    public TextView kfryTwoView;
    public TextView companyPhoneView;
    public TextView companyPhoneSecondView;
    public TextView companyAddressView;
    /**
     * Same pattern as permissionDialog: the listeners created along with the dialog read this
     * field to dismiss it.
     */
    public Dialog callDialog;

    /**
     * User record from LoginManager at creation time; initViews reads the phone and address from
     * it once.
     */
    public UserInfo companyInfo;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_personal_kfzx;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts such as an application
     * context, because Android requires a new task to start an activity from one.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonKfzxActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("客服中心");
        // Must be assigned before initViews, which reads the company phone and address from
        // it without a null check.
        companyInfo = LoginManager.getInstance().getCurrentUser();
        initViews();
    }

    private void initViews() {
        kfryOneView = findViewById(R.id.kfry0);
        kfryTwoView = findViewById(R.id.kfry1);
        companyPhoneView = findViewById(R.id.person_kfzx_phone0);
        companyPhoneSecondView = findViewById(R.id.person_kfzx_phone1);
        companyAddressView = findViewById(R.id.person_kfzx_address);
        // Concatenating "" turns a null from the getter into the text "null" rather than passing
        // null to setText. companyPhoneView gets no text here, so the number it dials is whatever
        // text it already holds.
        companyPhoneSecondView.setText(companyInfo.getCompanyPhone() + "");
        companyAddressView.setText(companyInfo.getCompanyAddress() + "");

        kfryOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both kfry views open PersonZanWeiKaiFangActivity with the same argument, -1.
                PersonZanWeiKaiFangActivity.start(PersonKfzxActivity.this, -1);
            }
        });

        kfryTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonZanWeiKaiFangActivity.start(PersonKfzxActivity.this, -1);
            }
        });

        companyPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the view's displayed text at tap time, so it follows any
                // later setText on that view.
                if (PermissionChecker.getInstance().hasPermissions(PersonKfzxActivity.this, PermissionChecker.PHONE_PERMISSIONS)) {
                    callPhoneWithPermission(PersonKfzxActivity.this.companyPhoneView.getText().toString());
                } else {
                    showPermissionDialog(PersonKfzxActivity.this.companyPhoneView.getText().toString());
                }
            }
        });

        companyPhoneSecondView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionChecker.getInstance().hasPermissions(PersonKfzxActivity.this, PermissionChecker.PHONE_PERMISSIONS)) {
                    callPhoneWithPermission(PersonKfzxActivity.this.companyPhoneSecondView.getText().toString());
                } else {
                    showPermissionDialog(PersonKfzxActivity.this.companyPhoneSecondView.getText().toString());
                }
            }
        });
    }

    /**
     * The lint check is suppressed because the Disposable returned by subscribe below is
     * discarded.
     */
    @SuppressLint("CheckResult")
    public void callPhoneWithPermission(String phoneNumber) {

        Context context = this.getContext();
        // Tests CALL_PHONE on its own, separately from the PHONE_PERMISSIONS set the click handler
        // tested.
        boolean isGranted = PermissionHelper.hasPermission(context, android.Manifest.permission.CALL_PHONE);

        if (isGranted) {
            showCallDialog(phoneNumber);
        } else {
            // 弹出申请对话框, 申请允许拨打电话
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(android.Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // A false result ends the flow with no dialog and no message.
                            if (aBoolean) {
                                // 允许拨打电话
                                showCallDialog(phoneNumber);
                            }
                        }
                    });
        }

    }

    private void showCallDialog(final String phoneNumber) {
        // The dialog has no title, and its message is the number itself. The two listeners follow
        // the order of the button labels "取消" and "呼叫".
        callDialog = DialogHelper.createTwoButtonDialog(this,
                null, phoneNumber,
                "取消", "呼叫",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(callDialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(callDialog);

                        // ACTION_CALL places the call directly without showing the dialer, which
                        // is why CALL_PHONE has to be granted before this dialog is shown.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        startActivity(intent);

                    }
                });
        DialogHelper.showDialog(callDialog);

    }

    /**
     * 权限请求后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Requests made through PermissionChecker in showPermissionDialog report back here;
        // forwarding the results lets it act on the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionChecker.getInstance().
                handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    public void showPermissionDialog(String phoneNumber) {
        permissionDialog = DialogHelper.createTwoButtonDialog(this, null,
                "方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认",
                doCancel -> DialogHelper.dismissDialog(permissionDialog),
                doSubmit -> {
                    DialogHelper.dismissDialog(permissionDialog);
                    // The number travels inside CallPermissionCallback so the call can continue
                    // after the system prompt closes.
                    PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.PHONE_PERMISSIONS,
                            new CallPermissionCallback(this, phoneNumber));
                });
        DialogHelper.showDialog(permissionDialog);
    }
}

/*
 * Lists eight support phone numbers, each in its own TextView, and calls the one tapped. A tap
 * reads the view's text as the number. If PermissionChecker reports the phone permissions granted,
 * the tap goes to checkCallPermissionAndCall; otherwise a rationale dialog asks for consent before
 * PermissionChecker requests them with a CallPhoneListener. checkCallPermissionAndCall checks
 * CALL_PHONE again and requests it through RxPermissions if needed. Only then does it show a
 * confirm dialog whose call button fires ACTION_CALL.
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

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import io.reactivex.functions.Consumer;

import listener.CallPhoneListener;
import app.util2.DialogHelper;
import app.util2.PermissionChecker;
import app.util2.PermissionHelper;

/**
 * 客服人员列表
 *
 */

public class PersonKfryListActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * The dialed number is each view's displayed text, so that text goes straight into the tel:
     * URI.
     */
    public TextView phoneText0;
    public TextView phoneText1;
    public TextView phoneText2;
    public TextView phoneText3;
    public TextView phoneText4;
    public TextView phoneText5;
    public TextView phoneText6;
    public TextView phoneText7;

    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    public Dialog permissionDialog;

    public Dialog callDialog;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_kfrylist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("客服");
        initViews();
    }

    private void initViews() {
        phoneText0 = findViewById(R.id.phone0);
        phoneText1 = findViewById(R.id.phone1);
        phoneText2 = findViewById(R.id.phone2);
        phoneText3 = findViewById(R.id.phone3);
        phoneText4 = findViewById(R.id.phone4);
        phoneText5 = findViewById(R.id.phone5);
        phoneText6 = findViewById(R.id.phone6);
        phoneText7 = findViewById(R.id.phone7);

        phoneText0.setOnClickListener(this);
        phoneText1.setOnClickListener(this);
        phoneText2.setOnClickListener(this);
        phoneText3.setOnClickListener(this);
        phoneText4.setOnClickListener(this);
        phoneText5.setOnClickListener(this);
        phoneText6.setOnClickListener(this);
        phoneText7.setOnClickListener(this);

    }

    public void showPermissionRationale(String mCallPhone) {
        permissionDialog = DialogHelper.createTwoButtonDialog(this, null, "方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认",
                v -> DialogHelper.dismissDialog(permissionDialog),
                v -> {
                    // On consent, the dialog is closed first, then the permission request is made
                    // with a CallPhoneListener carrying the tapped number.
                    DialogHelper.dismissDialog(permissionDialog);
                    PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.PHONE_PERMISSIONS, new CallPhoneListener(this, mCallPhone));
                });
        DialogHelper.showDialog(permissionDialog);
    }

    @Override
    public void onClick(View v) {

        // Only TextViews are handled; a click from any other view is ignored.
        if (v instanceof TextView) {
            String callPhone = ((TextView) v).getText().toString();
            // Checks the PermissionChecker phone group first; checkCallPermissionAndCall then
            // checks CALL_PHONE on its own.
            if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.PHONE_PERMISSIONS)) {
                //已有权限,可以拨号
                checkCallPermissionAndCall(callPhone);
            } else {
                //申请权限
                showPermissionRationale(callPhone);
            }
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, which the CheckResult lint check would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    private void checkCallPermissionAndCall(String callPhone) {
        if (PermissionHelper.hasPermission(getContext(), android.Manifest.permission.CALL_PHONE)) {
            showCallConfirm(callPhone);

        } else {
            // If the user denies, the consumer receives false and nothing happens: no toast and no
            // retry.
            new RxPermissions(PersonKfryListActivity.this).request(android.Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                showCallDialog(PersonKfryListActivity.this, callPhone);
                            }
                        }
                    });
        }
    }

    public static void startPhoneKfryListActivity(Context context) {
        Intent intent = new Intent(context, PersonKfryListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Forwards every permission result to PermissionChecker, which made the request in
     * showPermissionRationale.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * This static wrapper lets the anonymous Consumer reach the private showCallConfirm.
     */
    public static void showCallDialog(PersonKfryListActivity context, String data) {
        context.showCallConfirm(data);
    }

    private void showCallConfirm(final String data) {
        // The phone number itself is used as the dialog message.
        callDialog = DialogHelper.createTwoButtonDialog(this, null, data, "取消", "呼叫",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(callDialog);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(callDialog);
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The text is appended to "tel:" unchanged, so "12345" becomes tel:12345.
                        Uri data1 = Uri.parse("tel:" + data);
                        intent.setData(data1);
                        // ACTION_CALL dials without further user input and needs the CALL_PHONE
                        // permission, which is why every path reaches this point only after a
                        // permission check.
                        startActivity(intent);
                    }
                });
        DialogHelper.showDialog(callDialog);
    }

    /**
     * Static entry into the same permission check and confirm flow, for callers that hold only an
     * instance reference.
     */
    public static void callPhoneNumber(PersonKfryListActivity activity, String data) {
        activity.checkCallPermissionAndCall(data);
    }
}

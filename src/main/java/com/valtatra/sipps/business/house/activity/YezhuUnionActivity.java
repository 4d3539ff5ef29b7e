/*
 * Loads one association record for the projectCode in the launching Intent through
 * EstateApi.getOwnersAssociationInfo and fills a fixed set of text fields from it. onCreate binds
 * the views and their click listeners, reads projectCode, then starts the load behind a loading
 * dialog. The success path stores the record in union. The click handlers for the contact phone,
 * the member list and the filing document all read union, so they return early until an ok
 * response has arrived. The phone path first checks PermissionChecker's phone permissions, with a
 * rationale dialog when they are missing. It then checks CALL_PHONE through requestCallPermission
 * before a confirm dialog dials.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.house.model.request.YezhuUnionInfoRequestModel;
import com.valtatra.sipps.business.house.model.result.YezhuUnionInfoResultModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api3.EstateApi;

import app.house.listeners.YezhuUnionListener;

import app.util.function.ThrowingConsumer;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import app.network.config.FileServer;

import app.util2.DateUtils;
import app.util2.DialogHelper;
import app.util2.PermissionChecker;
import app.util2.PermissionHelper;
import app.util2.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * A single onClick serves the phone, member and filing text views, switching on view id.
 */
public class YezhuUnionActivity extends BaseTitleActivity implements View.OnClickListener {
    public TextView beianNumberText;
    public TextView unionNameText;
    public TextView unionAddressText;
    public TextView registerTimeText;
    public TextView unionContactsText;
    public TextView unionTellText;
    public TextView directorNameText;
    public TextView secondDirectorNameText;
    public TextView memberNumText;
    public TextView waitMemberNumText;
    public TextView unionMemberText;
    public TextView unionRecordText;
    public String projectCode;
    /**
     * Set only from an ok response; it stays null before that or after a failure.
     */
    public YezhuUnionInfoResultModel.Union union;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_yezhu_union;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("业委会信息");
        initViews();
        // projectCode must be read before loadUnionInfo, which puts it into the request.
        projectCode = getIntent().getStringExtra("projectCode");
        loadUnionInfo();
    }

    private void initViews() {
        beianNumberText = findViewById(R.id.beian_number_txt);
        unionNameText = findViewById(R.id.union_name_txt);
        unionAddressText = findViewById(R.id.union_address_txt);
        registerTimeText = findViewById(R.id.register_time_txt);
        unionContactsText = findViewById(R.id.union_contacts_txt);
        unionTellText = findViewById(R.id.union_tell_txt);
        unionTellText.setOnClickListener(this);
        directorNameText = findViewById(R.id.director_name_txt);
        secondDirectorNameText = findViewById(R.id.second_director_name_txt);
        memberNumText = findViewById(R.id.member_num_txt);
        waitMemberNumText = findViewById(R.id.wait_member_num_txt);
        unionMemberText = findViewById(R.id.union_member_txt);
        unionMemberText.setOnClickListener(this);
        unionRecordText = findViewById(R.id.union_record_txt);
        unionRecordText.setOnClickListener(this);
    }

    private void loadUnionInfo() {
        // The loading dialog is closed on both paths: through dismissDialogThen on success and
        // through dismissLoading on failure.
        showLoading();
        // Besides the project code, the request carries the table id from themeHelper.
        YezhuUnionInfoRequestModel model = new YezhuUnionInfoRequestModel(projectCode, themeHelper.getTableId());
        ServiceProvider.getService(EstateApi.class).getOwnersAssociationInfo(model)
                .enqueue(new ResponseCallback<YezhuUnionInfoResultModel>() {


                    @Override
                    public void onSuccess(YezhuUnionInfoResultModel yezhuUnionInfoResultModel) {
                        // The response is handled only once the loading dialog has been dismissed.
                        dismissDialogThen(new BaseTitleActivity.Callback() {
                            @Override
                            public void onComplete() {
                                if (yezhuUnionInfoResultModel == null) return;
                                if (yezhuUnionInfoResultModel.isOk()) {
                                    // union is assigned before the fields are filled so that the
                                    // click handlers can use the record.
                                    union = yezhuUnionInfoResultModel.getEmmpHomeownersAssociationInfoApp();
                                    showUnionInfo(yezhuUnionInfoResultModel.getEmmpHomeownersAssociationInfoApp());
                                } else {
                                    ToastUtils.showShort(yezhuUnionInfoResultModel.getInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String s) {
                        dismissLoading();
                        // A failure shows the generic network_error string, not the failure
                        // message.
                        ToastUtils.showShort(R.string.network_error);
                    }
                });
    }


    private void showUnionInfo(YezhuUnionInfoResultModel.Union union) {
        // With no record, the fields keep their layout contents.
        if (union == null) return;

        beianNumberText.setText(union.geteCode());
        unionNameText.setText(union.getTheName());
        unionAddressText.setText(union.getTheAddress());
        // The date is reformatted only when present, from the pattern "yyyy/MM/dd hh:mm:ss" to
        // "yyyy-MM-dd", leaving just the day.
        if (!TextUtils.isEmpty(union.getDateOfEstablishment()))
            registerTimeText.setText(DateUtils.format(union.getDateOfEstablishment(), "yyyy/MM/dd hh:mm:ss", "yyyy-MM-dd"));
        unionContactsText.setText(union.getContactPerson());
        unionTellText.setText(union.getContactPhone());
        directorNameText.setText(union.getDirectorName());
        secondDirectorNameText.setText(union.getDeputyDirectorName());
        // Appending "" turns the count into text; if the count were a bare int, setText would
        // treat it as a string resource id.
        memberNumText.setText(union.getNoOfmembers() + "");
        waitMemberNumText.setText(union.getNoOfAlterMembers() + "");
    }

    public Dialog callDialog;

    /**
     * The contact phone is read from union both for the dialog message and again when Call is
     * pressed.
     */
    private void showCallDialog() {
        callDialog = DialogHelper.createTwoButtonDialog(this, null
                , union.getContactPhone(), "取消", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismissDialog(callDialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismissDialog(callDialog);
                        // ACTION_CALL dials at once without a further prompt, which is why this
                        // dialog is reached only after CALL_PHONE has been checked.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + union.getContactPhone()));
                        startActivity(intent);
                    }
                });
        DialogHelper.showDialog(callDialog);
    }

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

    public static void openActivity(Context context, String projectCode) {
        Intent intent = new Intent(context, YezhuUnionActivity.class);
        intent.putExtra("projectCode", projectCode);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.union_tell_txt:
                // With the phone permissions held, a call goes ahead only when a record is loaded
                // and has a non-empty contact phone; without them the rationale dialog is shown
                // instead.
                if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.PHONE_PERMISSIONS)) {
                    if (union == null) return;
                    if (union.getContactPhone() != null && !"".equals(union.getContactPhone()))

                        requestCallPermission();
                } else {
                    showPermissionRationale();
                }
                break;
            case R.id.union_member_txt:// 委员信息
                if (union == null) return;
                // The member screen is keyed by the record's eCode, the same value shown as
                // beianNumberText.
                YezhuUnionMembersActivity.start(getContext(), union.geteCode());
                break;
            case R.id.union_record_txt:// 业委会备案信息
                if (union == null) return;
                // The filing document id is appended to the attachment server base URL and opened
                // as a PDF; an empty id shows a toast instead.
                if (!TextUtils.isEmpty(union.getoAssociationCodeUUid())) {
                    PdfLoaderActivity.start(getContext(), FileServer.ATTACHMENT.getUrl() + union.getoAssociationCodeUUid(), "业委会备案");
                } else {
                    ToastUtils.showShort("暂无信息");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to PermissionChecker, which received the YezhuUnionListener in
        // showPermissionRationale.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public Dialog permissionDialog;

    public void showPermissionRationale() {
        // Cancel only closes the dialog; confirm closes it and then asks for PHONE_PERMISSIONS.
        permissionDialog = DialogHelper.createTwoButtonDialog(this, null
                , "方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", view -> {
                    DialogHelper.dismissDialog(permissionDialog);

                }, view -> {
                    DialogHelper.dismissDialog(permissionDialog);
                    // The listener gets this activity, and the outcome returns through
                    // onRequestPermissionsResult.
                    PermissionChecker.getInstance().requestPermissions(YezhuUnionActivity.this, PermissionChecker.PHONE_PERMISSIONS
                            , new YezhuUnionListener(this));
                });
        DialogHelper.showDialog(permissionDialog);
    }
}

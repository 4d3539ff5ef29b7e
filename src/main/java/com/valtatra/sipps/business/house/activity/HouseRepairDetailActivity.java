/*
 * Shows one repair record. The repair code comes from the launching intent, and onCreate fetches
 * that record from EstateApi once, filling the text views from the result while a loading dialog
 * is shown. The fetched RepairNoteDetail is kept in a field so the share-money row can pass its
 * confirm code and device code to HouseRepairWxzjActivity. Tapping the phone row runs a two-stage
 * permission path: a notice dialog and a PermissionChecker request when phone permissions are
 * missing, otherwise a CALL_PHONE check followed by a confirm dialog that places the call.
 * Permission results reach PermissionChecker through onRequestPermissionsResult.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.RepairNoteDetail;
import com.valtatra.sipps.business.house.model.result.RepairNoteDetailData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

import api3.EstateApi;
import io.reactivex.functions.Consumer;
import app.house.listeners.HouseRepairDetailListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.DialogHelper;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.PermissionHelper;
import app.util2.ToastUtils;

public class HouseRepairDetailActivity extends BaseTitleActivity {
    /**
     * Repair code read from the launching intent; it is the only record key sent in the detail
     * request.
     */
    public String repairEcode;
    public TextView repairUnitView;
    public TextView repairPersonView;
    public TextView repairPhoneView;
    public TextView repairDateView;
    public TextView repairTypeView;
    public TextView explainView;
    public ImageView[] imageViews = new ImageView[5];
    public ImageView shareMoneyIcon;
    public View callPhoneLayout;
    public View dividerLine;
    public View shareMoneyLayout;
    /**
     * Set only by a successful detail load and read by the share-money row's click handler, so it
     * is null until that response arrives.
     */
    public RepairNoteDetail repairNoteDetail;

    /**
     * Puts the code under the "repairEcode" extra, which onCreate reads back. A non-Activity
     * context has no task to start into, so the intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, String repairEcode) {
        Intent starter = new Intent(context, HouseRepairDetailActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("repairEcode", repairEcode);
        context.startActivity(starter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_repair_note_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("设备详情");
        // Must be read before initViews, because initViews ends by starting the load that sends
        // this code.
        repairEcode = getIntent().getStringExtra("repairEcode");
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also hands the results to PermissionChecker, since the notice dialog's request goes
        // through it rather than through RxPermissions.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    private void initViews() {
        repairUnitView = findViewById(R.id.shebei_wxdw);
        repairPersonView = findViewById(R.id.shebei_wxr);
        repairPhoneView = findViewById(R.id.shebei_wxrphone);
        repairDateView = findViewById(R.id.shebei_wxsj);
        repairTypeView = findViewById(R.id.shebei_wxlx);
        explainView = findViewById(R.id.shebei_wxsm);
        shareMoneyIcon = findViewById(R.id.shebei_wxzj_img);
        callPhoneLayout = findViewById(R.id.shebei_call_phone_linear);
        dividerLine = findViewById(R.id.line);
        shareMoneyLayout = findViewById(R.id.wxzj_Linear);
        callPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are two separate checks: PermissionChecker chooses between calling and
                // showing the notice, and checkAndCall then checks CALL_PHONE again before the
                // call dialog.
                if(PermissionChecker.getInstance().hasPermissions(HouseRepairDetailActivity.this,PermissionChecker.PHONE_PERMISSIONS)){
                    // Dials whatever text the phone view shows, which stays at its layout default
                    // until the detail load succeeds.
                    checkAndCall(repairPhoneView.getText().toString());
                }else{
                    showCallPermissionNotice();
                }

            }
        });
        shareMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseRepairWxzjActivity.start(getContext(), repairNoteDetail.getConfirmEcode(), repairNoteDetail.getDeviceCode());
            }
        });
        loadRepairDetail();
    }

    /**
     * Kept in a field because the button lambdas are created before the assignment and read the
     * field only at click time to dismiss the dialog.
     */
    public Dialog callNoticeDialog;

    // Explains why the phone permission is needed before requesting it.
    public void showCallPermissionNotice() {
        callNoticeDialog = DialogHelper.createTwoButtonDialog(HouseRepairDetailActivity.this, (CharSequence) null,
                (CharSequence) ("方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权."), "取消", "同意并确认",
                v1 -> DialogHelper.dismissDialog(callNoticeDialog), v2 -> {
                    DialogHelper.dismissDialog(callNoticeDialog);
                    // The listener receives this activity; what follows a grant is left to
                    // HouseRepairDetailListener.
                    PermissionChecker.getInstance().requestPermissions(HouseRepairDetailActivity.this,PermissionChecker.PHONE_PERMISSIONS,
                            new HouseRepairDetailListener(HouseRepairDetailActivity.this));
                });

        DialogHelper.showDialog(callNoticeDialog);
    }
    public Dialog callDialog;

    /**
     * Confirmation step. The dialog shows the bare number, and only the second button builds an
     * ACTION_CALL intent with a tel: URI, so 12345 becomes tel:12345.
     */
    private void showCallDialog(final String phone) {
        callDialog = DialogHelper.createTwoButtonDialog(HouseRepairDetailActivity.this, (CharSequence) null, (CharSequence) phone, "取消", "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(callDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(callDialog);
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        DialogHelper.showDialog(callDialog);
    }

    /**
     * Goes straight to the call dialog when CALL_PHONE is already held. Otherwise it asks for the
     * permission through RxPermissions and shows the dialog only on a true grant, doing nothing on
     * denial. The subscription's result is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    public void checkAndCall(final String phone) {
        if (PermissionHelper.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            showCallDialog(phone);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) showCallDialog(phone);
                    }
                });
    }

    private void loadRepairDetail() {
        // Both callback methods call scheduleDismissDialog, so the dialog opened here is closed on
        // success, on a server error and on a network failure.
        showLoadingDialog("正在加载中...");
        Map<String, Object> request = new HashMap<>();
        request.put("interfaceVersion", 19000101);
        request.put("repairEcode", repairEcode);
        LogUtil.d(GsonUtil.toJson2(request));
        ServiceProvider.getService(EstateApi.class)
                .getRepairDetail(request)
                .enqueue(new ResponseCallback<RepairNoteDetailData>() {
                    @Override
                    public void onSuccess(RepairNoteDetailData data) {
                        LogUtil.d(GsonUtil.toJson2(data));
                        scheduleDismissDialog();
                        // Views are filled only when the response reports ok. Otherwise the
                        // server's info text is toasted and the fields keep their layout defaults.
                        if (data.isOk()) {
                            repairNoteDetail = data.getRepairInfo();
                            repairUnitView.setText(data.getRepairInfo().getRepairUnit());
                            repairPersonView.setText(data.getRepairInfo().getRepairPerson());
                            repairPhoneView.setText(data.getRepairInfo().getRepairPerTel());
                            repairDateView.setText(data.getRepairInfo().getRepairDate());
                            repairTypeView.setText(data.getRepairInfo().getRepairType());
                            explainView.setText(data.getRepairInfo().getRepairExplain());
                            // The share-money row and its divider are shown only when
                            // getIfShareMoney equals the string "2". Any other value, including
                            // null, hides both and sets the other icon.
                            if ("2".equals(data.getRepairInfo().getIfShareMoney())) {
                                shareMoneyIcon.setImageResource(R.mipmap.ic_wxzj_yes);
                                dividerLine.setVisibility(View.VISIBLE);
                                shareMoneyLayout.setVisibility(View.VISIBLE);
                            } else {
                                shareMoneyIcon.setImageResource(R.mipmap.ic_wxzj_no);
                                dividerLine.setVisibility(View.GONE);
                                shareMoneyLayout.setVisibility(View.GONE);
                            }


                        } else {
                            ToastUtils.showShort(data.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A network failure leaves repairNoteDetail unset and only shows the error
                        // text.
                        scheduleDismissDialog();
                        ToastUtils.showShort(e);
                    }
                });
    }

}

/*
 * Drives the revocation of one suggestion in two stages. First the user types a reason and draws a
 * signature, which submitRevoke posts with the suggestion id; only an OK result advances the view
 * flipper to the identity check. That check starts a liveness capture (request code 1), whose JSON
 * result is sent for face identification, and a failed match offers either a new capture or an
 * authorization-password check. Either successful check shows a confirmation dialog whose
 * dismissal returns RESULT_OK and closes the screen. The id and title from the launch intent, plus
 * the reason and signature fields, are shared state read by these network calls.
 */
package com.valtatra.sipps.business.suggestion.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.sipps.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.sipps.business.suggestion.body.FaceIdentifyRequestBody;
import com.valtatra.sipps.business.suggestion.body.RevokeSuggestionRequestBody;
import com.valtatra.sipps.business.vote.activity.SignActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api2.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.revoke.RevokeSuggestionCallback;
import app.util2.BitmapUtil;
import app.util2.DialogHelper;
import app.util2.DialogUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;

import result.BaseResult;
import dialog.ConfirmDialog;
import dialog.PasswordInputDialog;
import app.suggestion2.api.FaceService;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤回合理化建议
 */

public class RevokeSuggestionActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Intent extra key for the suggestion id; start() writes it and onCreate reads it, while the
     * title travels under the literal key "name" on both sides.
     */
    private final static String KEY_SUGGESTION_ID = "id";

    public TextView remindTxt;

    public ImageView stepImage;
    public TextView faceIdentifyTxt;
    public EditText reasonEdit;
    public TextView inputCountTxt;
    public ImageView signView;
    public TextView signTipsTxt;
    public Button nextStepBtn;
    public Button goBtn;
    public ViewFlipper viewFlipper;

    /**
     * Read once in onCreate and sent with the revoke, face identification and password requests; 0
     * when the launch intent carried no id.
     */
    public long suggestionId;
    public String suggestionTitle;
    /**
     * Trimmed text of the reason box, kept current by the text watcher; it stays null until the
     * first edit, and TextUtils.isEmpty treats that null as empty on submit.
     */
    public String reason;
    /**
     * Base64 signature returned by SignActivity; it stays empty until the signing screen returns
     * OK, and while empty it blocks submission.
     */
    public String signBase64;
    /**
     * Kept in a field so the button lambdas built together with the dialog can dismiss that same
     * dialog.
     */
    public Dialog permissionDialog;
    //授权码对话框
    public PasswordInputDialog authorizePwdDialog;

    public void initViews() {
        remindTxt = findViewById(R.id.remind_txt);
        // Hidden from the start; no other code in this class makes it visible again.
        remindTxt.setVisibility(View.GONE);

        stepImage = findViewById(R.id.mid_1_img);
        faceIdentifyTxt = findViewById(R.id.face_identify_txt);
        reasonEdit = findViewById(R.id.reason_edt);
        inputCountTxt = findViewById(R.id.input_count_txt);
        signView = findViewById(R.id.sign_view);
        signTipsTxt = findViewById(R.id.tv_sign_tips);
        nextStepBtn = findViewById(R.id.next_step_btn);
        goBtn = findViewById(R.id.go_btn);
        viewFlipper = findViewById(R.id.view_flipper);
    }

    private void initListeners() {
        nextStepBtn.setOnClickListener(this);
        goBtn.setOnClickListener(this);
        reasonEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a reason of only spaces counts as empty on submit, and the
                // counter shows the trimmed length: typing "  ok  " displays 2/999.
                reason = s.toString().trim();
                inputCountTxt.setText(String.format(Locale.CHINESE, "%d/999", reason.length()));
            }

        });

        signView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 routes the drawn signature back through onActivityResult, where
                // it is stored and previewed.
                startActivityForResult(SignActivity.createIntent(getContext()), 2);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_revoke_suggestion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(getString(R.string.revoke_suggestion));
        // Views must be looked up before initListeners attaches handlers to them.
        initViews();
        initListeners();

        // Init from arguments
        suggestionId = getIntent().getLongExtra(KEY_SUGGESTION_ID, 0L);
        // The title is only used inside the success message; a missing extra leaves it null, which
        // string concatenation prints as "null".
        suggestionTitle = getIntent().getStringExtra("name");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the liveness capture started from the go button or from a retry; its
        // outcome arrives as a JSON string under the "result" extra.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    try {
                        // Malformed text or a missing key throws JSONException, which drops into
                        // the catch below without sending anything.
                        JSONObject resultJson = new JSONObject(result);
                        int resultCode2 = resultJson.getInt("resultcode");
                        if (resultCode2 == R.string.verify_success) {

                            // The liveness verdict string and the captured photo, re-encoded as
                            // Base64, are sent with the suggestion id and the same living type
                            // that the password path uses.
                            FaceIdentifyRequestBody requestBody = new FaceIdentifyRequestBody();
                            requestBody.setTableId(suggestionId);
                            requestBody.setLivingType("suggestAfRevoke");
                            requestBody.setResult(resultJson.getString("result"));

                            String imagePath = resultJson.getString("imagePath");
                            // BitmapFactory.decodeFile returns null when the file at this path
                            // cannot be decoded.
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                            String base64LivePhoto = BitmapUtil.toBase64(bitmap);
                            requestBody.setLivingPhoto(base64LivePhoto);

                            submitFaceIdentify(requestBody);
                        } else {
                            // On any other result code the user can retry the capture with the
                            // confirm button or fall back to the password check with the cancel
                            // button.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), R.mipmap.fali_dialog_top, "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）", "重新识别", "密码授权", new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    dialog.dismiss();
                                    LivenessActivity.start(getContext(), 1);// 重新识别
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                    showPasswordDialog();
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                            confirmDialog.show();
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; no request is sent and no dialog
                        // appears.
                        LogUtil.logError(e.getMessage());
                    }
                }
            }
        } else if (requestCode == 2) {
            // A cancelled signing screen leaves the previous signature and the tip text unchanged.
            if (resultCode == RESULT_OK && data != null) {
                signBase64 = data.getStringExtra("base64");
                // The stored Base64 is decoded back to show a preview, and the tip is hidden
                // because a signature now exists.
                signView.setImageBitmap(BitmapUtil.decodeBase64(signBase64));
                signTipsTxt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_btn: // 开始验证
                // With camera and storage already granted the capture starts at once; otherwise
                // only the explanatory dialog opens, and this click does not start the capture.
                if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    LivenessActivity.start(getContext(), 1);
                } else {
                    requestCameraPermission();
                }
                break;
            case R.id.next_step_btn: // 提交
                // The reason is checked before the signature, and each failed check shows a toast
                // and returns without sending any request.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请输入撤回原因");
                    return;
                }

                if (TextUtils.isEmpty(signBase64)) {
                    ToastUtils.showShort("请点击签字区签字");
                    return;
                }

                submitRevoke();
                break;
        }
    }

    private void submitFaceIdentify(FaceIdentifyRequestBody requestBody) {
        // The progress dialog is dismissed in both callbacks, including before the early return on
        // a null result.
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);
        ServiceProvider.getService(FaceService.class)
                .faceIdentify(requestBody)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        DialogUtil.dismissProgressDialog();
                        // A null body ends silently, leaving the screen as it was.
                        if (result == null) {
                            return;
                        }

                        if (result.isOk()) {
                            // Dismissing this success dialog, not confirming it, is what reports
                            // RESULT_OK to the caller and closes the screen.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), R.mipmap.dialog_success_top, "您的已成功撤回议题为" + "\"" + suggestionTitle + "\"" + "的倡议！", null, null, new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            confirmDialog.show();
                        } else {
                            // A rejected identification offers the same retry-or-password choice
                            // as a failed local verdict.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), R.mipmap.fali_dialog_top, "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）", "重新识别", "密码授权", new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    dialog.dismiss();
                                    LivenessActivity.start(getContext(), 1);// 重新识别
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                    showPasswordDialog();
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                            confirmDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        DialogUtil.dismissProgressDialog();
                        // Transport failures only show the message, and the user stays on the same
                        // step.
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    /*
     *显示输入授权密码的对话框
     */
    private void showPasswordDialog() {
        // With no themeHelper nothing is shown, so choosing password authorization in the failure
        // dialog only closes it.
        if (themeHelper != null) {
            // An existing authorization password (flag 1) leads to the six-character input; any
            // other value sends the user to a screen about setting one up.
            if (themeHelper.getExistAuthorize() == 1) {
                // 使用密码授权
                authorizePwdDialog = new PasswordInputDialog(getContext(), "请输入授权密码", 6, false, new PasswordInputDialog.PasswordInputListener() {
                    @Override
                    public void onInputComplete(String pwd) {
                        // Input shorter than six characters keeps the dialog open with an error
                        // instead of calling the server.
                        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                            authorizePwdDialog.showError("请输入六位授权密码");
                        } else {
                            submitWithPassword(pwd);
                        }
                    }
                });
                authorizePwdDialog.show();

            } else {
                // 弹出提示框,跳转到设置授权密码
                NotSqmmTiShiActivity.start(getContext(), getString(R.string.revoke_suggestion));
            }
        }
    }

    /*
     * 使用密码提交
     */
    private void submitWithPassword(String pwd) {
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);

        // Carries the same table id and living type as the face request, so the password is
        // checked for the same revocation step.
        SqmmRequestModel data = new SqmmRequestModel();
        data.setInterfaceVersion(19000101L);
        data.setTableId(suggestionId);
        data.setAuthorizedPwd(pwd);
        data.setLivingType("suggestAfRevoke");

        ServiceProvider.getService(EstateApi.class)
                .checkAuthorizedCode(data)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        DialogUtil.dismissProgressDialog();

                        if (result == null) {
                            return;
                        }

                        if (result.isOk()) {
                            // authorizePwdDialog is set at this point because this method is only
                            // called from that dialog's input listener.
                            authorizePwdDialog.dismiss();
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), R.mipmap.dialog_success_top, "您的已成功撤回议题为" + "\"" + suggestionTitle + "\"" + "的倡议！", null, null, new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            confirmDialog.show();
                        } else {
                            // A rejected password keeps the dialog open and shows the server's
                            // info text so the user can try again.
                            authorizePwdDialog.showError(result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        DialogUtil.dismissProgressDialog();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    private void submitRevoke() {
        // Unlike the verification calls, this uses the base class loading indicator, which both
        // callbacks close with scheduleDismissDialog.
        showLoading();
        ServiceProvider.getService(FaceService.class)
                .revokeSuggestion(new RevokeSuggestionRequestBody(suggestionId, reason, signBase64))
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        scheduleDismissDialog();

                        if (result == null) {
                            return;
                        }

                        if (result.isOk()) {
                            // Only an OK revoke advances the flipper to its next child and
                            // restyles the step indicator; a rejection shows the server info and
                            // keeps the reason and signature for another try.
                            viewFlipper.showNext();
                            stepImage.setImageResource(R.mipmap.lc_step_2);
                            faceIdentifyTxt.setBackgroundResource(R.mipmap.lc_step_1);
                            faceIdentifyTxt.setTextColor(Color.parseColor("#FFFFFF"));

                        } else {
                            ToastUtils.showShort(result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        scheduleDismissDialog();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    public void requestCameraPermission() {
        // The first button only closes the dialog; the second closes it and then asks for camera
        // and storage permissions, passing a RevokeSuggestionCallback built with this activity.
        permissionDialog = DialogHelper.createTwoButtonDialog(this, null, "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", v -> DialogHelper.dismissDialog(permissionDialog), v -> {
            DialogHelper.dismissDialog(permissionDialog);
            PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new RevokeSuggestionCallback(this));
        });
        DialogHelper.showDialog(permissionDialog);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results go on to the same PermissionChecker singleton that made the request in
        // requestCameraPermission.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 启动合理化建议撤销界面
     *
     * @param context         启动上下文
     * @param suggestionId    合理化建议ID
     * @param suggestionTitle 合理化建议标题
     * @param requestCode     联动需要Activity请求码
     */
    public static void start(Context context, long suggestionId, String suggestionTitle, int requestCode) {
        Intent intent = new Intent(context, RevokeSuggestionActivity.class);
        intent.putExtra(KEY_SUGGESTION_ID, suggestionId);
        intent.putExtra("name", suggestionTitle);

        // From an Activity the screen is started for a result under the caller's request code, so
        // the caller learns of a completed revocation through RESULT_OK.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Other contexts need a new task and get no result back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

/*
 * Runs a two-step flow for withdrawing a response to a topic. In the first step the user types a
 * reason and draws a signature, and both are submitted with the record id. On success the flipper
 * moves to a face-verification step. The liveness result comes back under request code 1 and is
 * checked by the server. If face verification fails, a dialog lets the user retry or fall back to
 * a six-digit authorization password. Both verification paths end in the same success dialog;
 * closing it sets RESULT_OK and finishes the activity.
 */
package com.valtatra.sipps.business.suggestion.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.valtatra.sipps.business.suggestion.body.RevokeResponseRequestBody;
import com.valtatra.sipps.business.vote.activity.SignActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api2.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.revoke.RevokeResponseCallback;
import app.util2.BitmapUtil;
import app.util2.DialogHelper;
import app.util2.DialogUtil;
import app.util2.FileUtil;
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
 * 撤回议题响应
 */

public class RevokeResponseActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * View references are filled once by initViews and then shared by the click handlers, the text
     * watcher and the network callbacks.
     */
    public ImageView midImage;
    public TextView faceIdentifyText;
    public EditText reasonEdit;
    public TextView inputCountText;
    public ImageView signView;
    public TextView signTipsText;
    public Button nextStepButton;
    public Button goButton;
    public ViewFlipper viewFlipper;

    /**
     * Read from the "id" extra, defaulting to 0 when it is absent. The same value is sent with the
     * revoke, face and password requests.
     */
    public long tableId;
    public String topicName;
    /**
     * Kept trimmed by the text watcher. It stays null until the first edit, which the empty check
     * in onClick also catches.
     */
    public String reason;
    /**
     * Set only by the request-code-2 result from SignActivity, so the next-step button refuses to
     * submit until a signature has been drawn.
     */
    public String signBase64;

    /**
     * Held in a field so that the dialog's own button lambdas can dismiss this same instance.
     */
    public Dialog cameraPermissionDialog;
    /**
     * Held in a field because both the input listener and the later network callback show errors
     * on, or dismiss, this same dialog.
     */
    public PasswordInputDialog passwordDialog;

    /**
     * With an Activity context the caller gets the RESULT_OK set after verification, under its
     * requestCode. Any other context starts the activity without a result.
     */
    public static void start(Context context, long id, String topicName, int requestCode) {
        Intent intent = new Intent(context, RevokeResponseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", topicName);

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A non-Activity context has no task of its own, so NEW_TASK is required for
            // startActivity to succeed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText(getString(R.string.revoke_response));
        initViews();
        // Must run after initViews, which looks up the buttons, the reason field and the
        // signature view that the listeners are attached to; in the reverse order those fields
        // would still be null.
        initListeners();

        // A missing "name" extra leaves topicName null, and the success message would then read
        // "null" through string concatenation.
        tableId = getIntent().getLongExtra("id", 0);
        topicName = getIntent().getStringExtra("name");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_revoke_response;
    }

    public void initViews() {
        midImage = (ImageView) findViewById(R.id.mid_1_img);
        faceIdentifyText = (TextView) findViewById(R.id.face_identify_txt);
        reasonEdit = (EditText) findViewById(R.id.reason_edt);
        inputCountText = (TextView) findViewById(R.id.input_count_txt);
        signView = (ImageView) findViewById(R.id.sign_view);
        signTipsText = (TextView) findViewById(R.id.tv_sign_tips);
        nextStepButton = (Button) findViewById(R.id.next_step_btn);
        goButton = (Button) findViewById(R.id.go_btn);
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
    }

    private void initListeners() {
        nextStepButton.setOnClickListener(this);
        goButton.setOnClickListener(this);

        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a reason of only spaces counts as empty. For example, typing "
                // ab " sets reason to "ab" and shows "2/999".
                reason = s.toString().trim();
                inputCountText.setText(String.format(Locale.CHINESE, "%d/999", reason.length()));
            }
        });

        signView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 sends the returned signature to the second branch of
                // onActivityResult.
                startActivityForResult(SignActivity.createIntent(getContext()), 2);
            }
        });
    }

    /**
     * Nothing happens when themeHelper is null. The password dialog opens only when
     * getExistAuthorize() is 1; any other value opens NotSqmmTiShiActivity instead.
     */
    private void checkAuthorizeAndVerify() {
        if (themeHelper != null) {
            if (themeHelper.getExistAuthorize() == 1) {
                // The listener keeps the dialog open for input shorter than six characters. Any
                // longer input is sent to the server unchanged.
                passwordDialog = new PasswordInputDialog(getContext(), "请输入授权密码", 6, false, new PasswordInputDialog.PasswordInputListener() {
                    @Override
                    public void onInputComplete(String input) {
                        if (TextUtils.isEmpty(input) || input.length() < 6) {
                            passwordDialog.showError("请输入六位授权密码");
                            return;
                        }
                        // The dialog is not dismissed here; the network callback decides between
                        // closing it and showing the server's error inside it.
                        submitWithPassword(input);
                    }
                });
                passwordDialog.show();
            } else {
                NotSqmmTiShiActivity.start(getContext(), getString(R.string.revoke_response));
            }
        }
    }

    private void submitWithPassword(String password) {
        // Every callback path dismisses this progress dialog before doing anything else.
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);

        SqmmRequestModel requestModel = new SqmmRequestModel();
        // The living type "suggestRevoke" matches the one sent with the face request, so both
        // verification paths refer to the same kind of action.
        requestModel.setInterfaceVersion(19000101L);
        requestModel.setTableId(tableId);
        requestModel.setAuthorizedPwd(password);
        requestModel.setLivingType("suggestRevoke");

        ServiceProvider.getService(EstateApi.class).checkAuthorizedCode(requestModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                DialogUtil.dismissProgressDialog();
                // A null body only removes the progress dialog. The password dialog stays open
                // with no message.
                if (result == null) {
                    return;
                }

                if (result.isOk()) {
                    // The password dialog is closed first so that the success dialog is the only
                    // one left open.
                    passwordDialog.dismiss();
                    new ConfirmDialog(
                            getContext(),
                            R.mipmap.dialog_success_top,
                            "您的已成功撤回对\"" + topicName + "\"议题的响应！",
                            null,
                            null,
                            new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Setting RESULT_OK on dismissal lets a caller that used
                                    // startActivityForResult refresh its state before this screen
                                    // finishes.
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onConfirm(DialogInterface dialog) {

                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }
                            })
                            .show();
                } else {
                    // The server's message appears inside the still-open password dialog, so the
                    // user can enter the password again.
                    passwordDialog.showError(result.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                DialogUtil.dismissProgressDialog();
                // A transport failure shows only a toast and leaves the password dialog open for
                // another try.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Sends the liveness result and photo to the server. The success and failure handling mirror
     * the password path, except that a rejection offers a retry.
     */
    private void submitFaceIdentify(FaceIdentifyRequestBody requestBody) {
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);

        ServiceProvider.getService(FaceService.class).faceIdentify(requestBody).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                DialogUtil.dismissProgressDialog();
                if (result == null) {
                    return;
                }

                if (result.isOk()) {
                    new ConfirmDialog(
                            getContext(),
                            R.mipmap.dialog_success_top,
                            "您的已成功撤回对\"" + topicName + "\"议题的响应！",
                            null,
                            null,
                            new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onConfirm(DialogInterface dialog) {

                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }
                            })
                            .show();
                } else {
                    // "重新识别" restarts liveness detection, and "密码授权" switches to the password path
                    // through checkAuthorizeAndVerify.
                    new ConfirmDialog(
                            getContext(),
                            R.mipmap.fali_dialog_top,
                            "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）",
                            "重新识别",
                            "密码授权",
                            new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    dialog.dismiss();
                                    // Passes 1, the request code that onActivityResult treats as a
                                    // liveness result, so a new attempt goes through the same
                                    // checks.
                                    LivenessActivity.start(getContext(), 1);
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                    // Nothing happens if themeHelper is null; otherwise the
                                    // password dialog or NotSqmmTiShiActivity opens depending on
                                    // getExistAuthorize().
                                    checkAuthorizeAndVerify();
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                DialogUtil.dismissProgressDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void submitRevoke() {
        // Uses the base class's loading indicator, and both callbacks pair it with
        // scheduleDismissDialog.
        showLoading();
        // onClick has already checked that reason and signBase64 are non-empty before this request
        // is built.
        ServiceProvider.getService(FaceService.class).submitRevokeResponse(new RevokeResponseRequestBody(tableId, reason, signBase64)).enqueue(new ResponseCallback<BaseResult>() {

            @Override
            public void onSuccess(BaseResult result) {
                scheduleDismissDialog();
                if (result == null) {
                    return;
                }
                if (result.isOk()) {
                    // Moves the flipper from the reason-and-signature page to the
                    // face-verification page and restyles the step indicator to mark the second
                    // step.
                    viewFlipper.showNext();
                    midImage.setImageResource(R.mipmap.bg_step_2_new);
                    faceIdentifyText.setBackgroundResource(R.mipmap.bg_step_4_new);
                    faceIdentifyText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // On a server rejection the flipper stays on the first page, so the user can
                    // edit and resubmit.
                    ToastUtils.showShort(result.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                scheduleDismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // A cancelled liveness check, or one with no data, is ignored and leaves the
                // screen unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getStringExtra("result");
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only a resultcode equal to R.string.verify_success leads to a server
                        // request; any other value shows the retry-or-password dialog.
                        if (jsonObject.getInt("resultcode") == R.string.verify_success) {
                            FaceIdentifyRequestBody requestBody = new FaceIdentifyRequestBody();
                            requestBody.setTableId(tableId);
                            requestBody.setLivingType("suggestRevoke");
                            requestBody.setResult(jsonObject.getString("result"));
                            // The photo saved at imagePath is read and encoded as Base64 so it can
                            // travel in the request body.
                            requestBody.setLivingPhoto(FileUtil.fileToBase64(jsonObject.getString("imagePath")));

                            submitFaceIdentify(requestBody);
                        } else {
                            new ConfirmDialog(
                                    getContext(),
                                    R.mipmap.fali_dialog_top,
                                    "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）",
                                    "重新识别",
                                    "密码授权",
                                    new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm(DialogInterface dialog) {
                                            dialog.dismiss();
                                            LivenessActivity.start(getContext(), 1);
                                        }

                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            dialog.dismiss();
                                            checkAuthorizeAndVerify();
                                        }

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                        }
                                    }).show();
                        }
                    } catch (JSONException e) {
                        // Malformed or incomplete JSON is only logged, so the user sees no
                        // feedback and stays on the verification page.
                        LogUtil.d(e.getMessage());
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    // The signature's Base64 string is stored for submitRevoke and decoded back
                    // into a bitmap to show as a preview. The tip is then hidden.
                    signBase64 = data.getStringExtra("base64");
                    signView.setImageBitmap(BitmapUtil.decodeBase64(signBase64));
                    signTipsText.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 下一步
            case R.id.next_step_btn:
                // TextUtils.isEmpty covers both the initial null and a reason that became empty
                // after trimming.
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
            case R.id.go_btn:
                // 调用人脸识别
                if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    LivenessActivity.start(getContext(), 1);
                } else {
                    showCameraPermissionDialog();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to PermissionChecker, which handles the request started from
        // showCameraPermissionDialog together with its RevokeResponseCallback.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Explains why camera and storage access is needed before the system prompt appears. "取消" only
     * closes the dialog, while "同意并确认" closes it and starts the permission request.
     */
    public void showCameraPermissionDialog() {
        CharSequence title = null;

        CharSequence msg = "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.";
        String btnCancel = "取消";
        String btnOk = "同意并确认";

        // The dialog is assigned to the field before either lambda can run, so both buttons
        // dismiss this instance.
        cameraPermissionDialog = DialogHelper.createTwoButtonDialog(this, title, msg, btnCancel, btnOk,
                v -> DialogHelper.dismissDialog(cameraPermissionDialog),
                v -> {
                    DialogHelper.dismissDialog(cameraPermissionDialog);
                    // The permission outcome goes to a RevokeResponseCallback built with this
                    // activity, through the forwarding in onRequestPermissionsResult.
                    PermissionChecker.getInstance().requestPermissions(this,
                            PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new RevokeResponseCallback(this));
                });

        DialogHelper.showDialog(cameraPermissionDialog);
    }
}

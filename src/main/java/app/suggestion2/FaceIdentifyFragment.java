/*
 * Runs a face liveness check to submit a suggestion, with an authorization password as the
 * fallback. Tapping the go button checks camera and storage permissions, then either explains and
 * requests them or starts the liveness screen with request code 1. Its result returns in
 * onActivityResult, which fills the shared requestBody with the liveness result and a Base64 photo
 * and posts it. A failed check, whether from the liveness screen or from the server, offers a
 * retry or the password path, which posts the password with tableId. setTableId must be called
 * before either submission, and a successful submission finishes the host activity with RESULT_OK.
 */
package app.suggestion2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.sipps.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.sipps.business.suggestion.body.FaceIdentifyRequestBody;

import api2.EstateApi;

import app.fragment.BaseLazyFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.BitmapUtil;
import app.util2.DialogHelper;
import app.util2.DialogUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;
import app.util2.PermissionChecker;

import result.BaseResult;

import dialog.ConfirmDialog;
import dialog.PasswordInputDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceIdentifyFragment extends BaseLazyFragment {
    public Button goButton;
    /**
     * Built once and reused across retries: setTableId writes the record id into it and each
     * passed liveness check overwrites the living type, result and photo before posting.
     */
    public FaceIdentifyRequestBody requestBody = new FaceIdentifyRequestBody();
    /**
     * Held in a field so the dialog's own button lambdas can dismiss it.
     */
    public Dialog permissionDialog;
    /**
     * Held in a field so the input listener can show errors on the same instance and a successful
     * password check can dismiss it.
     */
    public PasswordInputDialog passwordDialog;
    /**
     * Copy of the record id for the password path, whose SqmmRequestModel is built new on every
     * submission.
     */
    public long tableId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_identify;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        goButton = (Button) view.findViewById(R.id.go_btn);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionChecker.getInstance().hasPermissions(FaceIdentifyFragment.this, getActivity(), PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    // Request code 1 is the value onActivityResult waits for; the retry buttons
                    // start the screen with the same code.
                    LivenessActivity.start(FaceIdentifyFragment.this, 1);
                } else {
                    requestCameraPermission();
                }
            }
        });
    }

    public void requestCameraPermission() {
        // Explains the permissions before the system prompt. The cancel button only dismisses; the
        // agree button dismisses first, then asks for the permissions and leaves the outcome to
        // LivenessPermissionListener.
        permissionDialog = DialogHelper.createTwoButtonDialog((Activity) getActivity(), (CharSequence) null,
                (CharSequence) "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.",
                "取消",
                "同意并确认",
                v -> DialogHelper.dismissDialog(permissionDialog),
                v -> {
                    DialogHelper.dismissDialog(permissionDialog);
                    PermissionChecker.getInstance().requestPermissions(FaceIdentifyFragment.this, getActivity(), PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new LivenessPermissionListener(FaceIdentifyFragment.this));
                });
        DialogHelper.showDialog(permissionDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, a cancelled screen or a missing intent is ignored without
        // feedback.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The extra holds a JSON string; malformed JSON or a missing key throws JSONException,
            // which is only logged, so the user sees no dialog.
            String result = data.getStringExtra("result");
            try {
                JSONObject jsonObject = new JSONObject(result);
                int resultCode1 = jsonObject.getInt("resultcode");
                // The liveness result code is compared against a string resource id
                if (resultCode1 == R.string.verify_success) {
                    // Uses the same living type, "suggestSubmit", that the password path sends.
                    requestBody.setLivingType("suggestSubmit");
                    requestBody.setResult(jsonObject.getString("result"));
                    // The photo is read from the file path the liveness screen reports and sent
                    // inline as Base64 rather than as a file.
                    Bitmap sourceBitmap = BitmapFactory.decodeFile(jsonObject.getString("imagePath"));
                    String base64Photo = BitmapUtil.toBase64(sourceBitmap);
                    requestBody.setLivingPhoto(base64Photo);
                    submitFaceIdentify();
                } else {
                    // The confirm button ("重新识别") restarts the liveness screen; the cancel button
                    // ("密码授权") switches to the password path.
                    new ConfirmDialog(getContext(), R.mipmap.fali_dialog_top, "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）",
                            "重新识别", "密码授权", new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }

                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            dialog.dismiss();
                            LivenessActivity.start(FaceIdentifyFragment.this, 1);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            FaceIdentifyFragment.this.showAuthorizePasswordDialog();
                        }
                    }).showDialog();
                }
            } catch (JSONException e) {
                LogUtil.d(e.getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to PermissionChecker so the listener registered in
        // requestCameraPermission is told the result.
        PermissionChecker.getInstance().handlePermissionResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void loadData() {

    }

    private void submitFaceIdentify() {
        // Shown before the request is queued; each callback dismisses it as its first step.
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);
        ServiceProvider.getService(app.suggestion2.api.FaceService.class).faceIdentify(requestBody).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                DialogUtil.dismissProgressDialog();
                // A null body closes the progress dialog and shows nothing else.
                if (data == null) {
                    return;
                }
                if (data.isOk()) {
                    // This dialog has no buttons, so the host activity is finished, with
                    // RESULT_OK, only once the dialog is dismissed.
                    new ConfirmDialog(getContext(), R.mipmap.dialog_success_top, "您的倡议已成功提交审核，请耐心等待审核结果！", null, null, new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                        @Override
                        public void onConfirm(DialogInterface dialog) {

                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    }).showDialog();
                } else {
                    // A server rejection gets the same retry-or-password choice as a failed check
                    // on the device.
                    new ConfirmDialog(getContext(), R.mipmap.fali_dialog_top, "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）",
                            "重新识别", "密码授权", new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }

                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            dialog.dismiss();
                            LivenessActivity.start(FaceIdentifyFragment.this, 1);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            FaceIdentifyFragment.this.showAuthorizePasswordDialog();
                        }
                    }).showDialog();
                }
            }

            @Override
            public void onFailure(String error) {
                DialogUtil.dismissProgressDialog();
                // Network failures show only the error text; no retry dialog is offered.
                ToastUtils.showShort(error);
            }
        });
    }

    private void showAuthorizePasswordDialog() {
        // Without presenter (the user) nothing happens. Only existAuthorize == 1 opens password
        // input; any other value starts NotSqmmTiShiActivity instead.
        if (presenter != null) {
            // The existing-authorization value comes from the presenter on each call, so a change
            // made elsewhere applies the next time this dialog opens.
            int existAuthorize = presenter.getExistAuthorize();
            if (existAuthorize == 1) {
                passwordDialog = new PasswordInputDialog(getContext(), "请输入授权密码", 6, false, new PasswordInputDialog.PasswordInputListener() {
                    @Override
                    public void onInputComplete(String password) {
                        // Rejects empty or short input, e.g. "12345" (length 5) shows the error
                        // and sends nothing, while a six-character entry is submitted.
                        if (TextUtils.isEmpty(password) || password.length() < 6) {
                            passwordDialog.showError("请输入六位授权密码");
                        } else {
                            submitAuthorizePassword(password);
                        }
                    }
                });
                passwordDialog.show();
            } else {
                NotSqmmTiShiActivity.start(getContext(),"");
            }
        }
    }

    public void setTableId(long tableId) {
        // Both copies are updated: requestBody feeds the face path and the tableId field feeds the
        // password path.
        this.requestBody.setTableId(tableId);
        this.tableId = tableId;
    }

    private void submitAuthorizePassword(String password) {
        // The progress dialog sits over the still-open password dialog until a callback dismisses
        // it.
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);

        SqmmRequestModel requestModel = new SqmmRequestModel();
        requestModel.setInterfaceVersion(19000101L);
        requestModel.setTableId(tableId);
        requestModel.setAuthorizedPwd(password);
        requestModel.setLivingType("suggestSubmit");
        // The request carries the record id, the password and the living type; the photo is not
        // sent on this path.
        ServiceProvider.getService(EstateApi.class).checkAuthorizedCode(requestModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                DialogUtil.dismissProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.isOk()) {
                    // Closed before the success dialog so that the only thing left on screen is
                    // the dialog that finishes the activity.
                    passwordDialog.dismiss();
                    new ConfirmDialog(getContext(), R.mipmap.dialog_success_top,
                            "您的倡议已成功提交审核，请耐心等待审核结果！",
                            null, null,
                            new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }

                                @Override
                                public void onConfirm(DialogInterface dialog) {

                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }
                            }).showDialog();
                } else {
                    // A rejected password keeps the input dialog open and shows the server's
                    // message, so the user can try again.
                    passwordDialog.showError(data.getInfo());
                }
            }

            @Override
            public void onFailure(String error) {
                // On network failure the password dialog stays open for another attempt.
                DialogUtil.dismissProgressDialog();
                ToastUtils.showShort(error);
            }
        });
    }
}

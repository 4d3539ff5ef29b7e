/*
 * Changes the account password. initViews sets up focus highlighting on the phone, old-password,
 * new-password and confirm fields, plus a live strength hint under the new password. It also wires
 * a submit button that checks the inputs in order and stops at the first failure with a toast.
 * updatePassword sends the phone number together with both passwords encrypted through AesUtil. On
 * success it closes every activity in ActivityStack and opens the login screen, so the next step
 * is signing in again.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.ActivityStack;
import api.HouseApi;
import app.AppContext;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import result.BaseResult;
import app.util2.AesUtil;
import app.util2.FormatUtil;
import app.util2.PasswordValidator;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.personal.model.request.UpdatePasswordRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class UpdatePasswordActivity extends BaseTitleActivity{

    public EditText phoneEdit;
    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText confirmPasswordEdit;
    public TextView passwordPrompt;

    public LinearLayout phoneStateParent;
    public LinearLayout oldPasswordStateParent;
    public LinearLayout newPasswordStateParent;
    public LinearLayout confirmPasswordStateParent;

    public View submitView;

    /**
     * Holds the latest text of the new-password field; its watcher sets it on every change.
     */
    public String inputPassword;

    private void initViews() {
        phoneEdit = findViewById(R.id.updatepassword_mobile);
        passwordPrompt = findViewById(R.id.pass_prompt);
        oldPasswordEdit = findViewById(R.id.updatepassword_old);
        newPasswordEdit = findViewById(R.id.updatepassword_new);
        confirmPasswordEdit = findViewById(R.id.updatepassword_confirm);

        phoneStateParent = findViewById(R.id.wj_phone_state_parent);
        oldPasswordStateParent = findViewById(R.id.wj_ypass_state_parent);
        newPasswordStateParent = findViewById(R.id.wj_new_pass_state_parent);
        confirmPasswordStateParent = findViewById(R.id.wj_confirm_pass_state_parent);


        // All four fields use the same focus pattern: the wrapping LinearLayout's background
        // switches between a focused image and an unfocused image.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    phoneStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });

        oldPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    oldPasswordStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    oldPasswordStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });

        newPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newPasswordStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    newPasswordStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputPassword = s.toString();

                // Clearing the field hides the hint instead of showing an error for empty input.
                if (inputPassword.length() == 0) {
                    passwordPrompt.setVisibility(View.GONE);
                    return;
                }
                passwordPrompt.setVisibility(View.VISIBLE);
                // The hint is shown in red with the format message until
                // PasswordValidator.isStrongPassword accepts the text, then turns green with a
                // confirmation.
                if (!PasswordValidator.isStrongPassword(inputPassword)) {
                    passwordPrompt.setTextColor(Color.parseColor("#EE1B1B"));
                    passwordPrompt.setText("请输入:8-16位数字/大写字母/小写字母/符号三种以上组合");
                } else {
                    passwordPrompt.setTextColor(Color.parseColor("#28A738"));
                    passwordPrompt.setText("密码格式符合要求");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmPasswordStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    confirmPasswordStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        // The submit button is looked up here rather than with the other views; it must exist
        // before its listener is set.
        submitView = findViewById(R.id.setting_submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run top to bottom and return at the first failure, so each tap shows
                // at most one toast. For example, a valid phone number with an empty old password
                // shows only the old-password message.
                if ("".equals(phoneEdit.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if(!FormatUtil.isValidMobile(phoneEdit.getText().toString())){
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if ("".equals(oldPasswordEdit.getText().toString())) {
                    ToastUtils.showShort("请输入原密码");
                    return;
                }
                // The strength check comes before the empty check for the new password. Whatever
                // isStrongPassword returns for empty text therefore decides which message an empty
                // field gets.
                if (!PasswordValidator.isStrongPassword(newPasswordEdit.getText().toString())) {
                    ToastUtils.showShort("8-16位数字/大写字母/小写字母/符号三种以上组合");
                    return;
                }

                if ("".equals(newPasswordEdit.getText().toString())) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if ("".equals(confirmPasswordEdit.getText().toString())) {
                    ToastUtils.showShort("请输入确认密码");
                    return;
                }
                // The confirmation must match the new password exactly, with no trimming, so a
                // trailing space makes the two differ.
                if(!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())){
                    ToastUtils.showShort("两次输入的新密码不一致");
                    return;
                }
                updatePassword();
            }
        });

        // The phone field is filled from themeHelper but stays editable; whatever it holds at
        // submit time is what gets sent.
        phoneEdit.setText(themeHelper.getPhoneNumber());
    }

    private void updatePassword() {
        showLoadingDialog("数据提交中...");
        UpdatePasswordRequestModel requestModel = new UpdatePasswordRequestModel();
        // The phone number is sent as typed; only the two passwords pass through
        // AesUtil.encryptDefault before sending.
        requestModel.setPhoneNumber(phoneEdit.getText().toString());
        requestModel.setOldPassWord(AesUtil.encryptDefault(oldPasswordEdit.getText().toString()));
        requestModel.setNewPassWord(AesUtil.encryptDefault(newPasswordEdit.getText().toString()));
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(HouseApi.class)
                .updatePassword(requestModel)
                .enqueue(new ResponseCallback<BaseResult>() {

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        scheduleDismissDialog();
                        if (baseResult.isOk()) {
                            ToastUtils.showShort(baseResult.getInfo());
                            // finishAll closes every activity tracked by ActivityStack, so the
                            // login screen is started from the application context, which does not
                            // depend on a live activity. finish() then ends this screen as well.
                            ActivityStack.getInstance().finishAll();
                            AccountLoginActivity.start(AppContext.getContext());
                            finish();
                            return;
                        }
                        // A result that is not ok leaves the form filled in, so the user can
                        // correct it and try again.
                        ToastUtils.showShort(baseResult.getInfo());
                    }

                    @Override
                    public void onFailure(String msg) {
                        scheduleDismissDialog();
                        ToastUtils.showShort(msg);
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("修改密码");
        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_personal_updatepassword;
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK; SettingActivity calls this with its own
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

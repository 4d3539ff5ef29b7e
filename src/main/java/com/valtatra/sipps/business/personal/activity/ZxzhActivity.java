/*
 * Runs the account-cancellation screen. The user accepts a cancellation agreement, types a
 * server-issued image code, requests an SMS code, then enters that code and the password before a
 * confirmation dialog submits the cancellation. Each image fetch stores a uuid, and the SMS
 * request sends it back with the typed image code, tying the request to the latest image. A
 * successful SMS request starts a Timer whose one-second ticks are posted through
 * ToastUtils.postRunnable to drive a 60-second resend countdown on the send button. Once the
 * server accepts the cancellation, the session is logged out, ActivityStack.finishAll is called
 * and the login screen opens.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import user.session.callback.LogoutCallback;

import app.AppContext;

import app.util2.BitmapUtil;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.login.model.SendVerificationImgModel;
import com.valtatra.sipps.business.login.model.SendVerificationModel;
import com.valtatra.sipps.business.login.model.SendVerificationRequestModel;
import com.valtatra.sipps.business.personal.model.request.XiaoHuRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api.HouseApi;

import java.util.Timer;
import java.util.TimerTask;

import net.ellazo.LoginApi;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import result.BaseResult;

import user.session.LoginManager;

import app.activity.ActivityStack;

import app.util2.ActivityUtil;
import app.util2.AesUtil;
import app.util2.DialogHelper;
import app.util2.FormatUtil;
import app.util2.ToastUtils;
import app.util2.UiUtil;

public class ZxzhActivity extends BaseTitleActivity {
    /**
     * Length of the resend lockout in ticks. With one tick per second, countdown values 1 to 60
     * show 59 down to 0 seconds, and the 61st tick resets the button.
     */
    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * timer and timerTask are built fresh for each countdown by scheduleCountdown and cleared
     * together by cancelTimer, because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    public Timer timer;
    public TimerTask timerTask;
    public TextView phoneText;
    public EditText verificationCodeInput;
    public Button sendCodeButton;
    public EditText imageCodeInput;
    public ImageView imageCodeView;
    public EditText passwordInput;
    public EditText remarkInput;
    public Button completeButton;
    public Dialog chexiaoDialog;
    /**
     * Set from the intent extra in readPhoneNumberFromIntent, then replaced in initViews by
     * themeHelper.getPhoneNumber() because initViews runs later in onCreate. The replaced value is
     * what gets masked, validated and sent with both requests.
     */
    public String phoneNumber;
    /**
     * verificationCode and imageVerificationCode mirror their EditTexts through text watchers,
     * while password and cancelReason are read from their inputs only when the complete button is
     * tapped.
     */
    public String verificationCode = "";
    public String password = "";
    public String cancelReason = "";
    public String imageVerificationCode = "";
    /**
     * Identifier of the last image code that loaded. It stays empty until a fetch returns a
     * non-empty uuid, and it is sent with the SMS request so the server can check the typed image
     * code against it.
     */
    public String uuid = "";
    /**
     * 0 while no countdown runs; each tick increments it before comparing it with
     * COUNTDOWN_SECONDS.
     */
    public int countdown;
    public View agreementLayout;
    public ImageView agreementCheck;
    /**
     * Set to true by the agreement dialog's agree button or by a RESULT_OK result for request code
     * 0. Nothing here sets it back to false, and the complete button stops with a toast while it
     * is false.
     */
    public boolean agreed;
    public Dialog agreementDialog = null;
    public String cancelTitle;


    @Override
    public int getContentLayoutId() {
        return R.layout.layout_personal_zxzh;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 0) {

            agreed=true;
            updateAgreementIcon(agreed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("注销账户");
        // This must be read before showAgreementDialog, which passes cancelTitle into the agreement
        // dialog it shows straight away.
        cancelTitle=getString(R.string.zhuxiao);
        // The dialog appears before initViews assigns agreementCheck. onAgree runs only on a later
        // user tap, after onCreate has returned, so updateAgreementIcon then has the view.
        showAgreementDialog();
        readPhoneNumberFromIntent();
        initViews();
    }

    private void initViews() {
        phoneText = (TextView) findViewById(R.id.et_input_phone_number);
        verificationCodeInput = (EditText) findViewById(R.id.et_input_verification_code);
        sendCodeButton = (Button) findViewById(R.id.btn_verification_code);
        passwordInput = (EditText) findViewById(R.id.et_input_password);
        imageCodeInput = (EditText) findViewById(R.id.et_input_verification_image_code);
        imageCodeView = (ImageView) findViewById(R.id.img_verification);
        passwordStateParent = (LinearLayout) findViewById(R.id.zx_confirm_pass_state_parent);
        whyStateParent = (LinearLayout) findViewById(R.id.zx_why_state_parent);
        invalidationStateParent = (RelativeLayout) findViewById(R.id.zx_invalidation_state_parent);
        remarkInput = (EditText) findViewById(R.id.et_input_remark);
        completeButton = (Button) findViewById(R.id.btn_complete);
        agreementCheck = (ImageView) findViewById(R.id.user_agreement);
        agreementLayout = findViewById(R.id.ll_user_agreement);
        phoneNumber = themeHelper.getPhoneNumber();
        // Masks the middle digits, e.g. 13812345678 becomes 138****5678. phoneNumber needs at
        // least 11 characters, or substring throws StringIndexOutOfBoundsException.
        phoneText.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));

        // Loads the first image code as soon as the screen opens. A tap on the image loads a new
        // one and replaces uuid.
        requestImageCode();

        imageCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestImageCode();
            }
        });

        // These focus listeners only swap background drawables to mark the active field: on the
        // password and SMS-code containers, on the reason container, or on the image-code input
        // itself.
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    passwordStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }

            }
        });

        imageCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    imageCodeInput.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    imageCodeInput.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }

            }
        });

        remarkInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    whyStateParent.setBackgroundResource(R.drawable.bg_chexiao_no_focus_edit);
                } else {
                    whyStateParent.setBackgroundResource(R.drawable.bg_chexiao_edit);
                }

            }
        });
        verificationCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    invalidationStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    invalidationStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }

            }
        });

        // Stores the typed image code on every change, so the send button can check it and send it
        // without reading the view.
        imageCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imageVerificationCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verificationCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificationCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UiUtil.isShortClickAllowed()) {
                    return;
                }
                // No SMS request goes out without an image code, because the request pairs the
                // typed code with uuid. Whether the code is correct is not checked here, only by
                // the server's answer.
                if (imageVerificationCode.isEmpty()) {
                    ToastUtils.showShort("请输入图形验证码");
                    return;
                }
                sendVerificationCode();
            }
        });


        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure with a toast: phone
                // present, phone format, SMS code present, password present, agreement accepted.
                // The cancellation reason may be empty.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!FormatUtil.isPhoneNumber(phoneNumber)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }

                // The field holds plain text; cancelAccount encrypts it with
                // AesUtil.encryptDefault before it goes into the request.
                password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }

                cancelReason =remarkInput.getText().toString();

                if(!agreed){
                    ToastUtils.showShort("请阅读并同意《用户注销协议》");
                    return;
                }

                // Passing every check only opens a confirmation dialog; the request itself is sent
                // from that dialog's confirm button.
                showCancelDialog();
            }

        });

        // The send button starts enabled. From then on, only the countdown ticks switch it off and
        // back on.
        sendCodeButton.setClickable(true);
    }


    /**
     * Fetches a new image code behind a loading dialog, calling scheduleDismissDialog on both
     * outcomes before the isActivityUnusable check, so the dismissal is requested even when the
     * screen is going away.
     */
    private void requestImageCode() {
        showLoadingDialog("正在请求中...");
        ServiceProvider.getService(LoginApi.class)
                .getVerificationImage()
                .enqueue(new ResponseCallback<SendVerificationImgModel>() {
                    @Override
                    public void onSuccess(SendVerificationImgModel response) {
                        scheduleDismissDialog();
                        if (ActivityUtil.isActivityUnusable(ZxzhActivity.this)) return;
                        if (null == response) {
                            ToastUtils.showShort("获取图形验证码失败");
                            return;
                        }

                        // Only a non-empty uuid replaces the stored uuid and image. Because both
                        // are updated together here, the shown image matches the uuid sent later;
                        // otherwise both keep their previous values.
                        if (!response.getUuid().isEmpty() && !"".equals(response.getUuid())) {
                            uuid = response.getUuid();
                            // The image arrives as a Base64 string and is decoded to a Bitmap for
                            // display.
                            imageCodeView.setImageBitmap(BitmapUtil.decodeBase64(response.getImg()));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        scheduleDismissDialog();
                        if (ActivityUtil.isActivityUnusable(ZxzhActivity.this)) return;
                        ToastUtils.showShort("获取验证码失败");
                    }
                });
    }

    /**
     * Sends the phone number, encrypted password, SMS code and reason. Only a non-null BaseResult
     * whose isOk is true counts as success; otherwise its info text or a generic toast is shown
     * and the screen stays open.
     */
    private void cancelAccount() {
        showLoadingDialog("正在加载中...");

        XiaoHuRequestModel requestModel = new XiaoHuRequestModel();
        requestModel.setPhoneNumber(phoneNumber);
        requestModel.setPassWord(AesUtil.encryptDefault(password));
        requestModel.setVerificationCode(verificationCode);
        requestModel.setCancelReason(cancelReason);
        ServiceProvider.getService(HouseApi.class)
                .cancelAccount(requestModel)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        scheduleDismissDialog();
                        if (null == response) {
                            ToastUtils.showShort("注销账户失败！");
                            return;
                        }
                        if (!response.isOk()) {
                            ToastUtils.showShort(response.getInfo());
                            return;
                        }
                        // The local session is logged out, with a null callback, before the open
                        // activities are closed.
                        LoginManager.getInstance().logout((LogoutCallback) null);
                        //关闭所有界面
                        ActivityStack.getInstance().finishAll();
                        // The login screen is started from the application context, not from this
                        // activity, which is being finished.
                        AccountLoginActivity.start(AppContext.get());
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        scheduleDismissDialog();
                        ToastUtils.showShort("注销账户失败");
                    }
                });
    }


    /**
     * Asks the server to text a code to phoneNumber with send type "forget", passing the typed
     * image code and the uuid of the last loaded image.
     */
    private void sendVerificationCode() {
        showLoading();
        final LoginApi loginApi = ServiceProvider.getService(LoginApi.class);

        SendVerificationRequestModel sendVerificationRequestModel = new SendVerificationRequestModel();
        sendVerificationRequestModel.setPhoneNumber(phoneNumber);
        sendVerificationRequestModel.setSendType("forget");
        sendVerificationRequestModel.setCode(imageVerificationCode);
        sendVerificationRequestModel.setUuid(uuid);

        loginApi.sendVerificationCode(sendVerificationRequestModel)
                .enqueue(new ResponseCallback<SendVerificationModel>() {
                    @Override
                    public void onSuccess(SendVerificationModel response) {
                        scheduleDismissDialog();
                        // While the screen is open, every path that does not reach the countdown
                        // fetches a fresh image code, so the next attempt has a new uuid and image.
                        if (ActivityUtil.isActivityUnusable(ZxzhActivity.this)) {
                            return;
                        }
                        if (null == response) {
                            ToastUtils.showShort("获取验证码失败");
                            requestImageCode();
                            return;
                        }
                        if (!response.isOk()) {
                            ToastUtils.showShort(response.getInfo());
                            requestImageCode();
                            return;
                        }

                        // 短信已发送, 开始倒数需要的60秒
                        scheduleCountdown(new Runnable() {
                            @Override
                            public void run() {
                                // 让以下内容在界面线程里执行
                                ToastUtils.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Trace: the first tick, one second after success, makes
                                        // countdown 1 and shows 59. Tick 60 shows 0. Tick 61
                                        // exceeds 60, resets countdown to 0, re-enables the button
                                        // and stops the timer.
                                        countdown++;
                                        if (countdown > COUNTDOWN_SECONDS) {
                                            // 计时结束, 重置
                                            countdown = 0;
                                            sendCodeButton.setText("发送验证码");
                                            sendCodeButton.setClickable(true);
                                            // countdown was reset just before this, so the next
                                            // successful send counts from 0 again after the ticks
                                            // stop.
                                            cancelTimer();
                                        } else {
                                            // 显示剩余秒数
                                            sendCodeButton.setText("重新发送(" + (COUNTDOWN_SECONDS - countdown) + ")秒");
                                            sendCodeButton.setClickable(false);
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        scheduleDismissDialog();
                        // A network failure does not fetch a new image code, unlike the
                        // server-error paths in onSuccess, so a retry sends the same uuid again.
                        if (ActivityUtil.isActivityUnusable(ZxzhActivity.this)) return;
                        ToastUtils.showShort("获取验证码失败");
                    }
                });
    }

    /**
     * The dialog is built once and reused. Any click on its three registered views dismisses it
     * first. Confirm then sends the cancellation, back closes the whole screen, and a tap on the
     * message text only dismisses it.
     */
    private void showCancelDialog(){
        if(chexiaoDialog==null){
            chexiaoDialog = DialogHelper.createLayoutWithClickViews(R.layout.dialog_chexiao_tishi, new int[]{R.id.dialog_tishi_tv, R.id.btn_dialog_sure, R.id.btn_dialog_back}, this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chexiaoDialog.dismiss();
                    if (v.getId() == R.id.btn_dialog_sure) {
                        cancelAccount();
                    } else if(v.getId()==R.id.btn_dialog_back) {
                        finish();
                    }
                }
            });
            ((TextView)chexiaoDialog.findViewById(R.id.btn_dialog_sure)).setText("确认");
            ((TextView)chexiaoDialog.findViewById(R.id.btn_dialog_back)).setText("返回");
            chexiaoDialog.show();
        }else{
            chexiaoDialog.show();
        }

        ((TextView)chexiaoDialog.findViewById(R.id.dialog_tishi_tv)).setText("我已阅读并同意《用户注销协议》，确认注销账号！");



    }


    public RelativeLayout invalidationStateParent;

    public LinearLayout whyStateParent;

    public LinearLayout passwordStateParent;

    /**
     * Rejecting closes the whole screen. Agreeing sets the same agreed flag the complete button
     * checks, updates the checkbox icon and closes the dialog.
     */
    public void showAgreementDialog() {

        agreementDialog=DialogHelper.createZxAgreementDialog(this, "用户注销协议",cancelTitle,"我已阅读并同意《用户注销协议》", new DialogHelper.AgreementListener() {
            @Override
            public void onReject(Dialog dialog) {
                finish();
            }

            @Override
            public void onAgree(Dialog dialog) {
                agreed=true;
                updateAgreementIcon(agreed);
                DialogHelper.dismissDialog(agreementDialog);
            }
        });
        DialogHelper.showDialog(agreementDialog);


    }

    /**
     * Only switches the checkbox image; callers set the agreed field themselves before calling.
     */
    private void updateAgreementIcon(boolean agreed) {
        if(agreed){
            agreementCheck.setImageResource(R.mipmap.ic_login_checked);
        }else{
            agreementCheck.setImageResource(R.mipmap.ic_login_unchecked);
        }
    }

    /**
     * No phoneNumber extra is added here, so readPhoneNumberFromIntent finds none when the screen
     * is opened through this method.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ZxzhActivity.class);
        if (!(context instanceof Activity)) {
            // 来自非Activity时
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * cancelTimer runs first and nulls both fields, so both null checks pass and a fresh Timer and
     * TimerTask are built each time. Scheduling a cancelled Timer or TimerTask again would throw
     * IllegalStateException.
     */
    private void scheduleCountdown(final Runnable task) {
        cancelTimer();

        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (task != null) {
                        task.run();
                    }
                }
            };
        }

        // The first run is after 1000 ms, then every 1000 ms on the Timer's own background thread,
        // which is why the tick body is posted on to the UI thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Stopping the timer before the activity is destroyed keeps later ticks from changing
        // sendCodeButton.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Skips whichever field is already null. Timer.cancel discards the tasks scheduled on it, and
     * both references are cleared so scheduleCountdown builds new ones.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    /**
     * Uses an empty string when there is no intent or no extra, so phoneNumber is never null after
     * this returns.
     */
    private void readPhoneNumberFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        if (phoneNumber == null) {
            phoneNumber = "";
        }
    }
}

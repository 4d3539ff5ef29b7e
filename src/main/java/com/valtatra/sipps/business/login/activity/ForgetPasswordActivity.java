/*
 * Runs a password-reset screen. A phone number arrives through the launching intent, and a captcha
 * image is fetched when the views are set up and again on each tap of the image. An SMS code is
 * requested using the typed captcha text, and then a new password is submitted. Text watchers copy
 * each input into a string field, which the click handlers check and the request methods read. The
 * captcha response supplies uuid, which is sent back with the SMS request. After a successful SMS
 * request, a one-second Timer runs a 60-second countdown that locks the send button and the phone
 * field, and onDestroy cancels that timer.
 */
package com.valtatra.sipps.business.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.AesUtil;
import app.util2.FormatUtil;
import app.util2.PasswordValidator;
import app.util2.ToastUtils;
import app.util2.UiUtil;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.login.model.ForgetPasswordModel;
import com.valtatra.sipps.business.login.model.ForgetPasswordRequestModel;
import com.valtatra.sipps.business.login.model.SendVerificationImgModel;
import com.valtatra.sipps.business.login.model.SendVerificationModel;
import com.valtatra.sipps.business.login.model.SendVerificationRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import net.ellazo.LoginApi;
import app.util2.BitmapUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Each field below is bound in initViews, which onCreate calls once, so none of them may be
 * touched before that call.
 */
public class ForgetPasswordActivity extends BaseTitleActivity {

    public EditText phoneInput;
    public EditText codeInput;
    public TextView sendCodeButton;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public TextView completeButton;

    /**
     * These strings mirror the input fields through text watchers. They start as "" so the length
     * and isEmpty checks never meet null; readPhoneFromIntent keeps that rule for phone.
     */
    public String phone = "";
    public String verificationCode = "";
    public String password = "";
    public String confirmPassword = "";
    public LinearLayout forgetPassParent;
    public LinearLayout forgetPasswParent;
    public LinearLayout forgetConfirmPassParent;
    public TextView promptView;
    public RelativeLayout forgetParent;
    /**
     * The countdown ends once countdown passes this value. The label shows the seconds left as
     * COUNTDOWN_SECONDS minus countdown.
     */
    public static final int COUNTDOWN_SECONDS = 60;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * This counts timer ticks since the last successful SMS request. It is set back to 0 only when
     * it passes COUNTDOWN_SECONDS.
     */
    public int countdown;

    public EditText imageCodeInput;
    public ImageView imageView;
    public String imageCode = "";
    /**
     * uuid holds the identifier from the last captcha response that had a non-empty uuid, and is
     * sent with the SMS request alongside imageCode. It stays "" until such a response arrives.
     */
    public String uuid = "";

    private void initViews() {
        promptView = (TextView) findViewById(R.id.pass_prompt);
        forgetPassParent = (LinearLayout) findViewById(R.id.forget_pass_parent);
        forgetPasswParent = (LinearLayout) findViewById(R.id.forget_passw_parent);
        forgetConfirmPassParent = (LinearLayout) findViewById(R.id.forget_confirm_pass_parent);
        forgetParent = (RelativeLayout) findViewById(R.id.forget_parent);
        phoneInput = (EditText) findViewById(R.id.et_input_phone_number);
        codeInput = (EditText) findViewById(R.id.et_input_verification_code);
        sendCodeButton = (TextView) findViewById(R.id.btn_verification_code);
        newPasswordInput = (EditText) findViewById(R.id.et_input_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_input_confirm_password);
        completeButton = (TextView) findViewById(R.id.btn_complete);
        imageCodeInput = (EditText) findViewById(R.id.et_input_verification_image_code);
        imageView = (ImageView) findViewById(R.id.img_verification);

        // The phone from the intent is prefilled with the cursor at its end. phone is never null
        // here because readPhoneFromIntent replaces null with "".
        phoneInput.setText(phone);
        phoneInput.setSelection(phone.length());

        // A captcha is requested as soon as the screen is built. Tapping the image replaces it
        // with a new one and a new uuid.
        requestImageCode();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestImageCode();
            }
        });

        // The captcha field swaps its own background on focus. The phone, new-password,
        // confirm-password and code fields below swap the background of their parent layout
        // instead.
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

        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    forgetPassParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);

                } else {
                    forgetPassParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);

                }
            }
        });
        newPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    forgetPasswParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);

                } else {
                    forgetPasswParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);

                }
            }
        });
        confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    forgetConfirmPassParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);

                } else {
                    forgetConfirmPassParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);

                }
            }
        });
        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    forgetParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);

                } else {
                    forgetParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);

                }
            }
        });

        imageCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is copied on every change, so imageCode always matches what the
                // send-code handler will read.
                imageCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, not the format. For example, typing the 11th
                // digit makes the send button clickable, and deleting one disables it again. The
                // full format check happens only in the complete-button handler.
                if (s.length() == 11 ) {
                    sendCodeButton.setBackgroundResource(R.mipmap.validation_bg);
                    sendCodeButton.setClickable(true);
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.bg_login_btn_unselect);
                    sendCodeButton.setClickable(false);
                }
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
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
                // UiUtil.isShortClickAllowed is checked first, so a tap it rejects never reaches
                // the captcha check or the request.
                if (!UiUtil.isShortClickAllowed()) {
                    return;
                }

                // The captcha text is required because requestSmsCode sends it with uuid. The
                // phone is not checked again here, because an 11-character length is what makes
                // the button clickable.
                if (imageCode.isEmpty()) {
                    ToastUtils.showShort("请输入图形验证码");
                    return;
                }
                requestSmsCode();
            }

        });
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                // The hint is hidden while the field is empty. Otherwise it turns green or red
                // each time the text changes, depending on isStrongPassword.
                if (password.length() == 0) {
                    promptView.setVisibility(View.GONE);
                } else {
                    promptView.setVisibility(View.VISIBLE);
                    if (PasswordValidator.isStrongPassword(password)) {
                        // 密码满足强度要求
                        promptView.setTextColor(Color.parseColor("#28A738"));
                        promptView.setText("密码格式符合要求");
                    } else {
                        // 密码不满足强度要求
                        promptView.setTextColor(Color.parseColor("#EE1B1B"));
                        promptView.setText("请输入:8-16位数字/大写字母/小写字母/符号三种以上组合");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: phone empty, phone format, password empty,
                // password strength, confirmation empty, passwords match, SMS code empty. The
                // first failure shows a toast and stops. The captcha text is not checked on this
                // path.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!FormatUtil.isPhoneNumber(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                if (!PasswordValidator.isStrongPassword(password)) {
                    ToastUtils.showShort("8-16位数字/大写字母/小写字母/符号三种以上组合");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showShort("确认密码不能为空");
                    return;

                }
                if (!TextUtils.equals(password, confirmPassword)) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }

                requestPasswordReset();
            }
        });

        //手机号不足11位时按钮不可点击
        if (phone.length() == 11) {
            sendCodeButton.setBackgroundResource(R.mipmap.validation_bg);
            sendCodeButton.setClickable(true);
        } else {
            sendCodeButton.setClickable(false);
        }
    }

    /**
     * A java.util.Timer cannot take new tasks once cancelled, and a TimerTask cannot be scheduled
     * twice. Both are therefore nulled so that scheduleTick builds fresh ones.
     */
    private void cancelTimer() {
        // Cancel the timer if it's running
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Cancel the timer task if it's running
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("忘记密码");
        titleBar.setBackgroundResource(R.mipmap.title_bg);

        // readPhoneFromIntent must run before initViews, because initViews writes phone into the
        // input and bases the initial send-button state on its length.
        readPhoneFromIntent();
        initExtra();
        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_forget_password;
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the activity is torn down, so no further countdown ticks are
        // posted.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * The password is encrypted with AesUtil.encryptDefault before sending, while the phone and
     * SMS code are sent as typed. A null or not-ok result shows a toast and keeps the screen open.
     */
    private void requestPasswordReset() {
        showLoadingDialog("正在加载中...");
        ForgetPasswordRequestModel forgetPasswordRequestModel = new ForgetPasswordRequestModel();
        forgetPasswordRequestModel.setPhoneNumber(this.phone);
        forgetPasswordRequestModel.setPassWord(AesUtil.encryptDefault(this.password));
        forgetPasswordRequestModel.setVerificationCode(this.verificationCode);
        LoginApi loginApi = ServiceProvider.getService(LoginApi.class);
        loginApi.forgetPassword(forgetPasswordRequestModel).enqueue(new ResponseCallback<ForgetPasswordModel>() {
            @Override
            public void onSuccess(final ForgetPasswordModel result) {
                // If the activity is no longer usable, the callback returns before dismissing the
                // dialog or touching any view.
                if (ActivityUtil.isActivityUnusable(ForgetPasswordActivity.this)) {
                    return;
                }
                scheduleDismissDialog();

                if (result == null) {
                    ToastUtils.showShort("修改密码失败");
                    return;
                }

                if (!result.isOk()) {
                    ToastUtils.showShort(result.getInfo());
                    return;
                }

                ToastUtils.showShort(result.getInfo());
                // When the reset succeeds, the server's info text is shown and the account login
                // screen opens with the same phone. This screen finishes 500 ms later.
                AccountLoginActivity.startWithPhone(ForgetPasswordActivity.this, phone);
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been destroyed during the 500 ms delay, so it is
                        // checked again before finish.
                        if (ActivityUtil.isActivityUnusable(ForgetPasswordActivity.this)) {
                            return;
                        }
                        ForgetPasswordActivity.this.finish();
                    }
                }, 500);

            }

            @Override
            public void onFailure(String message) {
                if (ActivityUtil.isActivityUnusable(ForgetPasswordActivity.this)) {
                    return;
                }
                scheduleDismissDialog();
                ToastUtils.showShort("修改密码失败");

            }
        });
    }

    /**
     * The request carries sendType "forget" together with the phone, the typed captcha text and
     * the uuid from the last captcha response.
     */
    private void requestSmsCode() {
        showLoading();

        LoginApi loginApi = ServiceProvider.getService(LoginApi.class);
        SendVerificationRequestModel sendCodeRequestModel = new SendVerificationRequestModel();
        sendCodeRequestModel.setPhoneNumber(phone);
        sendCodeRequestModel.setSendType("forget");
        sendCodeRequestModel.setCode(imageCode);
        sendCodeRequestModel.setUuid(uuid);

        loginApi.sendVerificationCode(sendCodeRequestModel).enqueue(new ResponseCallback<SendVerificationModel>() {
            @Override
            public void onSuccess(SendVerificationModel response) {
                scheduleDismissDialog();
                if (ActivityUtil.isActivityUnusable(ForgetPasswordActivity.this)) {
                    return;
                }

                // On a null or not-ok response, a new captcha is fetched so the user can retry
                // with a fresh image and uuid.
                if (response == null) {
                    ToastUtils.showShort("获取验证码失败");
                    requestImageCode();
                    return;
                }

                if (!response.isOk()) {
                    ToastUtils.showShort(response.getInfo());
                    requestImageCode();
                    return;
                }

                // The tick runs on the Timer's background thread. The view updates are wrapped in
                // ToastUtils.postRunnable rather than being run directly on that thread.
                scheduleTick(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // Here is a worked run. The first tick, about 1 s in, makes
                                // countdown 1 and shows 59 seconds. Tick 60 shows 0 seconds. Tick
                                // 61 makes countdown 61, which is over 60, so it resets to 0,
                                // restores the button, re-enables the phone field and cancels the
                                // timer.
                                countdown++;
                                if (countdown > COUNTDOWN_SECONDS) {
                                    //计数超过60秒，恢复按钮状态
                                    countdown = 0;
                                    sendCodeButton.setText("发送验证码");
                                    sendCodeButton.setBackgroundResource(R.mipmap.validation_bg);
                                    sendCodeButton.setClickable(true);
                                    phoneInput.setEnabled(true);
                                    cancelTimer();
                                } else {
                                    sendCodeButton.setText("重新发送(" + (COUNTDOWN_SECONDS - countdown) + "秒)");
                                    sendCodeButton.setBackgroundResource(R.mipmap.invalidation_bg);
                                    sendCodeButton.setClickable(false);
                                    phoneInput.setEnabled(false);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                scheduleDismissDialog();
                if (ActivityUtil.isActivityUnusable(ForgetPasswordActivity.this)) {
                    return;
                }
                ToastUtils.showShort("获取验证码失败");


            }
        });
    }

    /**
     * 启动Activity
     *
     * @param context 上下文
     */
    public static void launch(final Context context, String phoneNumber) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK in
        // Android. The "phoneNumber" extra is the key that readPhoneFromIntent reads back.
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }

    /**
     * cancelTimer runs first, so any countdown already running is dropped, and the null checks
     * that follow always create a new Timer and TimerTask. The first tick fires after 1000 ms,
     * then every 1000 ms until cancelled.
     */
    private void scheduleTick(final Runnable tick) {
        cancelTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // A null tick leaves the schedule running but does nothing on each run.
                    if (tick != null) {
                        tick.run();
                    }
                }
            };
        }
        timer.schedule(timerTask, 1000, 1000);
    }

    private void initExtra() {
    }

    private void readPhoneFromIntent() {
        final Intent intent = getIntent();
        // A missing intent or a missing extra both end with phone set to "".
        if (intent != null) {
            this.phone = intent.getStringExtra("phoneNumber");
        }
        if (this.phone == null) {
            this.phone = "";
        }
    }


    private void requestImageCode() {
        // Each fetch shows a loading dialog, which scheduleDismissDialog closes on both the
        // success and the failure path.
        showLoadingDialog("正在请求中...");
        LoginApi loginApi = ServiceProvider.getService(LoginApi.class);
        loginApi.getVerificationImage().enqueue(new ResponseCallback<SendVerificationImgModel>() {
            @Override
            public void onSuccess(SendVerificationImgModel response) {
                scheduleDismissDialog();
                if (ActivityUtil.isActivityUnusable(ForgetPasswordActivity.this)) {
                    return;
                }

                if (response == null) {
                    ToastUtils.showShort("获取图形验证码失败");
                    return;
                }

                // Only a response with a non-empty uuid replaces uuid and the image. Any other
                // non-null response keeps the previous pair, so the typed captcha is still matched
                // to the image on screen. The img field is decoded from Base64 into a Bitmap.
                if (!response.getUuid().isEmpty() && !"".equals(response.getUuid())) {
                    uuid = response.getUuid();
                    imageView.setImageBitmap(BitmapUtil.decodeBase64(response.getImg()));
                }

            }

            @Override
            public void onFailure(String message) {
                // On a network failure, the old image and uuid stay in place, and only a toast is
                // shown.
                scheduleDismissDialog();
                if (ActivityUtil.isActivityUnusable(ForgetPasswordActivity.this)) {
                    return;
                }
                ToastUtils.showShort("获取验证码失败");

            }
        });
    }

}

/*
 * Runs the account sign-up screen. It reads an optional phone number from the launching Intent and
 * copies each input field into a String field through text watchers. It sends three kinds of
 * request through LoginApi. A picture code is fetched when the screen opens and again when the
 * image is tapped; its uuid and the typed picture code go with every SMS code request. A
 * successful SMS request starts a one-second Timer that locks the phone field and counts the send
 * button down. Registration checks the copied fields in a fixed order, requires the agreement
 * flag, and sends the password AES-encrypted.
 */
package com.valtatra.sipps.business.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.BitmapUtil;
import app.util2.UiUtil;
import storage.SpHelper;
import app.util2.ActivityUtil;
import app.util2.AesUtil;
import app.util2.DialogHelper;
import app.util2.PasswordValidator;
import app.util2.FormatUtil;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.login.model.RegistModel;
import com.valtatra.sipps.business.login.model.RegistRequestModel;
import com.valtatra.sipps.business.login.model.SendVerificationImgModel;
import com.valtatra.sipps.business.login.model.SendVerificationModel;
import com.valtatra.sipps.business.login.model.SendVerificationRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.Timer;
import java.util.TimerTask;

import net.ellazo.LoginApi;

/**
 * 账号注册页面
 */
public class AccountRegisterActivity extends BaseTitleActivity {

    /**
     * 倒计时秒数
     */
    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * 用户已经同意协议的key
     */
    public static final String USER_AGREEMENT_KEY = "user_agreement";
    /**
     * View references found in initViews; they stay null until onCreate has run, so every listener
     * and network callback depends on that order.
     */
    public EditText phoneNumberInput;
    public EditText verificationCodeInput;
    public TextView sendCodeView;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public EditText imageCodeInput;
    public Button registerButton;
    public LinearLayout phoneLayout;
    public LinearLayout passLayout;
    public LinearLayout confirmPassLayout;
    public RelativeLayout invalidationLayout;
    public TextView passwordPrompt;
    /**
     * These four Strings copy the matching inputs and are updated on each keystroke by the
     * watchers in initViews. Registration and the SMS request read these copies, not the
     * EditTexts, except for verificationCode, which the register button reads again from its
     * input.
     */
    public String phoneNumber = "";
    public String verificationCode = "";
    public String password = "";
    public String confirmPassword = "";
    /**
     * 图形验证
     */
    //验证码图片
    public ImageView verificationImageView;
    //用户输入的验证码
    public String imageCode = "";
    //uuid
    public String uuid = "";
    //免责条款checkbox
    public ImageView userAgreementCheck;
    //是不是同意免责条款
    public boolean isUserAgreement;
    /**
     * 定时器
     */
    public Timer timer;
    /**
     * Both are null whenever no countdown runs. cancelCountdown cancels and clears them together,
     * so a non-null pair means a countdown is active.
     */
    public TimerTask timerTask;
    /**
     * Holds the agreement dialog built in showAgreementDialog, so its buttons and onDestroy can
     * dismiss it later.
     */
    public Dialog dialog = null;
    /**
     * Ticks counted since the current SMS countdown began. It only changes inside the posted
     * countdown runnable and is reset to 0 once it passes 60.
     */
    public int count;
    public View userAgreementLayout;

    /**
     * Each static helper from here on takes the activity as its argument and only reads a member
     * or forwards to an instance method. The anonymous listeners and callbacks below reach state
     * through these helpers.
     */
    public static TextView getSendCodeView(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.sendCodeView;
    }

    public static String getVerificationCode(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.verificationCode;
    }

    public static String getImageCode(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.imageCode;
    }

    public static LinearLayout getPhoneLayout(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.phoneLayout;
    }

    public static String getPassword(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.password;
    }

    public static TextView getPasswordPrompt(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.passwordPrompt;
    }

    public static String getConfirmPassword(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.confirmPassword;
    }

    public static EditText getVerificationCodeInput(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.verificationCodeInput;
    }

    public static boolean isUserAgreement(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.isUserAgreement;
    }

    public static void triggerRegister(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.requestRegister();
    }

    public static void triggerSmsCode(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.requestSmsCode();
    }

    /**
     * All delayHideDialog helpers forward to the same scheduleDismissDialog call; their names only
     * record which callback they serve.
     */
    public static void delayHideDialogAfterImageLoaded(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.scheduleDismissDialog();
    }

    public static ImageView getVerificationImageView(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.verificationImageView;
    }

    public static LinearLayout getPassLayout(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.passLayout;
    }

    public static void delayHideDialogAfterImageError(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.scheduleDismissDialog();
    }

    public static void delayHideDialogAfterSmsSent(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.scheduleDismissDialog();
    }

    public static int getCount(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.count;
    }

    /**
     * Post-increment returns the old value. The countdown ignores the return value and reads count
     * again through getCount.
     */
    public static int incrementCount(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.count++;
    }

    public static EditText getPhoneInput(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.phoneNumberInput;
    }

    public static void cancelTimer(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.cancelCountdown();
    }

    public static void delayHideDialogAfterSmsError(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.scheduleDismissDialog();
    }

    public static Dialog getDialog(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.dialog;
    }

    public static void delayHideDialogAfterRegistered(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.scheduleDismissDialog();
    }

    public static LinearLayout getConfirmPassLayout(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.confirmPassLayout;
    }

    public static void delayHideDialogAfterRegisterError(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.scheduleDismissDialog();
    }

    public static RelativeLayout getInvalidationLayout(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.invalidationLayout;
    }

    public static EditText getImageCodeInput(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.imageCodeInput;
    }

    public static String getPhoneNumber(AccountRegisterActivity accountRegisterActivity) {
        return accountRegisterActivity.phoneNumber;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK counts as accepting the agreement. Other codes and
        // cancelled results leave the flag unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                //免责条款
                isUserAgreement = true;
                setUserAgreement(isUserAgreement);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar and setLeftTitleView come from BaseTitleActivity. The close image placed on the
        // left side finishes the screen.
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.finish_blue);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(UiUtil.dpToPx(10), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        setLeftTitleView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取呼叫Activity的传值
        loadPhoneFromIntent();
        // loadPhoneFromIntent must run first because initViews writes phoneNumber into the input
        // and uses its length for the cursor and the send-button state.
        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_account_register;
    }

    @Override
    public void onDestroy() {
        // Stopping the Timer here keeps its thread from posting updates after the screen is
        // destroyed. Clearing dialog prevents a second dismissal.
        super.onDestroy();
        cancelCountdown();
        if (dialog != null) {
            DialogHelper.dismissDialog(dialog);
            dialog = null;
        }
    }

    private void initViews() {
        phoneNumberInput = findViewById(R.id.et_input_phone_number);
        //密码提示语
        passwordPrompt = findViewById(R.id.pass_prompt);
        verificationCodeInput = findViewById(R.id.et_input_verification_code);
        sendCodeView = findViewById(R.id.btn_verification_code);
        imageCodeInput = findViewById(R.id.et_input_verification_image_code);
        newPasswordInput = findViewById(R.id.et_input_new_password);
        confirmPasswordInput = findViewById(R.id.et_input_confirm_password);
        phoneLayout = findViewById(R.id.phone_parent);
        passLayout = findViewById(R.id.pass_parent);
        confirmPassLayout = findViewById(R.id.confirm_pass_parent);
        invalidationLayout = findViewById(R.id.invalidation_parent);
        userAgreementCheck = findViewById(R.id.user_agreement);
        userAgreementLayout = findViewById(R.id.ll_user_agreement);
        registerButton = findViewById(R.id.btn_register);
        verificationImageView = findViewById(R.id.img_verification);
        // phoneNumber is never null here, since loadPhoneFromIntent replaces null with an empty
        // string. Selecting at its length puts the cursor after any prefilled number.
        phoneNumberInput.setText(phoneNumber);
        phoneNumberInput.setSelection(phoneNumber.length());
        //图形验证码
        loadImageCode();
        verificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载验证码图片
                reloadImageCode(AccountRegisterActivity.this);
            }
        });

        //手机输入框
        phoneNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getPhoneLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    getPhoneLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //密码输入框
        newPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getPassLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    getPassLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //确认密码输入框
        confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getConfirmPassLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    getConfirmPassLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //验证码输入框
        verificationCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getInvalidationLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    getInvalidationLayout(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //图片验证码输入框
        imageCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Unlike the other four focus listeners, this one changes the background of
                    // the input itself rather than a wrapping layout.
                    getImageCodeInput(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    getImageCodeInput(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //手机文本
        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneNumber = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                //手机号满11位时才允许发送验证码
                if (s.length() == 11) {
                    getSendCodeView(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.validation_bg);
                    getSendCodeView(AccountRegisterActivity.this).setClickable(true);
                } else {
                    getSendCodeView(AccountRegisterActivity.this).setBackgroundResource(R.drawable.bg_login_btn_unselect);
                    getSendCodeView(AccountRegisterActivity.this).setClickable(false);
                }
            }
        });
        //验证码文本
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
        //发送验证码事件
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without doing anything when UiUtil.isShortClickAllowed reports false, so
                // quick repeated taps do not send duplicate SMS requests.
                if (!UiUtil.isShortClickAllowed()) {
                    return;
                }
                // The SMS request carries the typed picture code together with uuid. An empty
                // picture code is rejected here, before any network call.
                if (getImageCode(AccountRegisterActivity.this).isEmpty()) {
                    ToastUtils.showShort("请输入图形验证码");
                    return;
                }
                triggerSmsCode(AccountRegisterActivity.this);
            }
        });
        //密码文本
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                // An empty field hides the prompt. Otherwise the prompt appears with one of two
                // texts and colors, chosen by PasswordValidator.isStrongPassword on the current
                // text. This is live feedback only; the register button runs the same check again.
                if (getPassword(AccountRegisterActivity.this).length() == 0) {
                    getPasswordPrompt(AccountRegisterActivity.this).setVisibility(View.GONE);
                } else {
                    getPasswordPrompt(AccountRegisterActivity.this).setVisibility(View.VISIBLE);
                    if (!PasswordValidator.isStrongPassword(getPassword(AccountRegisterActivity.this))) {
                        getPasswordPrompt(AccountRegisterActivity.this).setTextColor(Color.parseColor("#EE1B1B"));
                        getPasswordPrompt(AccountRegisterActivity.this).setText("请输入:8-16位数字/大写字母/小写字母/符号三种以上组合");
                    } else {
                        getPasswordPrompt(AccountRegisterActivity.this).setTextColor(Color.parseColor("#28A738"));
                        getPasswordPrompt(AccountRegisterActivity.this).setText("密码格式符合要求");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //确认密码文本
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
        //图片验证码文本
        imageCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imageCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //免责条款
        userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreementDialog();
            }
        });
        //提交注册事件
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the code input at submit time, replacing whatever was stored before,
                // including a value set from the SMS response.
                verificationCode = getVerificationCodeInput(AccountRegisterActivity.this).getText().toString().trim();
                // Checks run in order and the first failure shows its toast and stops. For
                // example, with a valid phone and "abc" typed in both password fields, the
                // strength check fails before the match check is reached.
                if (TextUtils.isEmpty(getPhoneNumber(AccountRegisterActivity.this))) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!FormatUtil.isPhoneNumber(getPhoneNumber(AccountRegisterActivity.this))) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(getPassword(AccountRegisterActivity.this))) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(getConfirmPassword(AccountRegisterActivity.this))) {
                    ToastUtils.showShort("确认密码不能为空");
                    return;
                }
                if (!PasswordValidator.isStrongPassword(getPassword(AccountRegisterActivity.this))) {
                    ToastUtils.showShort("8-16位数字/大写字母/小写字母/符号三种以上组合");
                    return;
                }
                if (!TextUtils.equals(getPassword(AccountRegisterActivity.this), getConfirmPassword(AccountRegisterActivity.this))) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(getVerificationCode(AccountRegisterActivity.this)) || "".equals(getVerificationCode(AccountRegisterActivity.this))) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // Agreement comes last. It is only set by the dialog's agree button or by an
                // activity result with request code 0.
                if (!isUserAgreement(AccountRegisterActivity.this)) {
                    ToastUtils.showShort("请先阅读并同意《用户协议》");
                    return;
                }
                triggerRegister(AccountRegisterActivity.this);
            }
        });
        // The same 11-character rule is applied once to the prefilled number, since the watcher
        // only fires on later edits. The else branch leaves the layout's own background in place.
        if (phoneNumber.length() == 11) {
            sendCodeView.setBackgroundResource(R.mipmap.validation_bg);
            sendCodeView.setClickable(true);
        } else {
            sendCodeView.setClickable(false);
        }
        setUserAgreement(isUserAgreement);
    }

    /**
     * 清除计时器
     */
    private void cancelCountdown() {
        // A cancelled java.util.Timer cannot schedule again, so both references are cleared. The
        // next countdown then builds new objects.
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
     * 重新获取图片验证码
     */
    public static void reloadImageCode(AccountRegisterActivity accountRegisterActivity) {
        accountRegisterActivity.loadImageCode();
    }

    /**
     * 加载图片验证码
     */
    private void loadImageCode() {
        // The loading dialog is shown before the request is queued. Both callbacks schedule its
        // dismissal first, even when the activity is no longer usable.
        showLoadingDialog("正在请求中...");
        ServiceProvider.getService(LoginApi.class).getVerificationImage()
                .enqueue(new ResponseCallback<SendVerificationImgModel>() {
                    @Override
                    public void onSuccess(SendVerificationImgModel response) {
                        delayHideDialogAfterImageLoaded(AccountRegisterActivity.this);
                        if (ActivityUtil.isActivityUnusable(AccountRegisterActivity.this)) {
                            return;
                        }
                        if (response == null) {
                            ToastUtils.showShort("获取图形验证码失败");
                            return;
                        }
                        // When the uuid is empty the old uuid and image are kept. Otherwise uuid
                        // is replaced and the Base64 image text is decoded into the view, pairing
                        // the shown picture with the uuid sent later.
                        if (response.getUuid().isEmpty() || "".equals(response.getUuid())) {

                        } else {
                            uuid = response.getUuid();
                            Bitmap bitmap = BitmapUtil.decodeBase64(response.getImg());
                            //设置验证码图片
                            getVerificationImageView(AccountRegisterActivity.this).setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        delayHideDialogAfterImageError(AccountRegisterActivity.this);
                        if (ActivityUtil.isActivityUnusable(AccountRegisterActivity.this)) {
                            return;
                        }
                        ToastUtils.showShort("获取验证码失败");
                    }
                });
    }

    /**
     * 用户注册事件
     */
    private void requestRegister() {
        showLoadingDialog("正在加载中...");
        RegistRequestModel registRequestModel = new RegistRequestModel();
        registRequestModel.setPhoneNumber(phoneNumber);
        // Only the password goes through AesUtil.encryptDefault; the phone number and verification
        // code are sent as typed.
        registRequestModel.setPassWord(AesUtil.encryptDefault(password));
        registRequestModel.setVerificationCode(verificationCode);
        ServiceProvider.getService(LoginApi.class).regist(registRequestModel)
                .enqueue(new ResponseCallback<RegistModel>() {
                    @Override
                    public void onSuccess(RegistModel response) {
                        // Unlike the picture and SMS callbacks, these check usability before
                        // scheduling dialog dismissal, so a closed screen skips that step.
                        if (ActivityUtil.isActivityUnusable(AccountRegisterActivity.this)) {
                            return;
                        }
                        delayHideDialogAfterRegistered(AccountRegisterActivity.this);
                        if (response == null) {
                            ToastUtils.showShort("注册失败");
                            return;
                        }
                        // The server's info text is shown in both branches. Only isOk decides
                        // whether the login screen opens.
                        if (response.isOk()) {
                            ToastUtils.showShort(response.getInfo());
                            //跳转到登录界面
                            AccountLoginActivity.startWithPhone(AccountRegisterActivity.this, getPhoneNumber(AccountRegisterActivity.this));
                            //结束自身界面
                            ToastUtils.postRunnableDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The check repeats inside the delayed task because the
                                    // activity may have been destroyed during the 500 ms wait.
                                    if (ActivityUtil.isActivityUnusable(AccountRegisterActivity.this)) {
                                        return;
                                    }
                                    finish();
                                }
                            }, 500);
                        } else {
                            ToastUtils.showShort(response.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (ActivityUtil.isActivityUnusable(AccountRegisterActivity.this)) {
                            return;
                        }
                        delayHideDialogAfterRegisterError(AccountRegisterActivity.this);
                        ToastUtils.showShort("注册失败");
                    }
                });
    }

    /**
     * 解析intent传递的值
     */
    private void loadPhoneFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing. The check below turns that
            // into an empty string, so later length calls cannot fail.
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        if (phoneNumber == null) {
            phoneNumber = "";
        }
    }

    /**
     * 构建计时器
     */
    private void scheduleCountdown(Runnable callback) {
        //作用：为了防止定时器任务的堆叠，我们应该先清掉前面的任务，然后再进行下一个任务
        cancelCountdown();
        // After cancelCountdown both fields are null, so a new Timer and task are always built
        // here. Repeated SMS requests therefore restart the count rather than run two timers.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    //设置定时器  每隔1000毫秒执行一次
                    if (callback != null) {
                        callback.run();
                    }
                }
            };
        }
        // The first run comes one second after scheduling and then one second after each run. The
        // task runs on the Timer's own thread, so view changes must be posted elsewhere.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 发起获取验证码事件
     */
    private void requestSmsCode() {
        //校验手机号
        if (!FormatUtil.isValidMobile(phoneNumber)) {
            ToastUtils.showShort("请输入正确的手机号");
        } else {
            showLoadingDialog("正在请求验证码");
            LoginApi loginApi = ServiceProvider.getService(LoginApi.class);
            SendVerificationRequestModel requestModel = new SendVerificationRequestModel();
            requestModel.setPhoneNumber(phoneNumber);
            // Marks the SMS request as being for sign-up. code and uuid pair the typed picture
            // code with the image from the last loadImageCode.
            requestModel.setSendType("regist");
            requestModel.setCode(imageCode);
            requestModel.setUuid(uuid);
            //发起验证码提交事件
            loginApi.sendVerificationCode(requestModel)
                    .enqueue(new ResponseCallback<SendVerificationModel>() {
                        @Override
                        public void onSuccess(SendVerificationModel response) {
                            delayHideDialogAfterSmsSent(AccountRegisterActivity.this);
                            if (ActivityUtil.isActivityUnusable(AccountRegisterActivity.this)) {
                                return;
                            }
                            if (response == null) {
                                //获取验证码失败了
                                ToastUtils.showShort("获取验证码失败");
                                //重新加载验证码
                                reloadImageCode(AccountRegisterActivity.this);
                            } else if (response.isOk()) {
                                // Stores the code returned by the server. The register button
                                // overwrites this field from the input before sending.
                                verificationCode = response.getVerificationCode();
                                //开启定时器
                                startCountdownOn(AccountRegisterActivity.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        //在主线程中更新UI
                                        ToastUtils.postRunnable(new Runnable() {
                                            @Override
                                            public void run() {
                                                //累加定时器的运行
                                                incrementCount(AccountRegisterActivity.this);
                                                // Trace: count starts at 0. The first tick makes it
                                                // 1 and shows 59 seconds; tick 60 shows 0 seconds;
                                                // tick 61 makes it 61, which passes 60. The button
                                                // and phone input are then restored, the count is
                                                // reset and the Timer is cancelled, so the countdown
                                                // lasts about 61 seconds.
                                                if (getCount(AccountRegisterActivity.this) > 60) {
                                                    //定时器运行了60秒了，定时器停止运行
                                                    setCount(AccountRegisterActivity.this, 0);
                                                    //控件状态更新
                                                    getSendCodeView(AccountRegisterActivity.this).setText("发送验证码");
                                                    getSendCodeView(AccountRegisterActivity.this).setBackgroundResource(R.mipmap.validation_bg);
                                                    getSendCodeView(AccountRegisterActivity.this).setClickable(true);
                                                    //输入框恢复可编辑状态
                                                    getPhoneInput(AccountRegisterActivity.this).setEnabled(true);
                                                    //关闭定时器
                                                    cancelTimer(AccountRegisterActivity.this);
                                                } else {
                                                    //定时器继续运行
                                                    getSendCodeView(AccountRegisterActivity.this).setText("重新发送(" + (60 - getCount(AccountRegisterActivity.this)) + "秒)");
                                                    getSendCodeView(AccountRegisterActivity.this).setBackgroundResource(R.drawable.bg_login_btn_unselect);
                                                    getSendCodeView(AccountRegisterActivity.this).setClickable(false);
                                                    //输入框变成不可编辑状态
                                                    getPhoneInput(AccountRegisterActivity.this).setEnabled(false);
                                                }
                                            }
                                        });
                                    }
                                });
                            } else {
                                // A rejected request also reloads the picture code, giving the
                                // next attempt a fresh image and uuid. A network failure in
                                // onFailure keeps the current ones.
                                ToastUtils.showShort(response.getInfo());
                                //重新加载验证码
                                reloadImageCode(AccountRegisterActivity.this);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            delayHideDialogAfterSmsError(AccountRegisterActivity.this);
                            if (ActivityUtil.isActivityUnusable(AccountRegisterActivity.this)) {
                                return;
                            }
                            ToastUtils.showShort("获取验证码失败");
                        }
                    });
        }
    }

    /**
     * 免责条款
     **/
    public void showAgreementDialog() {
        final String agreementDetailText = "";
        // The dialog is stored in the field, so the listeners dismiss it through getDialog rather
        // than through the Dialog passed to them.
        dialog = DialogHelper.createAgreementDialog(this, "", "", agreementDetailText, new DialogHelper.AgreementListener() {

            @Override
            public void onReject(Dialog dialog) {
                // Rejecting writes false under USER_AGREEMENT_KEY and opens the refusal screen.
                // The in-memory isUserAgreement flag is left as it is.
                SpHelper.getInstance().putBoolean(USER_AGREEMENT_KEY, false);
                UserAgreementRefuseActivity.start((Context) AccountRegisterActivity.this);
                DialogHelper.dismissDialog(getDialog(AccountRegisterActivity.this));
            }

            @Override
            public void onAgree(Dialog dialog) {
                // Agreeing sets the flag and updates the checkbox image. The register button's
                // last check reads this flag.
                isUserAgreement = true;
                setUserAgreement(isUserAgreement(AccountRegisterActivity.this));
                DialogHelper.dismissDialog(getDialog(AccountRegisterActivity.this));
            }
        });
        DialogHelper.showDialog(dialog);
    }

    private void setUserAgreement(boolean userAgreement) {
        // Only changes the checkbox image; the isUserAgreement field is set separately by the
        // callers.
        if (userAgreement) {
            userAgreementCheck.setImageResource(R.mipmap.ic_login_checked);
        } else {
            userAgreementCheck.setImageResource(R.mipmap.ic_login_unchecked);
        }
    }

    public static int setCount(AccountRegisterActivity accountRegisterActivity, int count) {
        accountRegisterActivity.count = count;
        return count;
    }

    public static void startCountdownOn(AccountRegisterActivity accountRegisterActivity, Runnable callback) {
        accountRegisterActivity.scheduleCountdown(callback);
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. Activity callers keep the current task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The extra key must match the one read in loadPhoneFromIntent. A null phone becomes an
        // empty field there.
        intent.putExtra("phoneNumber", phone);
        context.startActivity(intent);
    }
}

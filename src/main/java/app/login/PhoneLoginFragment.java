/*
 * Drives a phone-number sign-in screen that pairs a server-issued image challenge with an SMS
 * code. Each time the fragment becomes visible, or the picture is tapped, a new image challenge is
 * fetched and its uuid is kept. Sending the SMS code requires the typed image answer plus that
 * uuid, and on success a one-second Timer runs a 60-step countdown that locks the send button and
 * the phone field. The login button validates the phone, code and agreement checkbox before
 * handing off to LoginManager, which opens the home screen on success. Text watchers keep the
 * phoneNumber, verificationCode and imageCode fields in step with the inputs, and the request
 * methods read those fields.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.login.activity.AccountRegisterActivity;
import com.valtatra.sipps.business.login.activity.ForgetPasswordActivity;
import com.valtatra.sipps.business.login.model.SendVerificationImgModel;
import com.valtatra.sipps.business.login.model.SendVerificationModel;
import com.valtatra.sipps.business.login.model.SendVerificationRequestModel;

import account.AccountManager;
import app.fragment.BaseLazyFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.FormatUtil;
import app.util2.ToastUtils;
import app.util2.UiUtil;
import net.ellazo.LoginApi;
import app.util2.BitmapUtil;
import user.session.LoginManager;
import callback.LoginCallback;
import user.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps form state in plain fields that the text watchers update on every keystroke, so the click
 * handlers and request methods read these fields instead of querying the EditTexts.
 */
public class PhoneLoginFragment extends BaseLazyFragment {

    /**
     * Length of the resend lock in countdown ticks; one tick fires per second, so this is also the
     * number of seconds.
     */
    public static final int COUNTDOWN_SECONDS = 60;
    public TextView btnVerificationCode;//获取验证码 按钮
    public TextView btnRegister;//注册 按钮
    public TextView tvForgetPassword;//忘记密码 按钮
    public TextView btnLogin;//登录 按钮
    public CheckBox userAgreement;//用户协议 复选框
    public EditText etPhoneNumber;//输入手机号 编辑框
    public EditText etVerificationCode;//验证码 编辑框
    public EditText etImageCode;//图形验证码编辑框
    public ImageView imgVerification;//验证图片
    /**
     * Starts empty rather than null, so the isEmpty check in the send-code click handler cannot
     * throw before the user types.
     */
    public String verificationCode = "";//编辑框-验证码 内容
    public String imageCode = "";//编辑框-图形验证码 内容
    /**
     * Set only from a successful image-challenge response and sent back with the typed image
     * answer, so the server can match the answer to the picture it issued.
     */
    public String uuid = "";//图型验证码uuid
    /**
     * The Timer, its task and the tick count form the resend countdown; a cancelled Timer or
     * TimerTask cannot be reused, so both are nulled and rebuilt for each run.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    public int countdown;
    /**
     * Null until the user types, unless set before the view is built, in which case initView
     * copies it into the phone field.
     */
    public String phoneNumber;
    public TextView llUserAgreement;
    public LinearLayout phoneParent;
    public RelativeLayout verificationParent;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_login;
    }
    /**
     * Holds whichever agreement or privacy dialog was opened last, so it can be dismissed when the
     * view is destroyed.
     */
    public Dialog dialog = null;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelCountdown();
        countdown = 0;
        if(dialog!=null){
            DialogHelper.dismissDialog(dialog);
            dialog = null;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestImageCode();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        userAgreement = (CheckBox) view.findViewById(R.id.user_agreement);//用户协议
        etPhoneNumber = (EditText) view.findViewById(R.id.et_input_phone_number);//输入手机号 编辑框
        etVerificationCode = (EditText) view.findViewById(R.id.et_input_verification_code);//验证码 编辑框
        etImageCode = (EditText) view.findViewById(R.id.et_input_verification_image_code);//图形验证码编辑框
        phoneParent = (LinearLayout) view.findViewById(R.id.phone_parent);
        verificationParent = (RelativeLayout) view.findViewById(R.id.verification_parent);
        btnRegister = (TextView) view.findViewById(R.id.btn_register);//注册 按钮
        tvForgetPassword = (TextView) view.findViewById(R.id.tv_forget_password);//忘记密码 按钮
        btnVerificationCode = (TextView) view.findViewById(R.id.btn_verification_code);//获取验证码 按钮
        btnLogin = (TextView) view.findViewById(R.id.btn_login);//登录 按钮
        llUserAgreement = (TextView) view.findViewById(R.id.ll_user_agreement);//用户协议
        imgVerification = (ImageView) view.findViewById(R.id.img_verification);//验证图片
        // Restores a phone number that was set before the view existed and puts the cursor after
        // its last character.
        etPhoneNumber.setText(phoneNumber);
        if (phoneNumber != null) {
            etPhoneNumber.setSelection(phoneNumber.length());
        }
        // Tapping the picture fetches a new challenge and replaces the stored uuid.
        imgVerification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestImageCode();
            }
        });
        //编辑框-手机号 焦点变化监听
        etPhoneNumber.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    phoneParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //编辑框-验证码 焦点变化监听
        etVerificationCode.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    verificationParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    verificationParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //编辑框-图形验证码 焦点变化监听
        etImageCode.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etImageCode.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    etImageCode.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //编辑框-手机号 内容监听
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so phoneNumber always matches the field text.
                phoneNumber = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the send-code button only at exactly 11 characters, for example 10 or 12
                // digits leave it unclickable, but full format checking waits until login.
                if (s.length() == 11) {
                    //手机号满11位
                    btnVerificationCode.setBackgroundResource(R.mipmap.validation_bg);
                    btnVerificationCode.setClickable(true);
                } else {
                    btnVerificationCode.setBackgroundResource(R.drawable.bg_login_btn_unselect);
                    btnVerificationCode.setClickable(false);
                }
            }
        });
        //编辑框-验证码监听
        etVerificationCode.addTextChangedListener(new TextWatcher() {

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

        //图形验证码
        etImageCode.addTextChangedListener(new TextWatcher() {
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

        //验证码
        btnVerificationCode.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Drops repeated taps that UiUtil judges too close together, so duplicate SMS
                // requests are not sent.
                if (!UiUtil.isShortClickAllowed()) {
                    return;
                }
                // The image answer is required because the send request carries it together with
                // the stored uuid.
                if (imageCode.isEmpty()) {
                    ToastUtils.showShort("请输入图形验证码");
                    return;
                }

                sendVerificationCode();
            }
        });
        //注册
        btnRegister.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegister();
            }
        });
        //忘记密码
        tvForgetPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgetPassword();
            }
        });
        //登录
        btnLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first failure shows its toast and stops, so a user
                // sees one problem at a time.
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
                if(!userAgreement.isChecked()){
                    ToastUtils.showShort("请阅读并同意用户协议及隐私政策");
                    return;
                }
                // The phone is saved through AccountManager before the login request, whatever its
                // result.
                AccountManager.getInstance().savePhone(phoneNumber);
                login();
            }
        });

        // Starts disabled because the phone field is empty until the length watcher enables the
        // button.
        btnVerificationCode.setClickable(false);//初始化获取验证 按钮不能点击
        // Spans use character offsets in the trimmed label text, so changing that string resource
        // can shift which words the links cover.
        SpannableString sp = new SpannableString(llUserAgreement.getText().toString().trim());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#369ceb"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#369ceb"));
        // Colors the half-open ranges [2, 8) and [9, 15); the clickable spans below use the same
        // ranges so color and tap area match.
        sp.setSpan(colorSpan, 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(colorSpan1, 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The first range opens the user agreement dialog and the second opens the privacy policy
        // dialog.
        sp.setSpan(clickSpan, 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(privacySpan, 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        llUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        llUserAgreement.setText(sp);
    }

    private void openForgetPassword() {
        ForgetPasswordActivity.launch(getActivity(), "");
    }

    /**
     * Sends the phone, the image answer and its uuid under the "login" send type, then starts the
     * resend countdown only if the server reports success.
     */
    private void sendVerificationCode() {
        showLoading("正在请求中");
        LoginApi loginApi = ServiceProvider.getService(LoginApi.class);
        SendVerificationRequestModel sendVerificationRequestModel = new SendVerificationRequestModel();
        sendVerificationRequestModel.setPhoneNumber(phoneNumber);
        sendVerificationRequestModel.setSendType("login");
        sendVerificationRequestModel.setCode(imageCode);
         // The uuid must come from the same image response the user answered, otherwise the server
         // cannot match the code.
         sendVerificationRequestModel.setUuid(uuid);

        loginApi.sendVerificationCode(sendVerificationRequestModel).enqueue(new ResponseCallback<SendVerificationModel>() {
            @Override
            public void onSuccess(SendVerificationModel data) {
                dismissLoading();

                // Returns early when the host activity can no longer be used, so no views are
                // touched after the screen has gone.
                if (ActivityUtil.isActivityUnusable(getActivity())) {
                    return;
                }
                if (data == null) {
                    ToastUtils.showShort("获取验证码失败");
                    requestImageCode();
                    return;
                }
                // On a null or rejected response a fresh image challenge is requested, so the user
                // can retry with a new picture and uuid.
                if (!data.isOk()) {
                    ToastUtils.showShort(data.getInfo());
                    requestImageCode();
                    return;
                }

                // The Runnable fires on the Timer's own background thread once per second, so it
                // posts each view update through ToastUtils instead of changing views directly.
                startCountdown(new Runnable() {

                    @Override
                    public void run() {

                        ToastUtils.postRunnable(new Runnable() {

                            @Override
                            public void run() {
                                // From zero, the first tick makes countdown 1 and shows 60 - 1 =
                                // 59 seconds; the 60th tick shows 0, and the 61st passes the limit
                                // and unlocks.
                                countdown++;
                                // Unlocking resets the count, restores the send button and phone
                                // field, and stops the Timer.
                                if (countdown > COUNTDOWN_SECONDS) {
                                    countdown = 0;
                                    btnVerificationCode.setText("发送验证码");
                                    btnVerificationCode.setBackgroundResource(R.mipmap.validation_bg);
                                    btnVerificationCode.setClickable(true);
                                    etPhoneNumber.setEnabled(true);
                                    cancelCountdown();
                                } else {
                                    // While counting, the phone field stays disabled so the number
                                    // cannot change while a code is outstanding.
                                    btnVerificationCode.setText("重新发送(" + (COUNTDOWN_SECONDS - countdown) + "秒)");
                                    btnVerificationCode.setBackgroundResource(R.drawable.bg_login_btn_unselect);
                                    btnVerificationCode.setClickable(false);
                                    etPhoneNumber.setEnabled(false);
                                }
                            }
                        });
                    }
                });


            }

            @Override
            public void onFailure(String errMsg) {
                dismissLoading();
                if (ActivityUtil.isActivityUnusable(getActivity())) {
                    return;
                }
                ToastUtils.showShort("获取验证码失败");
            }
        });

    }

    /**
     * Fetches a new image challenge, stores its uuid and shows the Base64 image decoded by
     * BitmapUtil.
     */
    private void requestImageCode() {
        showLoading("正在请求中...");
        ServiceProvider.getService(LoginApi.class).getVerificationImage().enqueue(new ResponseCallback<SendVerificationImgModel>() {
            @Override
            public void onSuccess(SendVerificationImgModel data) {
                dismissLoading();
                if (ActivityUtil.isActivityUnusable(getActivity())) {
                    return;
                }
                if (data == null) {
                    ToastUtils.showShort("获取图形验证码失败");
                    return;
                }
                // A response with an empty uuid is ignored, so the earlier uuid and picture stay
                // in place.
                if(data.getUuid().isEmpty()||"".equals(data.getUuid())){
                    return;
                }
                // The uuid is stored before the image is shown, so the stored uuid belongs to the
                // picture on screen.
                uuid = data.getUuid();
                imgVerification.setImageBitmap(BitmapUtil.decodeBase64( data.getImg()));
            }

            @Override
            public void onFailure(String errMsg) {
                dismissLoading();
                if (ActivityUtil.isActivityUnusable(getActivity())) {
                    return;
                }
                ToastUtils.showShort("获取验证码失败");
            }
        });
    }

    /**
     * Logs in with the phone number and SMS code through LoginManager; the third argument is
     * passed as null.
     */
    private void login() {
        showLoading("正在登录中...");
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.login(phoneNumber, verificationCode, null, new LoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                dismissLoading();
                // Starts the home screen at once and finishes the host activity 500 ms later, so
                // the two screens change without a blank gap.
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 500L);
                HomeActivity.start((Context) getActivity());
            }

            @Override
            public void onFailure(String errMsg) {
                dismissLoading();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    private void openRegister() {
        AccountRegisterActivity.start(getActivity(), "");
    }


    /**
     * Each call first cancels any running countdown, so at most one Timer ticks; after that both
     * fields are null and the checks always build new ones.
     */
    private void startCountdown(final Runnable action) {
        cancelCountdown();
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }

        if (countdownTask == null) {
            countdownTask = new TimerTask() {

                @Override
                public void run() {
                    if (action != null) {
                        action.run();
                    }

                }
            };
        }

        // First tick after one second, then one every second, which is why each tick counts as one
        // second.
        countdownTimer.schedule(countdownTask, 1000L, 1000L);
    }

    /**
     * Timer.cancel ends the Timer's thread and makes it unusable, so both references are cleared
     * for startCountdown to recreate.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }
    public void showUserAgreement() {

        // The dialog is stored in the field so onDestroyView can dismiss it; both agree and reject
        // just close it.
        dialog = DialogHelper.createLookmentDialog(getActivity(), "", "", "", new DialogHelper.AgreementListener() {
            @Override
            public void onReject(Dialog dialog) {
                // Dismisses the field rather than the callback's parameter; if the other dialog
                // was opened since, the field points to that one.
                DialogHelper.dismissDialog(PhoneLoginFragment.this.dialog);
            }

            @Override
            public void onAgree(Dialog dialog) {
                DialogHelper.dismissDialog(PhoneLoginFragment.this.dialog);
            }
        });
        //显示对话框
        DialogHelper.showDialog(dialog);
    }

    /**
     * 隐私政策对话框
     */
    public void showPrivacyPolicy() {

        // Shares the same dialog field as the user agreement, so opening one replaces the
        // reference to the other.
        dialog = DialogHelper.createPrivacyDialog(getActivity(), "", "", "", new DialogHelper.AgreementListener() {
            @Override
            public void onReject(Dialog dialog) {
                DialogHelper.dismissDialog(PhoneLoginFragment.this.dialog);

            }

            @Override
            public void onAgree(Dialog dialog) {
                DialogHelper.dismissDialog(PhoneLoginFragment.this.dialog);
            }
        });
        //显示对话框
        DialogHelper.showDialog(dialog);
    }
}

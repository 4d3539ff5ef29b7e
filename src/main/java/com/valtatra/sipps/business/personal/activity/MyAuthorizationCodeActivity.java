/*
 * Lets the user set or change a six-digit authorization code after proving ownership of the
 * logged-in phone number. On open it loads a graphic captcha; the uuid from that load and the text
 * typed under the image go into the SMS code request, and a successful request starts a 60-second
 * resend countdown on the send button. The Complete button checks the SMS code, the old code (only
 * when themeHelper.getExistAuthorize() is 1), and the new and confirmation codes, then posts them
 * through HouseApi.updateAuthCode and closes the screen on success. Text watchers keep imageCode
 * and verificationCode current, and startCountdown, cancelCountdown and onDestroy share one
 * Timer/TimerTask pair.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.ToastUtils;
import app.util2.UiUtil;
import api.HouseApi;
import result.BaseResult;
import net.ellazo.LoginApi;
import app.util2.BitmapUtil;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.login.model.SendVerificationImgModel;
import com.valtatra.sipps.business.login.model.SendVerificationModel;
import com.valtatra.sipps.business.login.model.SendVerificationRequestModel;
import com.valtatra.sipps.business.personal.model.request.UpdateAuzCodeRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p/>
 * 修改授权码
 */
public class MyAuthorizationCodeActivity extends BaseTitleActivity {
    public EditText verificationCodeInput;
    public EditText oldCodeInput;
    public EditText newCodeInput;
    public EditText confirmCodeInput;
    public TextView phoneNumberText;
    //登录手机号码
    public String phoneNumber = "";
    //手机验证码
    public String verificationCode = "";
    //原授权码
    public String oldCode;
    public String remark;
    //新授权码
    public String newCode;
    //确认授权码
    public String confirmCode;
    public Button sendCodeButton;
    //布局
    public LinearLayout mycodeYStateParent, mycodeNewStateParent,mycodeConfirmStateParent;
    public LinearLayout codeStateParent;
    //完成
    public Button completeButton;
    //备注
    public EditText remarkInput;
    //验证码倒计时
    public Timer countdownTimer;
    public TimerTask countdownTask;
    /**
     * Seconds elapsed in the current countdown: it starts at 0, goes up by one per tick and is set
     * back to 0 once it passes COUNTDOWN_SECONDS.
     */
    public int countdownSeconds;
    public static final int COUNTDOWN_SECONDS = 60;
    public LinearLayout zxInvalidationStateParent;
    public LinearLayout zxWhyStateParent;
    //图形验证码图片
    public ImageView imgVerification;
    //图形验证码
    public EditText etImageCodeInput;
    //编辑框验证码
    public String imageCode = "";
    //验证码图片id
    public String uuid = "";

    /**
     * readPhoneFromIntent runs before initViews, so the number read from the Intent is replaced by
     * the themeHelper value that initViews assigns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("修改授权码");
        readPhoneFromIntent();
        initViews();
    }

    /**
     * Returns the layout that holds every view id that initViews looks up.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_authorization_code;
    }

    /**
     * 读取手机号码
     */
    private void readPhoneFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        // getStringExtra gives null when the extra is absent, and an empty string keeps later
        // string calls on phoneNumber from failing.
        if (phoneNumber == null) {
            phoneNumber = "";
        }
    }

    /**
     * 初始化绑定view以及设置监听器
     */
    private void initViews() {
        phoneNumberText = findViewById(R.id.et_input_phone_number);
        verificationCodeInput = findViewById(R.id.et_input_verification_code);
        zxInvalidationStateParent = findViewById(R.id.zx_invalidation_state_parent);
        sendCodeButton = findViewById(R.id.btn_verification_code);
        oldCodeInput = findViewById(R.id.et_input_ycode);
        mycodeYStateParent = findViewById(R.id.mycode_y_state_parent);
        newCodeInput = findViewById(R.id.et_input_new_code);
        mycodeNewStateParent = findViewById(R.id.mycode_new_state_parent);
        confirmCodeInput = findViewById(R.id.et_input_confirm_code);
        mycodeConfirmStateParent = findViewById(R.id.mycode_confirm_state_parent);
        remarkInput = findViewById(R.id.et_input_remark);
        zxWhyStateParent = findViewById(R.id.zx_why_state_parent);
        etImageCodeInput = findViewById(R.id.et_input_verification_image_code);
        imgVerification = findViewById(R.id.img_verification);
        completeButton = findViewById(R.id.btn_complete);
        // From here on, both the masked text on screen and the phone number sent in both requests
        // come from themeHelper, not from the Intent.
        phoneNumber = themeHelper.getPhoneNumber();
        // Masks the middle four digits of an 11-digit number, e.g. 13812345678 becomes
        // 138****5678; substring(7, 11) needs at least 11 characters.
        phoneNumberText.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
        // A value of 1 means the account already has a code, so the old-code row is shown and
        // later required; any other value hides the row and the new-code field asks for a first
        // code.
        if (themeHelper.getExistAuthorize() != 1) {
            mycodeYStateParent.setVisibility(View.GONE);
            newCodeInput.setHint("请输入授权码");
        } else {
            mycodeYStateParent.setVisibility(View.VISIBLE);
            newCodeInput.setHint("请输入新授权码");
        }
        // Loads the first captcha image at once, because sendVerificationCode sends the uuid that
        // only this load sets.
        loadImageCode();
        // Tapping the image asks for a new one, which replaces both the picture and the uuid.
        imgVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImageCode();
            }
        });
        etImageCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etImageCodeInput.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    etImageCodeInput.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        // 原授权码焦点监听器
        oldCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mycodeYStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    mycodeYStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        // 新授权码焦点监听器
        newCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mycodeNewStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    mycodeNewStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        // 确认授权码焦点监听器
        confirmCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mycodeConfirmStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    mycodeConfirmStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        // 备注Edit的焦点监听器
        remarkInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    zxWhyStateParent.setBackgroundResource(R.drawable.bg_chexiao_no_focus_edit);
                } else {
                    zxWhyStateParent.setBackgroundResource(R.drawable.bg_chexiao_edit);
                }
            }
        });
        // 验证码Edit的焦点监听器
        verificationCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    zxInvalidationStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    zxInvalidationStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        //图形验证码输入框监听
        etImageCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Copies every change into imageCode, so sendVerificationCode sends whatever is in the
            // image-code box at tap time without reading the view.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imageCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //验证码输入框监听
        verificationCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps verificationCode in step with the box; the Complete handler reads the view
            // again and trims the result before checking it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificationCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //发送验证码
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come too soon after the last one, so a double tap does not send
                // two SMS requests.
                if (!UiUtil.isShortClickAllowed()) {
                    return;
                }
                sendVerificationCode();
            }
        });
        //完成
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order and stop at the first failure with a toast: SMS code,
                // old code, new code, confirmation, then whether the new code and the confirmation
                // match.
                verificationCode = verificationCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // When the account has no code yet, oldCode is not read here, so the request
                // carries whatever it held before, which is null on first use.
                if (themeHelper.getExistAuthorize() == 1) {
                    oldCode = oldCodeInput.getText().toString();
                    if (TextUtils.isEmpty(oldCode)) {
                        ToastUtils.showShort("请输入原授权码");
                        return;
                    }
                    // Only the length is checked, so "12345" is rejected but six characters of any
                    // kind pass; the old and new codes are not trimmed, unlike the SMS code.
                    if (oldCode.length() != 6) {
                        ToastUtils.showShort("授权码为6位数字");
                        return;
                    }
                }
                newCode = newCodeInput.getText().toString();
                if (TextUtils.isEmpty(newCode)) {
                    ToastUtils.showShort("请输入新授权码");
                    return;
                }
                if (newCode.length() != 6) {
                    ToastUtils.showShort("授权码为6位数字");
                    return;
                }
                confirmCode = confirmCodeInput.getText().toString();
                if (TextUtils.isEmpty(confirmCode)) {
                    ToastUtils.showShort("请确认授权码");
                    return;
                }
                if (confirmCode.length() != 6) {
                    ToastUtils.showShort("授权码为6位数字");
                    return;
                }
                // This check comes after both length checks, so a mismatch toast only appears for
                // two six-character codes that differ.
                if(!newCode.equals(confirmCode)){
                    ToastUtils.showShort("请确认两次输入的授权码一致");
                    return;
                }
                updateAuthorizationCode();
            }
        });

    }

    /**
     * 取消验证码倒计时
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

    /**
     * 网络访问
     */
    private void updateAuthorizationCode() {
        // The dialog is dismissed in both callbacks, so it closes whether the call succeeds or
        // fails.
        showLoadingDialog("正在加载中...");
        UpdateAuzCodeRequestModel requestModel = new UpdateAuzCodeRequestModel();
        requestModel.setPhoneNumber(phoneNumber);
        requestModel.setVerificationCode(verificationCode);
        // The remark and the confirmation code are not sent; the confirmation only serves the
        // match check before this call.
        requestModel.setOldCode(oldCode);
        requestModel.setNewCode(newCode);
        ServiceProvider.getService(HouseApi.class).updateAuthCode(requestModel)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        scheduleDismissDialog();
                        if (response == null) {
                            ToastUtils.showShort("修改授权码失败！");
                            return;
                        }
                        // A response that is not OK shows the server's own message and keeps the
                        // screen open so the user can correct the input.
                        if(!response.isOk()){
                            ToastUtils.showShort(response.getInfo());
                            return;
                        }
                        // On success the server message is shown and finish() closes the screen.
                        ToastUtils.showShort(response.getInfo());
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        scheduleDismissDialog();
                        ToastUtils.showShort("修改授权码失败");
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        showLoading();
        LoginApi loginApi = ServiceProvider.getService(LoginApi.class);
        SendVerificationRequestModel requestModel = new SendVerificationRequestModel();
        requestModel.setPhoneNumber(phoneNumber);
        // "editCode" is the send type for this screen's SMS request, and code plus uuid pair the
        // typed captcha text with the image it was read from.
        requestModel.setSendType("editCode");
        requestModel.setCode(imageCode);
        requestModel.setUuid(uuid);
        loginApi.sendVerificationCode(requestModel).enqueue(new ResponseCallback<SendVerificationModel>() {
            @Override
            public void onFailure(String msg) {
                scheduleDismissDialog();
                if (ActivityUtil.isActivityUnusable(MyAuthorizationCodeActivity.this)) {
                    return;
                }
                ToastUtils.showShort("获取验证码失败");
            }

            @Override
            public void onSuccess(SendVerificationModel response) {
                scheduleDismissDialog();
                // While the screen is open, every path that does not start the countdown fetches a
                // new image, replacing both the picture and the uuid.
                if (ActivityUtil.isActivityUnusable(MyAuthorizationCodeActivity.this)) {
                    return;
                }
                if (response == null) {
                    ToastUtils.showShort("获取验证码失败");
                    loadImageCode();
                    return;
                }
                if (!response.isOk()) {
                    ToastUtils.showShort(response.getInfo());
                    loadImageCode();
                    return;
                }
                // This path only runs for an OK response, so a failed send leaves the button as it
                // was and the user can try again with a new image.
                startCountdown(new Runnable() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread, so the button update is
                        // handed to ToastUtils.postRunnable instead of being run directly.
                        ToastUtils.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                countdownSeconds++;
                                // With a start of 0, the first tick shows "重新发送(59)秒", the 60th
                                // shows 0, and the 61st is the first with countdownSeconds above
                                // 60, so it resets the counter, restores the label, makes the
                                // button clickable again and stops the timer.
                                if (countdownSeconds > COUNTDOWN_SECONDS) {
                                    countdownSeconds = 0;
                                    sendCodeButton.setText("发送验证码");
                                    sendCodeButton.setClickable(true);
                                    cancelCountdown();
                                } else {
                                    sendCodeButton.setText("重新发送(" + (COUNTDOWN_SECONDS - countdownSeconds) + ")秒");
                                    sendCodeButton.setClickable(false);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 获取图形验证码
     */
    private void loadImageCode() {
        // Called on open, on image tap and after each failed SMS send, and each call shows its own
        // loading dialog until the reply arrives.
        showLoadingDialog("正在请求中...");
        ServiceProvider.getService(LoginApi.class)
                .getVerificationImage()
                .enqueue(new ResponseCallback<SendVerificationImgModel>() {

                    @Override
                    public void onFailure(String msg) {
                        scheduleDismissDialog();
                        if (ActivityUtil.isActivityUnusable(MyAuthorizationCodeActivity.this)) {
                            return;
                        }
                        ToastUtils.showShort("获取验证码失败");
                    }

                    @Override
                    public void onSuccess(SendVerificationImgModel response) {
                        scheduleDismissDialog();
                        if (ActivityUtil.isActivityUnusable(MyAuthorizationCodeActivity.this)) {
                            return;
                        }
                        if (response == null) {
                            ToastUtils.showShort("获取图形验证码失败");
                            return;
                        } else {
                            // The uuid and the bitmap are replaced only together and only when the
                            // uuid is not empty, so the stored uuid always belongs to the image on
                            // screen.
                            if (!response.getUuid().isEmpty() && !"".equals(response.getUuid())) {
                                uuid = response.getUuid();
                                // The img field is Base64 text that BitmapUtil turns into the
                                // bitmap shown in the captcha view.
                                Bitmap bitmap = BitmapUtil.decodeBase64(response.getImg());
                                imgVerification.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android requires it
     * to start an activity from such a context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyAuthorizationCodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Cancels before super.onDestroy so no further ticks reach sendCodeButton after the screen
        // is gone.
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * Called only after a successful SMS send, and the tickAction passed in updates the button
     * once per tick.
     */
    private void startCountdown(final Runnable tickAction) {
        // A cancelled Timer can no longer schedule work and a TimerTask can only be scheduled
        // once, so both are cleared here and the null checks below always create new ones.
        cancelCountdown();
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    if (tickAction != null) {
                        tickAction.run();
                    }
                }
            };
        }
        // The first tick comes one second after the start, then one every second, which is why the
        // label counts down from 59.
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

}

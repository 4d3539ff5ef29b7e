/*
 * Runs the phone-and-password login screen. The phone number is prefilled from the launching
 * intent, or else from the saved phone, and both fields are copied into plain fields on every
 * edit. The login button checks them and the agreement checkbox, saves the credentials, then sends
 * the request with the password AES-encrypted. On success it starts the home screen and finishes
 * the host activity 500 ms later. Two clickable ranges in the agreement text open the agreement
 * and privacy dialogs.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.login.activity.AccountRegisterActivity;
import com.valtatra.sipps.business.login.activity.ForgetPasswordActivity;

import account.AccountManager;
import app.fragment.BaseLazyFragment;
import app.util2.ActivityUtil;
import app.util2.AesUtil;
import app.util2.DialogHelper;
import app.util2.FormatUtil;
import app.util2.ToastUtils;
import callback.LoginCallback;
import user.UserInfo;
import user.session.LoginManager;

public class LoginFragment extends BaseLazyFragment {

	/**
	 * Set by readPhoneNumber before the views are bound, then replaced on each edit by the text
	 * watcher. The login click reads this field, not the EditText.
	 */
	public String phoneNumber;
	/**
	 * Stays null until the first edit; TextUtils.isEmpty treats null as empty, so an untouched
	 * field fails validation.
	 */
	public String password;

	public LinearLayout phoneParent;
	public LinearLayout passwordParent;

	public EditText phoneInput;
	public EditText passwordInput;

	public TextView forgetPasswordView;
	public TextView loginButton;
	public TextView registerButton;

	public TextView agreementText;
	public CheckBox agreementCheckBox;
	/**
	 * Holds only the most recently opened agreement or privacy dialog, so onDestroyView can
	 * dismiss it; opening a second dialog replaces the reference.
	 */
	public Dialog dialog = null;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_account_login;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		// Must run before setText and setSelection below, because it fills phoneNumber.
		readPhoneNumber();

		agreementCheckBox = view.findViewById(R.id.user_agreement);
		phoneParent = view.findViewById(R.id.user_parent);
		passwordParent = view.findViewById(R.id.pass_parent);

		phoneInput = view.findViewById(R.id.et_input_phone_number);
		passwordInput = view.findViewById(R.id.et_input_password);

		forgetPasswordView = view.findViewById(R.id.tv_forget_password);
		loginButton = view.findViewById(R.id.btn_login);
		registerButton = view.findViewById(R.id.btn_register);
		agreementText = view.findViewById(R.id.ll_user_agreement);

		// Focus swaps the background of the surrounding container, not of the EditText itself.
		phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					phoneParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
				} else {
					phoneParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
				}
			}
		});
		passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					passwordParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
				} else {
					passwordParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
				}
			}
		});

		// The watcher is attached after this call, so the prefilled value is not reported through
		// onTextChanged; the field already holds the same value.
		phoneInput.setText(phoneNumber);
		// Puts the cursor after the last character, e.g. at index 11 for an 11-digit number.
		phoneInput.setSelection(phoneNumber.length());

		phoneInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				phoneNumber = charSequence.toString();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		passwordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				password = charSequence.toString();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		forgetPasswordView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openForgetPassword();
			}
		});

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in a fixed order: empty phone, phone format, empty password,
				// agreement. The first failure shows a toast and stops the click.
				if (TextUtils.isEmpty(phoneNumber)) {
					ToastUtils.showShort("手机号不能为空");
					return;
				}

				if (!FormatUtil.isPhoneNumber(phoneNumber)) {
					ToastUtils.showShort("请输入正确的手机号");
					return;
				}

				if (TextUtils.isEmpty(password)) {
					ToastUtils.showShort("密码不能为空");
					return;
				}
				if (!agreementCheckBox.isChecked()) {
					ToastUtils.showShort("请阅读并同意用户协议及隐私政策");
					return;
				}
				// The credentials are stored before the request is sent, so they stay saved even
				// if login then fails.
				AccountManager.getInstance().savePassword(password);
				AccountManager.getInstance().savePhone(phoneNumber);
				login();
			}
		});

		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openRegister();
			}
		});

		// The span offsets below index into this trimmed text, so it needs at least 15 characters
		// or setSpan throws.
		SpannableString spannableString = new SpannableString(agreementText.getText().toString().trim());

		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#369ceb"));
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#369ceb"));

		// The range [2,8) gets the agreement colour and link; [9,15) gets the privacy ones. The
		// clickable spans at the lines below reuse the same ranges.
		spannableString.setSpan(colorSpan, 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(colorSpan1, 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				showAgreementDialog();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Only removes the underline; the link colour comes from the ForegroundColorSpan
				// over the same range.
				ds.setUnderlineText(false);
			}
		};

		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				showPrivacyDialog();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		};

		spannableString.setSpan(clickableSpan1, 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(clickableSpan2, 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// Without LinkMovementMethod, taps never reach the ClickableSpans.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		agreementText.setText(spannableString);
	}

	public void showAgreementDialog() {
		// Both buttons only close the dialog. They dismiss through the dialog field rather than
		// the dialog1 argument.
		dialog = DialogHelper.createLookmentDialog(getActivity(), "", "", "", new DialogHelper.AgreementListener() {
			@Override
			public void onAgree(Dialog dialog1) {
				DialogHelper.dismissDialog(dialog);
			}

			@Override
			public void onReject(Dialog dialog1) {
				DialogHelper.dismissDialog(dialog);
			}
		});
		DialogHelper.showDialog(dialog);
	}


	public void showPrivacyDialog() {
		dialog = DialogHelper.createPrivacyDialog(getActivity(), "", "", "", new DialogHelper.AgreementListener() {
			@Override
			public void onAgree(Dialog dialog1) {
				DialogHelper.dismissDialog(dialog);
			}

			@Override
			public void onReject(Dialog dialog1) {
				DialogHelper.dismissDialog(dialog);
			}
		});
		DialogHelper.showDialog(dialog);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissing here keeps a dialog from outliving the destroyed view and leaking its window.
		if (dialog != null) {
			DialogHelper.dismissDialog(dialog);
			dialog = null;
		}
	}


	private void login() {
		showLoading("正在登录中...");
		// Only the password is encrypted; the phone number is sent as typed. Each callback checks
		// that the activity is still usable before touching the UI.
		LoginManager.getInstance().login(phoneNumber, AesUtil.encryptDefault(password), new LoginCallback() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				if (ActivityUtil.isActivityUnusable(getActivity())) {
					return;
				}
				dismissLoading();
				// 延迟500毫秒后关闭页面
				ToastUtils.postRunnableDelayed(new Runnable() {
					@Override
					public void run() {
						if (ActivityUtil.isActivityUnusable(getActivity())) {
							return;
						}
						getActivity().finish();
					}
				}, 500L);
				AccountManager.getInstance().putString("hasLogin", "hasLogin");
				HomeActivity.start((Context) getActivity());
			}

			@Override
			public void onFailure(String errorDesc) {
				if (ActivityUtil.isActivityUnusable(getActivity())) {
					return;
				}
				dismissLoading();
				ToastUtils.showShort(errorDesc);
			}
		});
	}

	private void openRegister() {
		AccountRegisterActivity.start(getActivity(), "");
	}

	private void openForgetPassword() {
		ForgetPasswordActivity.launch(getActivity(), "");
	}

	/**
	 * The intent extra "phoneNumber" takes precedence; the saved phone is used only when there is
	 * no intent or the extra is absent.
	 */
	private void readPhoneNumber() {
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			phoneNumber = intent.getStringExtra("phoneNumber");
		}

		// 没有传入手机号时使用已保存的手机号
		if (phoneNumber == null) {
			phoneNumber = LoginManager.getInstance().getSavedPhone();
		}
	}
}

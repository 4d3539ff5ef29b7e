/*
 * Shows the agreement text with two tappable, colored ranges that open the agreement and privacy
 * dialogs, plus agree and refuse buttons. Agreeing stores true under agreementKey in SpHelper,
 * sets RESULT_OK and finishes. Refusing asks ActivityStack to finish all activities and sets no
 * result. The dialog field holds the most recently opened dialog so onDestroy can dismiss it.
 * start decides whether a result can come back: only an Activity caller gets
 * startActivityForResult.
 */
package com.valtatra.sipps.business.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import storage.SpHelper;
import app.activity.ActivityStack;
import app.util2.DialogHelper;

public class UserAgreementActivity extends BaseTitleActivity {

    /**
     * Preference key that the agree button sets to true.
     */
    public static final String agreementKey = "user_agreement";

    public static final int REQUEST_TYPE_FIRST = 1;

    public static final int REQUEST_TYPE_SECOND = 2;

    public TextView agreementText;
    public Button agreeButton;
    public Button refuseButton;

    /**
     * Each show method overwrites this with its new dialog; onDestroy dismisses whatever it holds
     * last and then clears it.
     */
    public Dialog dialog = null;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_user_agreement;
    }

    private void setupViews() {
        agreementText = (TextView) findViewById(R.id.agreement_content);
        agreeButton = (Button) findViewById(R.id.btn_agree);
        refuseButton = (Button) findViewById(R.id.btn_refuse);
        // The span offsets below index this trimmed string, so they depend on the exact layout
        // text; setSpan throws IndexOutOfBoundsException if the trimmed text is shorter than 85
        // characters.
        SpannableString msp = new SpannableString(agreementText.getText().toString().trim());
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#369ceb"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#369ceb"));
        // Ranges are half-open: 72–78 covers characters 72 to 77 and 79–85 covers 79 to 84,
        // leaving character 78 uncolored between them.
        msp.setSpan(span1, 72, 78, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(span2, 79, 85, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Not calling super in updateDrawState skips the default link color and underline, so the
        // ForegroundColorSpan color on the same range stays visible.
        ClickableSpan span3 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showAgreementDialog();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span4 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showPrivacyDialog();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The clickable ranges match the colored ranges exactly, so the tap area is the colored
        // text.
        msp.setSpan(span3, 72, 78, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(span4, 79, 85, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(msp);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpHelper.getInstance().putBoolean(agreementKey, true);
                // The result reaches the caller only when start used startActivityForResult, that
                // is, when it was given an Activity.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishAll();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("用户协议与隐私政策");
        setupViews();
        Intent intent = getIntent();
        // The value is 0 when the extra is absent.
        requestType = intent.getIntExtra("requestType", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null){
            DialogHelper.dismissDialog(dialog);
            dialog = null;
        }
    }

    /**
     * Both callbacks only dismiss the dialog, so neither choice changes the stored agreement flag.
     */
    public void showAgreementDialog(){
        dialog = DialogHelper.createLookmentDialog(this, "", "", "", new DialogHelper.AgreementListener() {
            @Override
            public void onReject(Dialog dialog) {
                DialogHelper.dismissDialog(UserAgreementActivity.this.dialog);
            }

            @Override
            public void onAgree(Dialog dialog) {
                DialogHelper.dismissDialog(UserAgreementActivity.this.dialog);
            }
        });
        DialogHelper.showDialog(dialog);
    }

    public void showPrivacyDialog(){
        dialog = DialogHelper.createPrivacyDialog(this, "", "", "", new DialogHelper.AgreementListener() {
            @Override
            public void onReject(Dialog dialog) {
                DialogHelper.dismissDialog(UserAgreementActivity.this.dialog);
            }

            @Override
            public void onAgree(Dialog dialog) {
                DialogHelper.dismissDialog(UserAgreementActivity.this.dialog);
            }
        });
        DialogHelper.showDialog(dialog);
    }

    public int requestType;

    /**
     * From an Activity the screen is opened for a result with reyRequestCode. From any other
     * Context it needs FLAG_ACTIVITY_NEW_TASK, reyRequestCode is ignored, and no result returns.
     */
    public static void start(Context context, int reyRequestCode,int requestType) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra("requestType", requestType);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        ((Activity) context).startActivityForResult(intent, reyRequestCode);
    }

}

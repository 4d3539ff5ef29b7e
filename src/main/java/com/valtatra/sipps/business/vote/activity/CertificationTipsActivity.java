/*
 * Shows a certification screen whose button opens a dialog with three choices. Tapping a choice
 * highlights it, waits 300 ms, closes the dialog and runs the matching start method for owner,
 * non-owner or real-name certification; each of these shows a toast naming that certification. The
 * dialog is built once by createDialog and kept in the dialog field for later taps. Tab looks come
 * from setTabSelected, which builds a fresh rounded drawable in the theme yellow on every call.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.ToastUtils;
import app.util2.UiUtil;

public class CertificationTipsActivity extends BaseTitleActivity {
    public Button certifyButton;
    /**
     * Cached dialog, created on the first button tap and reused afterwards; it is null until then.
     */
    public Dialog dialog;

    private void startRealNameAuth() {
        ToastUtils.showShort("开始实名认证");

    }

    private Dialog createDialog() {
        // No dialog is built for an unusable activity, so the caller gets null.
        if (ActivityUtil.isActivityUnusable(this)) {
            return null;
        }

        // Uses a custom dialog style with no title bar and a transparent window, so only the
        // layout's own background shows.
        final Dialog tipsDialog = new Dialog(this, R.style.Dialog_Customer);
        tipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipsDialog.setContentView(R.layout.layout_vote_certification_tips_dialog);
        Window dialogWindow = tipsDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        final TextView tabOne = (TextView) tipsDialog.findViewById(R.id.tv_select_1);
        final TextView tabTwo = (TextView) tipsDialog.findViewById(R.id.tv_select_2);
        final TextView tabThree = (TextView) tipsDialog.findViewById(R.id.tv_select_3);
        ImageView closeIcon = (ImageView) tipsDialog.findViewById(R.id.iv_delete);

        // Every tab starts in the outlined, unselected look when the dialog is built.
        setTabSelected(tabOne, false);
        setTabSelected(tabTwo, false);
        setTabSelected(tabThree, false);

        // Each tab click highlights that tab and clears the other two. After 300 ms it closes the
        // dialog and starts that tab's flow, so the highlight is visible before the dialog
        // disappears.
        tabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(tabOne, true);
                setTabSelected(tabTwo, false);
                setTabSelected(tabThree, false);

                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.dismissDialog(tipsDialog);
                        startOwnerAuth();
                    }
                }, 300);
            }
        });

        tabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(tabOne, false);
                setTabSelected(tabTwo, true);
                setTabSelected(tabThree, false);

                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.dismissDialog(tipsDialog);
                        startNonOwnerAuth();
                    }
                }, 300);
            }
        });

        tabThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(tabOne, false);
                setTabSelected(tabTwo, false);
                setTabSelected(tabThree, true);

                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.dismissDialog(tipsDialog);
                        startRealNameAuth();
                    }
                }, 300);
            }
        });

        // The close icon only dismisses the dialog; no flow starts.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(tipsDialog);
            }
        });

        return tipsDialog;
    }

    private void initViews() {
        certifyButton = (Button) findViewById(R.id.btn_certification);
        certifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses any showing dialog first, then builds one on first use and shows the
                // cached instance.
                DialogHelper.dismissDialog(dialog);
                if (dialog == null) {
                    dialog = createDialog();
                }
                DialogHelper.showDialog(dialog);
            }
        });
    }

    private void startNonOwnerAuth() {
        ToastUtils.showShort("开始非业主认证");
    }

    private void startOwnerAuth() {
        ToastUtils.showShort("开始业主认证");
    }

    /**
     * Selected gives a solid yellow background with white text; unselected gives a yellow 2 dp
     * outline with yellow text.
     */
    private void setTabSelected(TextView tab, boolean selected) {
        if (selected) {
            tab.setBackground(createTabBackground(true));
            tab.setTextColor(0xFFFFFFFF);
        } else {
            tab.setBackground(createTabBackground(false));
            tab.setTextColor(Color.parseColor("#f5c744"));
        }
    }

    /**
     * A new drawable is made per call, so no two tabs share one mutable background; both looks use
     * 5 dp corners.
     */
    private GradientDrawable createTabBackground(boolean filled) {
        GradientDrawable shape = new GradientDrawable();
        if (filled) {
            shape.setColor(Color.parseColor("#f5c744"));
        } else {
            shape.setStroke(UiUtil.dpToPx(2.0F), Color.parseColor("#f5c744"));
        }
        shape.setCornerRadius(UiUtil.dpToPx(5.0F));
        return shape;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_vote_certification_tips;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("我的认证");
        initViews();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CertificationTipsActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Same as start, but also adds the phone number as a "phoneNumber" extra.
     */
    public static void startWithPhoneNumber(Context context, String phoneNumber) {
        Intent starter = new Intent(context, CertificationTipsActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("phoneNumber", phoneNumber);
        context.startActivity(starter);
    }

}

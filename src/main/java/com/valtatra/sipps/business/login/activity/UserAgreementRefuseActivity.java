/*
 * Offers a yes and a no button. Yes opens HomeActivity with true, then after 500 ms asks
 * ActivityStack to finish the activities listed in activityClasses. No asks ActivityStack to
 * finish all activities. start adds FLAG_ACTIVITY_NEW_TASK when called from a non-Activity
 * Context, as Android requires.
 */
package com.valtatra.sipps.business.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.activity.ActivityStack;
import app.util2.ToastUtils;

public class UserAgreementRefuseActivity extends BaseTitleActivity{

    public Button yesButton;
    public Button noButton;

    private void initViews() {
        yesButton = (Button) findViewById(R.id.btn_yes);
        noButton = (Button) findViewById(R.id.btn_no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.start(v.getContext(), true);
                // The listed activities are closed 500 ms after HomeActivity.start returns, not in
                // the same click handler.
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().finishActivitiesOf(activityClasses);
                    }
                },500L);
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishAll();
            }
        });
    }

    /**
     * The list includes this class itself, so the yes path also closes this screen together with
     * the agreement, register and login screens.
     */
    public Class[] activityClasses = new Class[]{
            UserAgreementRefuseActivity.class,
            UserAgreementActivity.class,
            AccountRegisterActivity.class,
            AccountLoginActivity.class
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("用户协议");
        initViews();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserAgreementRefuseActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_user_agreement_refuse;
    }
}

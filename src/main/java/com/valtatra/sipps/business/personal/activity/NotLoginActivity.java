/*
 * Shows a placeholder screen titled as not logged in, whose single button clears the tracked
 * activities and opens the account login screen.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.activity.ActivityStack;

public class NotLoginActivity extends BaseTitleActivity {
    public View loginButton;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_note_login;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("未登录");
        initViews();
    }

    private void initViews() {
        loginButton = findViewById(R.id.notlogin_tologin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activities tracked by ActivityStack are finished first, then the login
                // screen opens, and finish() closes this screen as well.
                ActivityStack.getInstance().finishAll();
                AccountLoginActivity.start(getContext());
                finish();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the caller is not an Activity, because
     * startActivity needs it outside one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}

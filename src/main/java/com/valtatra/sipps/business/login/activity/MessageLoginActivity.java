package com.valtatra.sipps.business.login.activity;

import android.os.Bundle;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

/**
 * Screen shell using layout_message_login. Its initViews is empty, so only the title bar is
 * configured.
 */
public class MessageLoginActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarColor(R.color.color_app_theme);
        setTitleText("");
        initViews();

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_message_login;
    }

    private void initViews() {
    }

}

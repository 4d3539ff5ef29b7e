/*
 * Opens a screen that only inflates its layout and sets the title bar's background image and a
 * fixed title text. No data is loaded here.
 */
package com.valtatra.sipps.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class LegalDetailsActivity extends BaseTitleActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_legal_details;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android needs that
     * flag to start an activity from such a context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LegalDetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("被执行信息");
        initViews();
    }

    private void initViews() {
    }
}

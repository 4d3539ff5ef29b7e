/*
 * Shows the account-security screen under a title bar with a set background and title, and opens
 * the account-cancellation screen (ZxzhActivity) when the zhzxLinear row is tapped.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class ZhaqActivity extends BaseTitleActivity {

    public View zhzxLinearView;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_personal_zhaq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("账号安全");
        initViews();
    }

    /**
     * 启动当前Activity
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ZhaqActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, since there is no current task to join; from an Activity, the new
        // screen joins that activity's task.
        if (!(context instanceof Activity)) {
            // 来自非Activity时
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initViews() {
        zhzxLinearView = findViewById(R.id.zhzxLinear);

        zhzxLinearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 注销账户
                ZxzhActivity.launch(getContext());
            }
        });

    }


}

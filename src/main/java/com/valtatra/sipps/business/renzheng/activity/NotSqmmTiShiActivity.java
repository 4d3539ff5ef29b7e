/*
 * Shows a fixed prompt saying no authorization password is set, so password authorization cannot
 * go on. The caller's label becomes the title, and the single button just closes the screen.
 * Screens open it through start.
 */
package com.valtatra.sipps.business.renzheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

/**
 * 未设置授权密码提示界面：label 为发起授权的业务名称（如"业主认证"），用作标题。
 */
public class NotSqmmTiShiActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        // Reads the label extra that start puts in; an intent without it gives a null title text.
        setTitleText(getIntent().getStringExtra("label"));

        TextView tishiText = (TextView) findViewById(R.id.not_sqmm_tishi_tv);
        tishiText.setText("您尚未设置授权密码，无法通过密码授权，\n请先设置授权密码后再进行授权。");
        findViewById(R.id.not_sqmm_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_not_sqmm_tishi;
    }

    public static void start(Context context, String label) {
        Intent intent = new Intent(context, NotSqmmTiShiActivity.class);
        intent.putExtra("label", label);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Shows a static text screen under an image title bar. One label on it is filled with the app's
 * version name, read from AppContext.versionName.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.AppContext;

public class PersonYszcActivity extends BaseTitleActivity {


    public static void start(Context context) {

        Intent intent = new Intent(context, PersonYszcActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("隐私政策");

        TextView versionText = (TextView) findViewById(R.id.yszc_version_code);
        // The label is the fixed prefix followed directly by versionName; a null versionName would
        // show as the text null.
        String versionString = "版本:v" + AppContext.versionName;
        versionText.setText(versionString);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_yszc;
    }

}

/*
 * Shows an agreement screen with agree and refuse buttons and reports the choice to the activity
 * that started it. A caller that passed an Activity to start receives RESULT_OK only after agree;
 * every other way out leaves it without that result.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class PersonYhzxxyActivity extends BaseTitleActivity {

    public Button agreeButton, refuseButton;

    /**
     * Only an Activity gets the result back; any other context starts the screen in a new task
     * and requestCode is unused.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, PersonYhzxxyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    private void initViews() {
        agreeButton = (Button) findViewById(R.id.btn_agree);
        refuseButton = (Button) findViewById(R.id.btn_refuse);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK, carrying no data, is set before finish so the caller can tell
                // agreement apart from leaving any other way.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set here, so the caller gets the default RESULT_CANCELED, the same
                // as pressing back.
                finish();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("家园区账户注销协议");

        initViews();


    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_yhzxxy;
    }

}

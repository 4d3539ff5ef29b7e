/*
 * Newer pass screen with two cards. One opens the hosted pass page in HtmlActivity; the other asks
 * for camera and storage permission and opens CapturActivity under request code 6. A scan result
 * containing "http" is opened in the same HtmlActivity, other decoded text is ignored, and a
 * failed decode shows a toast.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.HtmlActivity;
import com.valtatra.sipps.business.home.activity.CapturActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.util2.PermissionChecker;

import app.config.ApiConfig;

/**
 *  家园码
 */
public class MyPassDzNewActivity extends BaseTitleActivity implements View.OnClickListener {

    public CardView scanCard;
    public CardView passageCard;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_pass_dz_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("家园码");
        findId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Same launch rule as the other pass screen: FLAG_ACTIVITY_NEW_TASK is added only for a
     * non-activity context.
     */
    public static void start( Context context) {
        Intent intent = new Intent(context, MyPassDzNewActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }


    /**
     * Forwards permission results to PermissionChecker so the scan card's listener receives
     * onGranted or onDenied.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 回调
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries decoded text; it is opened only if it contains "http"
            // somewhere, and any other text does nothing.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if(result.contains("http")) {
                    // Loads the scanned URL under the same title and account that the pass card
                    // uses.
                    HtmlActivity.start(getContext(), 0L, "出入证", themeHelper.getTheAccount(), result, null);
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "扫描二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void findId() {
        scanCard = (CardView) findViewById(R.id.cv_scan);
        passageCard = (CardView) findViewById(R.id.cv_passage);

        scanCard.setOnClickListener(this);
        passageCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_passage:
                // Opens a fixed pass page path under ApiConfig.BASE_URL, titled 出入证, with the
                // account from themeHelper.
                HtmlActivity.start(getContext(), 0L, "出入证", themeHelper.getTheAccount(), ApiConfig.BASE_URL + "//txzh5/#/pages/index/pass", null); break;
            case R.id.cv_scan:
                //需要的权限
                PermissionChecker.getInstance()
                        .requestPermissions(MyPassDzNewActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS,
                                new PermissionChecker.PermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        Intent intent = new Intent(MyPassDzNewActivity.this, CapturActivity.class);
                                        startActivityForResult(intent, 6);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                break;
        }
    }
}

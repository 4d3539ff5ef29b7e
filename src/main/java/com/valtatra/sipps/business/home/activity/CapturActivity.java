/*
 * Hosts a QR code scanner fragment and hands its outcome back to the calling screen as an activity
 * result. setupScanner puts the scanner in a container with a custom camera layout, attaches
 * resultCallback, and wires a close button and a toggle button. Every path ends by finishing the
 * activity. A successful decode returns RESULT_OK with result_type 1 and the decoded text. A
 * failed decode returns RESULT_OK with result_type 2 and an empty string. The toggle returns code
 * 7, and the close button sets no result.
 */
package com.valtatra.sipps.business.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CapturActivity extends BaseTitleActivity {
    public CaptureFragment scanFragment;
    public TextView scanToggle;
    /**
     * Both outcomes report RESULT_OK, so callers must tell them apart by the result_type extra,
     * not by the result code.
     */
    public CodeUtils.AnalyzeCallback resultCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap bm, String result) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            // An empty string instead of an absent key means getString("result_string") returns ""
            // rather than null.
            bundle.putString("result_string", "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("二维码扫描");
        titleBar.setVisibility(View.GONE);
        setupScanner();
    }

    public void setupScanner() {
        scanFragment = new CaptureFragment();
        // The custom camera layout reaches the fragment through its arguments, so it has to be set
        // before the fragment is added.
        CodeUtils.setFragmentArgs(scanFragment, R.layout.my_camera);
        // The callback is attached before the transaction commits, so the fragment has it from its
        // first decode.
        scanFragment.setAnalyzeCallback(resultCallback);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_my_container, scanFragment)
                .commit();
        ImageView finish = findViewById(R.id.cap_finish);
        scanToggle = findViewById(R.id.scan_tg);
        finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No setResult runs on this path, so the caller receives RESULT_CANCELED with no
                // data.
                finish();
            }
        });
        scanToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 结果码7通知调用方点击了切换按钮
                Intent intent = new Intent();
                setResult(7, intent);
                finish();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_captur;
    }
}

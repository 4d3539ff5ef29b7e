/*
 * Runs a face liveness check for a vote and reports the outcome to the caller. The button launches
 * LivenessActivity with request code 500 when camera and storage permissions are held. Otherwise
 * it shows an explanatory two-button dialog, and only the confirm button goes on to request those
 * permissions. onActivityResult parses the liveness JSON and always finishes with RESULT_OK, using
 * face_success to tell success from failure and echoing the table id read from the "table_id"
 * extra. Permission results are forwarded to PermissionChecker.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import callback.VerifyResultCallback;

import org.json.JSONObject;

import app.util2.DialogHelper;
import app.util2.PermissionChecker;

/**
 * 人脸识别
 */

public class VoteFaceVerifyActivity extends BaseTitleActivity {


    public TextView verifyButton;
    /**
     * Read from the "table_id" extra, defaulting to 0, and passed back as "face_table_id" in both
     * the success and the failure result.
     */
    public long tableId;
    /**
     * Kept in a field so that the dialog's own button lambdas can dismiss it.
     */
    public Dialog permissionDialog;

    public static Intent createIntent(Context context, long tableId) {
        Intent intent = new Intent(context, VoteFaceVerifyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("table_id", tableId);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_vote_face_verify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("人脸识别");

        // The order of these two calls does not matter, because tableId is only read when a result
        // arrives.
        initVerifyButton();
        initTableId();
    }

    private void initVerifyButton() {
        verifyButton = (TextView) findViewById(R.id.renzheng_yezhu_torljc_btn);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionChecker.getInstance().hasPermissions(VoteFaceVerifyActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    // Request code 500 must match the case handled in onActivityResult, or the
                    // result is ignored.
                    LivenessActivity.start(getContext(), 500);
                } else {
                    requestCameraPermissions();
                }
            }
        });
    }


    public void requestCameraPermissions() {
        // The cancel button only dismisses the dialog. The confirm button dismisses it and then
        // asks the system for the same permission set that was checked on click.
        permissionDialog = DialogHelper.createTwoButtonDialog(this,
                null,
                "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.",
                "取消",
                "同意并确认",
                v -> DialogHelper.dismissDialog(permissionDialog),
                v -> {
                    DialogHelper.dismissDialog(permissionDialog);
                    PermissionChecker.getInstance().requestPermissions(VoteFaceVerifyActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new VerifyResultCallback(this));
                });

        DialogHelper.showDialog(permissionDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled. Any other outcome leaves this screen open and sets
        // no result.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 500:
                        String result = data.getStringExtra("result");
                        try {

                            // getInt makes "resultcode" mandatory, and a missing key throws into
                            // the catch below. optString returns "" for a missing "imagePath" or
                            // "type".
                            JSONObject jsonObject = new JSONObject(result);
                            int resultcode = jsonObject.getInt("resultcode");
                            String imagePath = jsonObject.optString("imagePath");
                            String type = jsonObject.optString("type");
                            // Success is an integer comparison against the resource id of
                            // R.string.verify_success, not against its text.
                            if (resultcode == R.string.verify_success) {
                                // The success result carries the liveness photo path, and the
                                // caller distinguishes success by face_success being true.
                                Intent intent = new Intent();
                                intent.putExtra("face_success", true);
                                intent.putExtra("face_living_photo", imagePath);
                                intent.putExtra("face_table_id", tableId);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // A failure still finishes with RESULT_OK. The caller sees
                                // face_success false and the "type" string from the JSON.
                                Intent intent = new Intent();
                                intent.putExtra("face_success", false);
                                intent.putExtra("face_table_id", tableId);
                                intent.putExtra("type", type);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        } catch (Exception e) {
                            // A parse failure, including a missing "result" string, is only
                            // logged, and the activity stays open with no result set.
                            e.printStackTrace();
                        }
                        break;

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on so that PermissionChecker can match the request and invoke the
        // VerifyResultCallback registered in requestCameraPermissions().
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void initTableId() {
        Intent intent = getIntent();
        if (intent != null) {
            tableId = intent.getLongExtra("table_id", 0);
        }
    }

}

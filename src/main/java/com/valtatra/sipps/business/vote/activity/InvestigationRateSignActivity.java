/*
 * Collects a handwritten signature for a survey answer and submits it together with the answer
 * data passed in by the caller. createIntent packs the upload model, room number and project code
 * as extras, and readIntentExtras reads them back. On confirm, the latest exported signature, the
 * room number and the project code are copied into that model before submitResult is called. Every
 * finished stroke re-exports the canvas as Base64 into signPicture and redraws a scaled preview,
 * and reset clears the canvas, the preview and signPicture together. A successful submit shows a
 * thanks dialog whose closing sets RESULT_OK and finishes, while a failed submit finishes without
 * setting a result.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.widget.PaintView;

import api.FaceCheckApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import result.BaseResult;
import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.ImageDecoder;
import app.util2.ToastUtils;

public class InvestigationRateSignActivity extends BaseTitleActivity {

    public PaintView paintView;
    public Button resetButton;
    public Button sureButton;
    public ImageView previewImage;
    public TextView previewTips;

    /**
     * Exported signature from ImageDecoder.toBase64, refreshed after every finished stroke
     * and set to "" on reset.
     */
    public String signPicture;
    /**
     * Answer data received as the "data" extra. This screen only adds the signature, room number
     * and project code to it.
     */
    public InvestigationResultUploadModel uploadModel;
    public String roomNo;
    public String projectCode;


    /**
     * The current thanks dialog, kept so that building a new one first dismisses the old one.
     */
    public Dialog thanksDialog;


    /**
     * Shows the thanks dialog after a successful submit. It returns early if the activity can no
     * longer host a window, and it dismisses any earlier instance before creating a new one.
     */
    private void buildThanksDialog() {
        if (ActivityUtil.isActivityUnusable(this)) return;
        DialogHelper.dismissDialog(thanksDialog);

        thanksDialog = new Dialog(this, R.style.Dialog_Customer);
        thanksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        thanksDialog.setContentView(R.layout.layout_vote_thanks_dialog);
        thanksDialog.setCanceledOnTouchOutside(true);
        thanksDialog.setCancelable(true);
        Window dialogWindow = thanksDialog.getWindow();
        if (dialogWindow != null) {
            // Makes the window background transparent, so only the layout's content is drawn,
            // without the default dialog background.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // dialog消失时
        thanksDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dialog is cancelable and closes on an outside touch, so this listener is
                // what ends the screen on those paths. It sets RESULT_OK and finishes 500 ms after
                // the dialog closes.
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // RESULT_OK tells the caller that the server accepted the answer and
                        // signature.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, 500);
            }
        });

        TextView btnOk = (TextView) thanksDialog.findViewById(R.id.tv_ok);
        // The OK button closes the dialog and schedules the same delayed RESULT_OK and finish as
        // the dismiss listener.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(thanksDialog);
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {

                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, 500);
            }
        });
        thanksDialog.show();
    }


    private void readIntentExtras() {
        // These keys must match the ones written by createIntent.
        uploadModel = (InvestigationResultUploadModel) getIntent().getSerializableExtra("data");
        roomNo = getIntent().getStringExtra("roomNo");
        projectCode = getIntent().getStringExtra("projectCode");

    }

    private void initViews() {
        paintView = (PaintView) findViewById(R.id.v_paint);
        resetButton = (Button) findViewById(R.id.btn_reset);
        sureButton = (Button) findViewById(R.id.btn_sure);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        previewTips = (TextView) findViewById(R.id.tv_preview_tips);

        paintView.setOnFinishPaintListener(new PaintView.OnFinishPaintListener() {
            @Override
            public void onFinishPaint() {
                // Re-exported after each finished stroke so signPicture follows the canvas as it
                // changes.
                signPicture = ImageDecoder.toBase64(paintView);
                // Reset is enabled only while the canvas has content, which matches the empty
                // check in its click handler.
                if (paintView.isEmpty()) {
                    resetButton.setEnabled(false);
                    resetButton.setBackgroundResource(R.mipmap.login_no_btn);
                } else {
                    resetButton.setEnabled(true);
                    resetButton.setBackgroundResource(R.mipmap.login_btn);
                }
                previewTips.setVisibility(View.GONE);
                // Decodes the export at the preview's current width and height. If decoding
                // returns null, the previous preview image stays.
                Bitmap bitmap = ImageDecoder.decodeBase64(signPicture, previewImage.getWidth(), previewImage.getHeight());
                if (null != bitmap) {
                    previewImage.setImageBitmap(bitmap);
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset is refused while the canvas is empty or while PaintView is still
                // generating, so nothing is cleared during generation.
                if (paintView.isEmpty()) {
                    ToastUtils.showShort("预览中无签名，无需重签");
                } else if (paintView.isGenerating()) {
                    ToastUtils.showShort("签名生成中...");
                } else {
                    paintView.clear();
                    previewImage.setImageResource(0);
                    previewTips.setVisibility(View.VISIBLE);
                    // Emptied in step with the cleared canvas, together with the preview and the
                    // tips text.
                    signPicture = "";
                    resetButton.setEnabled(false);
                    resetButton.setBackgroundResource(R.mipmap.login_no_btn);
                }
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same checks as reset: nothing is sent for an empty canvas or while the
                // signature is still being generated, when signPicture may not yet match the
                // canvas.
                if (paintView.isEmpty()) {
                    ToastUtils.showShort("暂无签名");
                } else if (paintView.isGenerating()) {
                    ToastUtils.showShort("签名生成中...");
                } else {
                    showLoading();
                    uploadModel.setSignPicture(signPicture);
                    uploadModel.setRoomNo(roomNo);
                    uploadModel.setProjectCode(projectCode);
                    FaceCheckApi api = ServiceProvider.getService(FaceCheckApi.class);
                    api.submitResult(uploadModel).enqueue(new ResponseCallback<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            // If the activity is unusable, this returns before the loading
                            // dialog's dismissal is scheduled.
                            if (ActivityUtil.isActivityUnusable(InvestigationRateSignActivity.this)) return;
                            scheduleDismissDialog();
                            if (result == null) {
                                ToastUtils.showShort("提交失败");
                            } else if (!result.isOk()) {
                                ToastUtils.showShort(result.getInfo());
                            } else {

                                // Shows the thanks dialog 300 ms after the loading dialog's
                                // dismissal is scheduled. buildThanksDialog checks the activity
                                // again in case it closed in the meantime.
                                ToastUtils.postRunnableDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        buildThanksDialog();
                                    }
                                }, 300);
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (ActivityUtil.isActivityUnusable(InvestigationRateSignActivity.this)) return;
                            scheduleDismissDialog();
                            ToastUtils.showShort(error);
                            // On failure the screen closes after 300 ms without calling setResult,
                            // so the caller receives Android's default RESULT_CANCELED.
                            ToastUtils.postRunnableDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 300);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("签名板");
        readIntentExtras();
        initViews();



    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_sign;
    }

    /**
     * Builds the intent but does not start it, so the caller can launch it for a result and read
     * the RESULT_OK that is set after the thanks dialog.
     */
    public static Intent createIntent(Context context, InvestigationResultUploadModel uploadModel, String roomNo, String projectCode) {
        Intent intent = new Intent(context, InvestigationRateSignActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", uploadModel);
        intent.putExtra("roomNo", roomNo);
        intent.putExtra("projectCode", projectCode);
        return intent;
    }
}

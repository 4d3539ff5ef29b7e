/*
 * Signature pad: the user draws in a PaintView, and the drawing is returned to the caller as a
 * Base64 string. Each time a drawing pass finishes, the view is re-encoded into signBase64, the
 * preview image is redrawn from that string, and the reset button is enabled or disabled. Reset
 * puts the pad, preview, tips and stored string back to their initial state. Confirm refuses an
 * empty or still-generating signature; otherwise it returns signBase64 under "base64" with
 * RESULT_OK and finishes. The three listeners share signBase64 and the view state.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.widget.PaintView;

import app.util2.ImageDecoder;
import app.util2.ToastUtils;

/**
 * 电子签名板
 */

public class SignActivity extends BaseTitleActivity {

    public PaintView paintView;
    public Button resetButton, sureButton;
    public ImageView previewImage;
    public TextView previewTips;

    /**
     * Latest encoding of the pad. It is refreshed after each finished drawing pass, set to "" on
     * reset and sent back on confirm.
     */
    public String signBase64;

    /**
     * Returns the Intent without starting it, so the caller decides how to launch it. NEW_TASK is
     * added only when the context is not an Activity.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_sign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarColor(R.color.color_app_theme);
        setTitleText("签名板");

        initViews();
    }

    private void initViews() {
        paintView = findViewById(R.id.v_paint);
        resetButton = findViewById(R.id.btn_reset);
        sureButton = findViewById(R.id.btn_sure);
        previewImage = findViewById(R.id.iv_preview);
        previewTips = findViewById(R.id.tv_preview_tips);

        paintView.setOnFinishPaintListener(new PaintView.OnFinishPaintListener() {
            @Override
            public void onFinishPaint() {
                // The encoding runs before the emptiness check, so signBase64 is refreshed even
                // when the pad is empty.
                signBase64 = ImageDecoder.toBase64(paintView);
                // Reset is usable only when something is drawn. The background swaps between
                // login_btn and login_no_btn to show the enabled and disabled states.
                if (paintView.isEmpty()) {
                    resetButton.setEnabled(false);
                    resetButton.setBackgroundResource(R.mipmap.login_no_btn);
                } else {
                    resetButton.setEnabled(true);
                    resetButton.setBackgroundResource(R.mipmap.login_btn);
                }
                previewTips.setVisibility(View.GONE);
                // Decodes at the preview view's current width and height. A null bitmap leaves the
                // previous preview in place.
                Bitmap bitmap = ImageDecoder.decodeBase64(signBase64, previewImage.getWidth(), previewImage.getHeight());
                if (bitmap != null) {
                    previewImage.setImageBitmap(bitmap);
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset is refused when there is nothing to clear, or while the pad reports that
                // it is still generating.
                if (paintView.isEmpty()) {
                    ToastUtils.showShort("预览中无签名，无需重签");
                    return;
                }
                if (paintView.isGenerating()) {
                    ToastUtils.showShort("签名生成中...");
                    return;
                }

                // Restores the initial state: clears the canvas, removes the preview (resource 0),
                // shows the tips again, empties signBase64 and disables reset.
                paintView.clear();
                previewImage.setImageResource(0);
                previewTips.setVisibility(View.VISIBLE);
                signBase64 = "";
                resetButton.setEnabled(false);
                resetButton.setBackgroundResource(R.mipmap.login_no_btn);
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm requires a drawn signature that is no longer generating, so the returned
                // string matches what the pad shows.
                if (paintView.isEmpty()) {
                    ToastUtils.showShort("暂无签名");
                    return;
                }
                if (paintView.isGenerating()) {
                    ToastUtils.showShort("签名生成中...");
                    return;
                }
                // Callers must read the signature with the key "base64".
                Intent intent = new Intent();
                intent.putExtra("base64", signBase64);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}

/*
 * Shows the outcome of one checkpoint scan, taken from a ScanDataModel in the launching intent.
 * onCreate sets the title bar, then initViews reads the extra and binds views and click listeners,
 * then showScanResult fills them once. realName, idCardNumber, photoUrl and maskState are written
 * while the result is shown and read again by onClick, which masks or reveals the details,
 * previews the photo, refreshes the QR time stamp, or closes the screen with or without a result.
 */
package com.valtatra.sipps.business.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.ScanDataModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.network.config.FileServer;

import app.util.QrCodeUtils;

import image.ImageLoader;

/**
 * 扫描结果
 */
public class ScanResultActivity extends BaseTitleActivity implements View.OnClickListener {


    /**
     * Null when the launching intent has no "scanDataModel" extra; showScanResult then leaves
     * every view as inflated.
     */
    public ScanDataModel scanDataModel;
    public TextView areaText, checkpointNameText, tipText, checkTimeText, nameText, idNumberText, qrTimeText, promptText;
    public TextView resetButton, closeButton;
    public ImageView areaIcon, qrCodeImage, headImage;
    public ImageView refreshButton, checkDataButton;
    public LinearLayout qrCodeLayout, cardLayout, failLayout;

    /**
     * Full address of the head photo, set only when the model has a non-empty photo; while it
     * stays null, a tap on the head previews an empty path.
     */
    public String photoUrl;

    //1 显示证件信息，0 隐藏
    public int maskState = 1;

    /**
     * Unmasked name and ID number, kept so the eye toggle can restore them after masking; a null
     * model field is stored as "" rather than null.
     */
    public String realName;
    public String idCardNumber;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("打卡扫描结果");
        // initViews must run first, because it reads the intent extra and binds every view that
        // showScanResult writes to.
        initViews();
        showScanResult();

    }

    private void showScanResult() {

        if (scanDataModel != null) {

            // Only isArea equal to 1 counts as this area and shows the card details; any other
            // value shows the failure layout and prompt instead.
            if (scanDataModel.getIsArea() == 1) {
                areaIcon.setBackgroundResource(R.mipmap.scan_pass_success_icon);
                areaText.setText("本区域");
                areaText.setTextColor(Color.parseColor("#28A738"));
                promptText.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.VISIBLE);
            } else {
                areaIcon.setBackgroundResource(R.mipmap.scan_pass_fail_icon);
                areaText.setText("非本区域");
                areaText.setTextColor(Color.parseColor("#D71518"));

                promptText.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.VISIBLE);
                cardLayout.setVisibility(View.GONE);
            }


            // Null fields become empty strings, so the views never show the text null and the
            // masking toggle can test for an empty value.
            realName = scanDataModel.getName() == null ? "" : scanDataModel.getName() + "";
            idCardNumber = scanDataModel.getIdCardNumber() == null ? "" : scanDataModel.getIdCardNumber() + "";
            if (scanDataModel.getCheckpointName() == null) {
                checkpointNameText.setText("");
            } else {
                checkpointNameText.setText(scanDataModel.getCheckpointName() + "");
            }

            nameText.setText(realName);
            idNumberText.setText(idCardNumber);

            scanDataModel.toString();

            //二维码
            if (!"".equals(scanDataModel.getColourType())) {
                qrCodeLayout.setVisibility(View.VISIBLE);
                // Random six-digit content: Math.random() lies in [0,1), so the factor lies in
                // [1,10) and the result in 100000..999999; for example 0.5 gives 5.5 * 100000 =
                // 550000.
                int code = (int) ((Math.random() * 9 + 1) * 100000);
                Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(code + "", 400, 400, scanDataModel.getColourType());
                qrCodeImage.setImageBitmap(qrCodeBitmap);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // The QR time stamp is the device clock when the screen is shown, not a value from
                // the model.
                qrTimeText.setText(simpleDateFormat.format(date) + "");
            } else {
                qrCodeLayout.setVisibility(View.GONE);
            }

            String localPhotoUrl = scanDataModel.getPhoto();

            if (localPhotoUrl != null && !"".equals(localPhotoUrl)) {

                // A photo path containing http anywhere is loaded as given; every other path is
                // taken as relative to the attachment file server and prefixed with its URL.
                if (localPhotoUrl.indexOf("http") != -1) {
                    photoUrl = localPhotoUrl;
                    Glide.with(this).load(photoUrl).placeholder(R.mipmap.default_head_img).into(headImage);
                } else {
                    photoUrl = FileServer.ATTACHMENT.getUrl() + localPhotoUrl;
                    Glide.with(this).load(photoUrl).placeholder(R.mipmap.default_head_img).into(headImage);
                }
            }

            // The check time shown is also the current device time; the model's tripDateTime is
            // not used.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            checkTimeText.setText(simpleDateFormat.format(date) + "");

        }


    }

    private void initViews() {
        scanDataModel = (ScanDataModel) getIntent().getSerializableExtra("scanDataModel");
        areaText = findViewById(R.id.is_area);
        areaIcon = findViewById(R.id.isdj_icon);
        qrCodeImage = findViewById(R.id.qc_code);
        checkpointNameText = findViewById(R.id.kd_name);
        tipText = findViewById(R.id.dk_tishi);
        checkTimeText = findViewById(R.id.scdk_time);
        nameText = findViewById(R.id.idcard_get_name);
        idNumberText = findViewById(R.id.idcard_get_number);
        headImage = findViewById(R.id.idcard_head);
        qrTimeText = findViewById(R.id.sc_time);
        qrCodeLayout = findViewById(R.id.sc_code_isvisable);
        refreshButton = findViewById(R.id.sc_refresh);
        checkDataButton = findViewById(R.id.check_data);
        promptText = findViewById(R.id.kd_prompt);
        cardLayout = findViewById(R.id.card_isvisable);
        failLayout = findViewById(R.id.fail_visable_body);
        resetButton = findViewById(R.id.reset_scan_btn);
        closeButton = findViewById(R.id.jy_code_btn);


        refreshButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        checkDataButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Refresh only rewrites the QR time stamp with the current time; the QR image and its
            // random content stay the same.
            case R.id.sc_refresh:
                //二维码刷新逻辑处理
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date2 = new Date(System.currentTimeMillis());
                qrTimeText.setText(simpleDateFormat2.format(date2) + "");
                break;
            case R.id.idcard_head:
                //头像预览逻辑处理
                if (photoUrl != null && !"".equals(photoUrl)) {
                    ImageLoader.getInstance().setContext(this).setIndex(0).load(photoUrl).start();
                }else {
                    ImageLoader.getInstance().setContext(this).setIndex(0).load("").start();
                }
                break;
            case R.id.check_data:
                // maskState 1 means the details are shown, and each tap flips it. Masks have a
                // fixed length, three stars for the name and eighteen for the ID number, whatever
                // the real length; empty values stay empty so a missing field does not turn into
                // stars.
                if (maskState == 1) {
                    //隐藏
                    maskState = 0;
                    if (!"".equals(realName)) {
                        nameText.setText("***");
                    }
                    if (!"".equals(idCardNumber)) {
                        idNumberText.setText("******************");
                    }
                    checkDataButton.setBackgroundResource(R.mipmap.eyes_shut);
                } else {
                    //显示
                    maskState = 1;
                    nameText.setText(realName);
                    idNumberText.setText(idCardNumber);
                    checkDataButton.setBackgroundResource(R.mipmap.eyes_open);
                }
                break;
            case R.id.reset_scan_btn:
                //重新扫一扫
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.jy_code_btn:
                //直接结束
                finish();
                break;
        }
    }


}

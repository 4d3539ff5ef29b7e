/*
 * Shows a pass screen with three parts: a QR code built from a server pass code plus the current
 * time, AES-encrypted and redrawn by a CountDownTimer; the user's name, ID number and photo; and a
 * second, colored code. onCreate binds the views and calls requestData, which shows a loading
 * dialog, starts loadPassCode (a Baidu location fix, then getPassCode) and separately fetches the
 * colored-code settings. Checkpoint scanning runs as a loop of activities: CapturActivity returns
 * under request code 6, ScanResultActivity under 7, and onActivityResult chains them. Coordinates
 * and the location client live in static BaseActivity fields that other screens also use.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.baidu.location.BDLocation;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.CapturActivity;
import com.valtatra.sipps.business.home.activity.ScanResultActivity;
import com.valtatra.sipps.business.home.body.ScantDataBody;
import com.valtatra.sipps.business.home.model.ScCodeData;
import com.valtatra.sipps.business.home.model.ScanCodeModel;
import com.valtatra.sipps.business.home.model.ScanDataModel;
import com.valtatra.sipps.framework.base.activity.BaseActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.network.config.FileServer;

import app.util.BaiduLocator;
import app.util.GeoUtils;
import app.util.QrCodeUtils;

import app.util2.AesUtil;
import app.util2.DateUtils;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import api3.EstateApi;

import app.home.net.VisitorPassData;

import request.AreaRequestModel;

import image.ImageLoader;


public class MyPassDzActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Absolute URL of the head photo, set in loadPassCode; tapping the head image opens it only
     * when it is non-empty.
     */
    public String photoUrl;

    /**
     * Latest pass QR bitmap, replaced on every redraw: the initial load, each timer finish and
     * each manual refresh tap.
     */
    public Bitmap qrBitmap;
    public ImageView qrImage, eyeImage, headImage, scRefreshImage, scCodeImage;
    public TextView codeTimeText, nameText, idCardText, scTimeText, checkPointNameText, refreshPromptText, scanButton;
    public ImageView refreshImage;
    public CardView codeCard;
    /**
     * Server pass code that every QR redraw reuses; between redraws only the timestamp part of the
     * payload changes.
     */
    public String passCode;

    /**
     * Created on a successful getPassCode; it restarts itself in onFinish, so it keeps redrawing
     * the code every validTime milliseconds until onDestroy cancels it.
     */
    public CountDownTimer refreshTimer;
    public LinearLayout scCodeLayout;
    /**
     * Starts at 1, so the name and ID number are shown unmasked on the first load; the eye button
     * flips it.
     */
    public int infoVisible = 1; // 0:隐藏    1:显示
    /**
     * Cached from the pass response so the eye button can restore the real values after masking
     * them; a null field becomes the text "null" through string concatenation.
     */
    public String userName;
    public String userIdCard;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_pass_dz;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("家园码");
        findId();
        // Must follow findId, because the network and location callbacks write into the views that
        // findId binds.
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the self-restarting timer; without this, onFinish would keep rebuilding the QR
        // code after the screen is gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        // Stops the shared location client that the scan branches of onActivityResult start.
        if (BaseActivity.locationClient != null) {
            // 停止定位
            BaseActivity.locationClient.stop();
        }
    }

    /**
     * Forwards permission results to PermissionChecker so the listener passed by the scan button's
     * requestPermissions call gets onGranted or onDenied.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 回调
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Three independent branches keyed on request and result code: a decoded scan from
     * CapturActivity (6, RESULT_OK), a location-only checkpoint lookup when CapturActivity returns
     * result code 7, and a finished result screen (7, RESULT_OK) that reopens the scanner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string; result_type 2 means
            // decoding failed.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                ScantDataBody scantDataBody = new ScantDataBody();
                // The scanned text is sent as the checkpoint code; the response carries the
                // checkpoint coordinates and its valid range.
                scantDataBody.setCheckpointeCode(result);
                // 扫码接口
                ServiceProvider.getService(EstateApi.class).scanCheckpoint(scantDataBody)
                        .enqueue(new ResponseCallback<ScanDataModel>() {
                            @Override
                            public void onSuccess(ScanDataModel scanDataModel) {
                                if (scanDataModel == null) {
                                    return;
                                }

                                LogUtil.d(GsonUtil.toJson2(scanDataModel));

                                if (scanDataModel.isOk()) {
                                    String geographic = scanDataModel.getGeographic(); //   卡点的坐标
                                    String valid_range = scanDataModel.getValidRange(); //   卡点的有效范围

                                    // A missing, empty or zero valid range becomes 1.0. With
                                    // valid_range "50", range is 50 and any distance above 51 is
                                    // rejected below.
                                    double range = 0.0;
                                    if (valid_range != null && !"".equals(valid_range)) {
                                        range = Double.parseDouble(valid_range);
                                    }
                                    if (range == 0) {
                                        range = 1.0;
                                    }


                                    // geographic is read as "longitude,latitude" (split[0] is
                                    // parsed as longitude); a value that does not split into
                                    // exactly two parts shows no toast and opens no result screen.
                                    if (!"".equals(geographic) && geographic != null) {
                                        String[] split = geographic.split(",");
                                        if (split.length == 2) {
                                            double cardLongitude = Double.parseDouble(split[0]);
                                            double cardLatitude = Double.parseDouble(split[1]);

                                            // Uses the coordinates last stored in BaseActivity by
                                            // the most recent location fix, not a fresh fix taken
                                            // for this scan.
                                            double distance = GeoUtils.distance(BaseActivity.longitude, BaseActivity.latitude,
                                                    cardLongitude, cardLatitude);
                                            // The +1 adds a margin on top of the range: with range
                                            // 1.0, a distance of 1.9 passes and 2.1 shows the
                                            // out-of-range toast.
                                            if (distance > range + 1) {
                                                ToastUtils.showShort("超出打卡范围");
                                                return;
                                            }
                                            Intent intent = new Intent(MyPassDzActivity.this, ScanResultActivity.class);
                                            intent.putExtra("scanDataModel", scanDataModel);
                                            // Request code 7 makes the result screen's RESULT_OK
                                            // reopen the scanner further down in onActivityResult.
                                            startActivityForResult(intent, 7);
                                        }


                                    }

                                } else {
                                    ToastUtils.showShort(scanDataModel.getInfo());
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtils.showShort(error);
                            }
                        });
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "扫描二维码失败", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 6 && resultCode == 7) {
            showLoading();
            // Restarts the shared location client before BaiduLocator is asked for a new fix.
            if (BaseActivity.locationClient != null) {
                //定位
                BaseActivity.locationClient.start();
            }

            //继续扫码
            BaiduLocator.getInstance().requestLocation(new BaiduLocator.LocationCallback() {
                @Override
                public void onLocation(BDLocation location) {
                    // Only network-type fixes update the shared coordinates; any other fix leaves
                    // the previously stored latitude and longitude in the request.
                    if (location != null && location.getLocType() == BDLocation.TypeNetWorkLocation) {
                        BaseActivity.latitude = location.getLatitude();
                        BaseActivity.longitude = location.getLongitude();
                    }
                    ScanCodeModel scanCodeModel = new ScanCodeModel();
                    scanCodeModel.setLat(BaseActivity.latitude);
                    scanCodeModel.setLng(BaseActivity.longitude);
                    // jumpScanCheckpoint finds a checkpoint from position alone, with no scanned
                    // code, and this branch does no distance check before opening the result
                    // screen.
                    ServiceProvider.getService(EstateApi.class).jumpScanCheckpoint(scanCodeModel)
                            .enqueue(new ResponseCallback<ScanDataModel>() {
                                @Override
                                public void onSuccess(ScanDataModel scanDataModel) {
                                    dismissLoading();
                                    if (scanDataModel == null) {
                                        return;
                                    }

                                    LogUtil.d(GsonUtil.toJson2(scanDataModel));

                                    if (scanDataModel.isOk()) {

                                        if (scanDataModel != null) {
                                            Intent intent = new Intent(MyPassDzActivity.this, ScanResultActivity.class);
                                            intent.putExtra("scanDataModel", scanDataModel);
                                            startActivityForResult(intent, 7);
                                        }
                                    } else {
                                        ToastUtils.showShort(scanDataModel.getInfo());
                                    }
                                }

                                @Override
                                public void onFailure(String error) {
                                    dismissLoading();
                                    ToastUtils.showShort(error);
                                }
                            });
                }
            });
        }

        // Once the result screen reports RESULT_OK, the scanner opens again under request code 6,
        // so the user can scan one checkpoint after another.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            if (BaseActivity.locationClient != null) {
                //定位
                BaseActivity.locationClient.start();
            }

            //继续扫码
            Intent intent = new Intent(this, CapturActivity.class);
            startActivityForResult(intent, 6);
        }
    }

    /**
     * Binds the views and registers this activity as click listener on five of them; the other
     * views are only written by callbacks, so this must run before any request completes.
     */
    private void findId() {
        qrImage = (ImageView) findViewById(R.id.req_img);
        eyeImage = (ImageView) findViewById(R.id.check_data);
        headImage = (ImageView) findViewById(R.id.idcard_head);
        nameText = (TextView) findViewById(R.id.scan_pass_name);
        scanButton = (TextView) findViewById(R.id.scan_btn);
        codeTimeText = (TextView) findViewById(R.id.jy_code_time);
        idCardText = (TextView) findViewById(R.id.scan_pass_idcard);
        checkPointNameText = (TextView) findViewById(R.id.chcek_point_name);

        codeCard = (CardView) findViewById(R.id.cardview);
        refreshPromptText = (TextView) findViewById(R.id.refresh_prompt);
        refreshImage = (ImageView) findViewById(R.id.refresh_click);

        scCodeLayout = (LinearLayout) findViewById(R.id.sc_code_isvisable);
        scCodeImage = (ImageView) findViewById(R.id.qc_code);
        scTimeText = (TextView) findViewById(R.id.sc_time);
        scRefreshImage = (ImageView) findViewById(R.id.sc_refresh);

        refreshImage.setOnClickListener(this);
        scRefreshImage.setOnClickListener(this);
        eyeImage.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
    }

    /**
     * Requests one location fix, stores it in BaseActivity, then calls getPassCode with those
     * coordinates. A null fix or a fix that is not network-type only dismisses the loading dialog,
     * so no pass code is requested or shown.
     */
    private void loadPassCode() {
        BaiduLocator.getInstance().requestLocation(new BaiduLocator.LocationCallback() {
            @Override
            public void onLocation(BDLocation location) {
                if (location == null) {
                    dismissLoading();
                    return;
                }
                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    location.getAddrStr();
                    location.getStreet();
                    location.getCity();
                    location.getDistrict();

                    BaseActivity.latitude = location.getLatitude();
                    BaseActivity.longitude = location.getLongitude();

                    ScanCodeModel scanCodeModel = new ScanCodeModel();
                    scanCodeModel.setLat(BaseActivity.latitude);
                    scanCodeModel.setLng(BaseActivity.longitude);
                    ServiceProvider.getService(EstateApi.class).getPassCode(scanCodeModel)
                            .enqueue(new ResponseCallback<VisitorPassData>() {
                                @Override
                                public void onSuccess(VisitorPassData visitorPassData) {
                                    if (visitorPassData == null) {
                                        return;
                                    }

                                    // The UI updates run in dismissDialogThen's onComplete, after
                                    // the loading dialog has closed.
                                    dismissDialogThen(new Callback() {
                                        @Override
                                        public void onComplete() {
                                            // 响应含证件号和通行码，只记录返回码
                                            LogUtil.d("getPassCode code: " + visitorPassData.getCode());

                                            userName = visitorPassData.getName() + "";
                                            userIdCard = visitorPassData.getIdCardNumber() + "";
                                            // Real values are written only while infoVisible is 1;
                                            // if the user has masked them, the views keep their
                                            // asterisks.
                                            if (infoVisible == 1) {
                                                nameText.setText(userName);
                                                idCardText.setText(userIdCard);
                                                eyeImage.setBackgroundResource(R.mipmap.eyes_open);
                                            }

                                            String url = visitorPassData.getPhotoUrl();
                                            // A photo value containing "http" anywhere is used as
                                            // it is; any other value is treated as a relative
                                            // path, so "a/b.jpg" becomes
                                            // FileServer.ATTACHMENT.getUrl() + "a/b.jpg".
                                            if (url != null && !"".equals(url)) {
                                                if (url.indexOf("http") != -1) {
                                                    photoUrl = url;
                                                    ImageLoader.with(MyPassDzActivity.this).load(url).placeholder(R.mipmap.default_head_img)
                                                            .into(headImage);
                                                } else {
                                                    photoUrl = FileServer.ATTACHMENT.getUrl() + url;
                                                    ImageLoader.with(MyPassDzActivity.this).load(photoUrl).placeholder(R.mipmap.default_head_img)
                                                            .into(headImage);
                                                }

                                            }


                                            if (visitorPassData.isOk()) {
                                                if (visitorPassData.getCheckPointName() != null ||
                                                        !"".equals(visitorPassData.getCheckPointName())) {
                                                    // Code "404" shows the no-nearby-checkpoint text
                                                    // instead of a name, and the QR code is still built
                                                    // below.
                                                    if ("404".equals(visitorPassData.getCode())) {
                                                        checkPointNameText.setText("附近暂无卡点信息");
                                                    } else {
                                                        checkPointNameText.setText(visitorPassData.getCheckPointName());
                                                    }
                                                    passCode = visitorPassData.getPassCode();
                                                    if (!"".equals(passCode)) {
                                                        String timestamp = getTimestamp(); //实时的时间戳

                                                        // For pass code P and time T
                                                        // (System.currentTimeMillis() as decimal text), the
                                                        // payload is "P<T>". It is encrypted with
                                                        // AesUtil.encryptDefault and drawn as a 400x400
                                                        // black QR, so each redraw yields a different code.
                                                        String content = passCode + "<" + timestamp + ">"; //字串
                                                        String resultEncryption = AesUtil.encryptDefault(content); //最终加密字串
                                                        qrBitmap = QrCodeUtils.createQrCode(resultEncryption,
                                                                400, 400, "black");
                                                        qrImage.setImageBitmap(qrBitmap);

                                                        // formatTime gets the same millisecond string that
                                                        // was encoded, so the label matches the time inside
                                                        // the QR code.
                                                        String refresh_time = "更新于 " + DateUtils.formatTime(timestamp);
                                                        codeTimeText.setText(refresh_time);

                                                        // Used as the countdown length in milliseconds,
                                                        // which is the unit CountDownTimer takes.
                                                        long validTime = visitorPassData.getValidTime();

                                                        if (!"".equals(visitorPassData.getValidTime())) {
                                                            // Ticks every 5000 ms do nothing. Only onFinish
                                                            // matters: it rebuilds the code with a fresh
                                                            // timestamp and restarts the same timer, which makes
                                                            // the refresh periodic.
                                                            refreshTimer = new CountDownTimer(validTime, 5000) {
                                                                @Override
                                                                public void onTick(final long millisUntilFinished) {

                                                                }

                                                                @Override
                                                                public void onFinish() {
                                                                    String timestamps = getTimestamp(); //实时的时间戳

                                                                    String contents = passCode + "<" + timestamps + ">"; //字串
                                                                    String resultEncryptions = AesUtil.encryptDefault(contents); //最终加密字串
                                                                    qrBitmap = QrCodeUtils.createQrCode(resultEncryptions,
                                                                            400, 400, "black");
                                                                    qrImage.setImageBitmap(qrBitmap);

                                                                    String refresh_times = "更新于 " + DateUtils.formatTime(timestamps);
                                                                    codeTimeText.setText(refresh_times);

                                                                    refreshPromptText.setText("已刷新");
                                                                    // Restarting from onFinish counts down the original
                                                                    // validTime again.
                                                                    refreshTimer.start();
                                                                }
                                                            };
                                                        }

                                                        refreshTimer.start();
                                                        // The card is shown only after a QR code has been
                                                        // drawn. An empty pass code hides the card with
                                                        // INVISIBLE, which keeps its space in the layout.
                                                        codeCard.setVisibility(View.VISIBLE);
                                                    } else {
                                                        codeCard.setVisibility(View.INVISIBLE);
                                                    }
                                                }

                                            } else {
                                                ToastUtils.showShort(visitorPassData.getInfo());
                                            }
                                        }
                                    });


                                }

                                @Override
                                public void onFailure(String error) {
                                    dismissLoading();
                                    ToastUtils.showShort(error);
                                }
                            });
                } else {
                    dismissLoading();
                }
            }
        });
    }


    /**
     * Shows the loading dialog, then starts two independent requests: the pass code (through
     * location) and the colored-code settings. Only the pass-code path dismisses the dialog; the
     * getScCode callbacks never touch it.
     */
    private void requestData() {
        showLoading();

        loadPassCode();

        AreaRequestModel areaRequestModel = new AreaRequestModel();
        ServiceProvider.getService(EstateApi.class).getScCode(areaRequestModel)
                .enqueue(new ResponseCallback<ScCodeData>() {
                    @Override
                    public void onSuccess(ScCodeData scCodeData) {
                        if (scCodeData == null) {
                            return;
                        }
                        LogUtil.d(GsonUtil.toJson2(scCodeData));
                        if (scCodeData.isOk()) {
                            // With no color from the server, the whole colored-code block is
                            // removed from the layout (GONE).
                            if (scCodeData.getColor() == null || "".equals(scCodeData.getColor())) {
                                scCodeLayout.setVisibility(View.GONE);
                            } else {
                                scCodeLayout.setVisibility(View.VISIBLE);

                                // 六位随机数
                                int res = (int) ((Math.random() * 9 + 1) * 100000);
                                // Math.random() is in [0,1), so the factor is in [1,10) and the
                                // cast gives 100000 to 999999. For example, 0.5 gives 5.5 × 100000
                                // = 550000. Its decimal string is drawn in the server's color.
                                Bitmap code_res = QrCodeUtils.createQrCode(res + "", 400, 400,
                                        scCodeData.getColor());
                                scCodeImage.setImageBitmap(code_res);

                                // The label shows the device clock at draw time; tapping
                                // sc_refresh later updates only this label.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                Date date = new Date(System.currentTimeMillis());
                                String res_time = sdf.format(date);
                                scTimeText.setText(res_time + "");

                            }

                        } else {
                            ToastUtils.showShort(scCodeData.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShort(error);
                    }
                });
    }

    /**
     * Dispatches by view id for the five views that findId registered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_click:
                // Works only once a timer exists, that is after a successful pass load. Cancelling
                // first makes the countdown start again from the full validTime, so the next
                // automatic redraw comes a full period after the tap.
                if (refreshTimer != null) {
                    refreshTimer.cancel();

                    String timestamp = getTimestamp(); //实时的时间戳

                    String res = passCode + "<" + timestamp + ">";
                    String resultEncryption = AesUtil.encryptDefault(res); //最终加密字串
                    qrBitmap = QrCodeUtils.createQrCode(resultEncryption,
                            400, 400, "black");

                    qrImage.setImageBitmap(qrBitmap);
                    String refresh_time = "更新于 " + DateUtils.formatTime(timestamp);
                    codeTimeText.setText(refresh_time);
                    refreshPromptText.setText("已刷新");
                    refreshTimer.start();
                }
                break;
            case R.id.check_data:
                // When masking, each non-empty value is replaced by a fixed run of asterisks.
                // Unmasking restores the cached userName and userIdCard.
                if (infoVisible == 1) {
                    infoVisible = 0;
                    if (!"".equals(userName)) {
                        nameText.setText("***");
                    }
                    if (!"".equals(userIdCard)) {
                        idCardText.setText("******************");
                    }

                    eyeImage.setBackgroundResource(R.mipmap.eyes_shut);
                } else {
                    infoVisible = 1;
                    nameText.setText(userName);
                    idCardText.setText(userIdCard);

                    eyeImage.setBackgroundResource(R.mipmap.eyes_open);
                }
                break;
            case R.id.sc_refresh:
                // Only the time label changes; the colored code keeps the random number drawn in
                // requestData.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String res_time = sdf.format(date);
                scTimeText.setText(res_time + "");
                break;
            // Asks for camera and storage permission first. On grant, the scanner opens under
            // request code 6, which starts the loop in onActivityResult; on denial nothing
            // happens.
            case R.id.scan_btn:
                //需要的权限
                PermissionChecker.getInstance()
                        .requestPermissions(MyPassDzActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS,
                                new PermissionChecker.PermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        Intent intent = new Intent(MyPassDzActivity.this, CapturActivity.class);
                                        startActivityForResult(intent, 6);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                break;
            case R.id.idcard_head:
                // Opens the photo viewer with the resolved photoUrl, which is set only after a
                // pass response carried a photo.
                if (photoUrl != null && !"".equals(photoUrl)) {
                    ImageLoader.getInstance().with(this)
                            .placeholder(0)
                            .load(photoUrl).show();
                }
                break;
        }
    }

    /**
     * Current epoch milliseconds as decimal text; it goes both into the encrypted QR payload and
     * into the "更新于" label.
     */
    public String getTimestamp() {
        return String.valueOf(System.currentTimeMillis()); //实时的时间戳
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android needs that
     * flag to start an activity from a non-activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyPassDzActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

}

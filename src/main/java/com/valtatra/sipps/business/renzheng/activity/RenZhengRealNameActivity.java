/*
 * Runs the real-name verification screen and its submit flow. On entry it shows either the input
 * form or a result panel, depending on the stored real-name state. It also loads the ID-type list
 * from the server into a drop-down popup. For the resident ID card type, only the name, ID number
 * and phone are needed. Every other type also needs front and back images from the gallery or
 * camera, which are held as Base64 JPEG text, plus an optional liveness check. A successful submit
 * stores tableId, which the liveness submission sends later, and updates themeHelper's state,
 * which redraws the screen through refreshVerifyState.
 */
package com.valtatra.sipps.business.renzheng.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitShouDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.NationalData;
import com.valtatra.sipps.business.renzheng.model.result.RenZhengSmrzSubmitZiDongData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import account.AccountManager;
import api2.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.renzheng.RealNameCallback;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.FormatUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;
import adapter.CertTypeAdapter;
import result.BaseResult;
import dialog.ConfirmDialog;
import image.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch handles every clickable view that initViews registers, dispatching on view
 * id. The activity also receives results from the gallery, camera, nationality picker and liveness
 * screens, told apart by request code.
 */
public class RenZhengRealNameActivity extends BaseTitleActivity implements View.OnClickListener {

    //验证成功
    private static final int VERIFY_SUCCESS = com.valtatra.sipps.R.string.verify_success;
    /**
     * Built on the first call to showPhotoDialog and reused for every later photo tap.
     */
    private Dialog photoChooseDialog;
    /**
     * Replaced on each requestCameraPermissions call; its button lambdas dismiss whichever dialog
     * the field holds when they run.
     */
    private Dialog permissionDialog;
    //证件类型
    private String idCardType = "居民身份证";
    //国籍
    private String nationality = "中国";
    /**
     * Stays null until the first successful load that returns a non-empty list; the list's item
     * click and showZjlxPopup both read it.
     */
    private CertTypeAdapter certTypeAdapter;
    /**
     * Created on the first call to showZjlxPopup and reused afterwards.
     */
    private PopupWindow zjlxPopupWindow;

    private ImageView statusImage;
    private TextView statusText;
    private TextView zjlxText;
    //国籍
    private TextView gjText;
    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText mobileEdit;
    private View nextButton;
    private View zmButton;
    private ImageView zmIcon;
    private ImageView zmPic;
    /**
     * Despite the name, holds the Base64 JPEG text of the front image, not a file path; submitting
     * a non-resident type requires it to be non-empty.
     */
    private String zmImagePath;
    private View fmButton;
    private ImageView fmIcon;
    private ImageView fmPic;
    /**
     * Base64 JPEG text of the back image; it has the same role as zmImagePath and the same submit
     * requirement.
     */
    private String fmImagePath;
    /**
     * Starts the liveness check; it is visible only while a non-resident ID type is selected.
     */
    private TextView verifyButton;
    //实名认证主界面成功界面
    private View scrollView;
    private View successLayout;
    private TextView successText;
    private View successSureButton;
    private View successButtonLayout;
    private View toFeiYeZhuButton;
    private View toYeZhuButton;
    private ImageView zjlxArrowImage;
    private View zjlxLayout;
    private View gjLayout;
    //国籍点击是否可以选择
    private boolean nationalityEnabled = false;
    private View picLabelLayout;
    private View picLayout;

    //弹出框-证件类型布局及列表
    private View popupView;
    private ListView popupListView;

    /*--存储拍摄照片的地址--*/
    private String cameraFilePath;
    /*--拍照返回值*/
    private final static int REQUEST_CAPTURE = 20;
    /*--点击证件照正面-10，或者国徽面-11--*/
    private int photoSource = -1;
    /*--拍摄图片转base64*/
    private String cameraBase64;

    //活体检测结果
    private String livingResultJson = null;

    //活体检测提交保存对应数据表的id
    private long tableId;

    /**
     * initViews runs after super.onCreate and the title setup because it looks up views with
     * findViewById, so the content layout must already be set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(com.valtatra.sipps.R.mipmap.title_bg);
        setTitleText("实名认证");
        initViews();
    }

    /**
     * Layout id handed to the base class, which inflates the form and the success panel that
     * initViews looks up.
     */
    @Override
    public int getContentLayoutId() {
        return com.valtatra.sipps.R.layout.layout_renzheng_realname;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to the PermissionChecker singleton, the same object that sent the
        // request in requestCameraPermissions, so it can act on the user's answer.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RenZhengRealNameActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /*-----------------------側面选择证件类型-----------------------*/
    private void showZjlxPopup() {
        // The popup wraps popupView, whose ListView is filled by loadNationalityList, so it is
        // built once and only re-shown afterwards.
        if (zjlxPopupWindow == null) {
            zjlxPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A focusable popup with a background drawable closes when the user touches outside it;
        // the transparent drawable lets the layout's own look show through.
        zjlxPopupWindow.setFocusable(true);
        zjlxPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored below the arrow image and shifted 30 pixels left.
        zjlxPopupWindow.showAsDropDown(zjlxArrowImage, -30, 0);

        // Touches that reach the popup's root view close it and are consumed; the listener is set
        // again on every show, replacing the last one.
        zjlxPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                zjlxPopupWindow.dismiss();
                return true;
            }
        });
        // Highlights the type shown in zjlxText, so the list reflects the current choice each time
        // it opens.
        if (certTypeAdapter != null) {
            certTypeAdapter.setSelected(zjlxText.getText().toString());
        }
    }

    /**
     * Looks up every view, registers this activity as the click listener, wires the ID-type list,
     * and then fills the phone number, state panel and type list in that order.
     */
    private void initViews() {
        //证件类型箭头、整个证件类型布局、国籍布局
        zjlxArrowImage = (ImageView) findViewById(com.valtatra.sipps.R.id.zjlxBtnImg);
        zjlxLayout = findViewById(com.valtatra.sipps.R.id.zjlxLinear);
        gjLayout = findViewById(com.valtatra.sipps.R.id.gjLinear);

        statusImage = (ImageView) findViewById(com.valtatra.sipps.R.id.renzheng_biaoshi_img);
        statusText = (TextView) findViewById(com.valtatra.sipps.R.id.renzheng_biaoshi_wcrz_tv);
        zjlxText = (TextView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_zjlx);
        gjText = (TextView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_gj);
        nameEdit = (EditText) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_name);
        idCardEdit = (EditText) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_zjh);
        mobileEdit = (EditText) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_mobile);

        //提交
        nextButton = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_nextbt);

        //证件
        zmButton = findViewById(com.valtatra.sipps.R.id.renzheng_zm_btnlinear);
        //证件拍摄图标
        zmIcon = (ImageView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_zmicon);
        //证件照
        zmPic = (ImageView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_pic_zm);
        //国徽/反面
        fmButton = findViewById(com.valtatra.sipps.R.id.renzheng_fm_btnlinear);
        //国徽/反面拍摄按钮图标
        fmIcon = (ImageView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_fmicon);
        fmPic = (ImageView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_pic_fm);
        //请上传证件照标题+图片
        picLabelLayout = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_pic_label_linear);
        picLayout = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_pic_linear);
        //人脸识别
        verifyButton = (TextView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_rlsb_btn);
        //实名认证主界面成功界面
        scrollView = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_scrollview);
        successLayout = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_success_linear);
        successText = (TextView) findViewById(com.valtatra.sipps.R.id.renzheng_smrz_success_tishi_tv);
        //实名认证之后-确定按钮
        successSureButton = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_success_sure_btn);
        //实名认证之后-业主认证||非业主认证
        successButtonLayout = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_success_btnlinear);
        toFeiYeZhuButton = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_success_tofyzrz_btn);
        toYeZhuButton = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_success_toyzrz_btn);
        toFeiYeZhuButton = findViewById(com.valtatra.sipps.R.id.renzheng_smrz_success_tofyzrz_btn);

        // These ids match the cases in onClick; a view that is not registered here never reaches
        // that switch.
        zmButton.setOnClickListener(this);
        fmButton.setOnClickListener(this);
        zjlxLayout.setOnClickListener(this);
        gjLayout.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        //点击-提交
        nextButton.setOnClickListener(this);

        //实名认证之后-业主认证按钮
        toYeZhuButton.setOnClickListener(this);
        //实名认证之后-非业主认证
        toFeiYeZhuButton.setOnClickListener(this);
        //实名认证之后-确定按钮
        successSureButton.setOnClickListener(this);

        //侧面弹出选择证件类型
        popupView = LayoutInflater.from(getContext()).inflate(com.valtatra.sipps.R.layout.popupwindow_select_zhengjian_type, null);
        popupListView = (ListView) popupView.findViewById(com.valtatra.sipps.R.id.listView);
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen item's toString becomes idCardType, the value that submitRealName and
                // the resident-type checks compare.
                idCardType = certTypeAdapter.getItem(position).toString();
                zjlxText.setText(idCardType);
                //用户选择后关闭证件类型选择界面
                zjlxPopupWindow.dismiss();
                // Choosing the resident card forces nationality back to the default, locks the
                // nationality row and hides the photo and liveness sections. Any other type keeps
                // the nationality currently shown and unlocks the row.
                if ("居民身份证".equals(idCardType)) {
                    //如果类型选择为居民身份证则国籍设置为中国，不允许再修改
                    nationality = "中国";
                    gjText.setText(nationality);
                    zjlxText.setText(idCardType);
                    nationalityEnabled = false;
                    //居民类型隐藏上传照片等管理
                    picLabelLayout.setVisibility(View.GONE);
                    picLayout.setVisibility(View.GONE);
                    verifyButton.setVisibility(View.GONE);
                } else {
                    // For non-resident types, nationality is taken from gjText, which holds the
                    // default or an earlier pick from NationalListSelectActivity.
                    nationality = gjText.getText().toString().trim();
                    nationalityEnabled = true;
                    //非居民类型显示上传照片等管理
                    picLabelLayout.setVisibility(View.VISIBLE);
                    picLayout.setVisibility(View.VISIBLE);
                    verifyButton.setVisibility(View.VISIBLE);
                }
            }
        });

        //初始化手机号
        mobileEdit.setText(themeHelper.getPhoneNumber());
        // refreshVerifyState chooses between the form and the result panel; the type list loads in
        // both cases.
        refreshVerifyState();
        loadNationalityList();
    }

    /**
     * Real-name state 0 or 3 shows the form. State 2 shows the pending-manual-check text with a
     * single confirm button. State 1 shows the success text with owner and non-owner buttons. For
     * example, state 1 with owner state 1 hides the owner button and changes the text to offer
     * only non-owner verification. Any other state shows the result panel with the layout's
     * default text and buttons.
     */
    private void refreshVerifyState() {
        if (themeHelper.getRealNameState() == 0 || themeHelper.getRealNameState() == 3) {
            scrollView.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        } else {
            statusImage.setImageResource(com.valtatra.sipps.R.mipmap.icon_renzheng_wcbs_new);
            statusText.setBackgroundResource(com.valtatra.sipps.R.mipmap.ic_smrz_bg_new_round);
            statusText.setTextColor(Color.parseColor("#FFFFFF"));
            scrollView.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            if (themeHelper.getRealNameState() == 2) {
                successText.setText("已提交至社区居委会，\n请携带相关证件前往社区居委会进行人工核验");
                successSureButton.setVisibility(View.VISIBLE);
                successButtonLayout.setVisibility(View.GONE);
            } else if (themeHelper.getRealNameState() == 1) {
                successText.setText("恭喜实名认证成功！\n是否继续前往业主认证或非业主认证？");
                successSureButton.setVisibility(View.GONE);
                successButtonLayout.setVisibility(View.VISIBLE);

                //业主状态为1时隐藏业主认证按钮
                if (themeHelper.getOwnerState() == 1) {
                    successText.setText("恭喜实名认证成功！\n是否继续前往非业主认证？");
                    toYeZhuButton.setVisibility(View.GONE);
                }
            }
        }
    }


    /***********************加载证件类型数据***********************/
    private void loadNationalityList() {
        // Requests the parameter list for field "IDCARDTYPE" and loads it into certTypeAdapter for
        // the ID-type popup.
        showLoadingDialog("正在加载中...");
        final NationalRequestModel model = new NationalRequestModel();
        model.setFieldName("IDCARDTYPE");
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).selectNational(model).enqueue(new ResponseCallback<NationalData>() {
            @Override
            public void onSuccess(NationalData data) {
                LogUtil.debug(GsonUtil.toJson2(data));
                // The loading dialog is scheduled to close on every success response, whether the
                // data is OK or not.
                scheduleDismissDialog();
                if (data.isOk()) {
                    //数据存在
                    if (data.getSmParameterList() != null && data.getSmParameterList().size() > 0) {
                        if (certTypeAdapter == null) {
                            // The first load creates the adapter with the type currently shown as
                            // the selected one; later loads only swap its items.
                            certTypeAdapter = new CertTypeAdapter(getContext(), data.getSmParameterList(), zjlxText.getText().toString());
                            popupListView.setAdapter(certTypeAdapter);
                        } else {
                            certTypeAdapter.setItems(data.getSmParameterList());
                            certTypeAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the error text is shown and the popup keeps whatever list it had.
                scheduleDismissDialog();
                ToastUtils.showShort(error);
            }

        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.valtatra.sipps.R.id.renzheng_zm_btnlinear:
                // photoSource records which side was tapped, 10 for the front and 11 for the back,
                // because the image arrives later in onActivityResult, which reads it to pick the
                // target view.
                photoSource = 10;
                // Without camera and storage permission, the explanation dialog is shown first;
                // the photo source dialog opens only on a later tap once permission is granted.
                if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPhotoDialog();
                } else {
                    requestCameraPermissions();
                }
                break;
            case com.valtatra.sipps.R.id.renzheng_fm_btnlinear:
                photoSource = 11;
                if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPhotoDialog();
                } else {
                    requestCameraPermissions();
                }
                break;
            case com.valtatra.sipps.R.id.zjlxLinear:
                //证件类型
                showZjlxPopup();
                break;
            case com.valtatra.sipps.R.id.gjLinear:
                //国籍
                if (nationalityEnabled) {
                    // Request code 0 matches the nationality branch in onActivityResult.
                    NationalListSelectActivity.launch(getContext(), 0);
                }
                break;
            case com.valtatra.sipps.R.id.renzheng_smrz_rlsb_btn:
                //人脸识别
                if (PermissionChecker.getInstance().hasPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    // Request code 500 matches the branch in onActivityResult that parses the
                    // liveness JSON result.
                    LivenessActivity.start(getContext(), 500);
                } else {
                    requestCameraPermissions();
                }
                break;
            case com.valtatra.sipps.R.id.renzheng_smrz_nextbt:
                //点击提交
                if (idCardType == null) {
                    ToastUtils.showShort("请选择证件类型");
                    return;
                }
                if (nationality == null) {
                    ToastUtils.showShort("请选择国籍");
                    return;
                }
                if ("".equals(nameEdit.getText().toString())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if ("".equals(idCardEdit.getText().toString())) {
                    ToastUtils.showShort("请输入证件号码");
                    return;
                }
                if ("".equals(mobileEdit.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtil.isValidMobile(mobileEdit.getText().toString())) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                // Resident cards go straight to submitRealName. Other types need both images first
                // and then an explicit confirm, because those submissions lead to a manual check.
                if ("居民身份证".equals(idCardType)) {
                    submitRealName();
                } else {
                    //非居民身份证类型、需要拍摄照片
                    if (zmImagePath == null || zmImagePath.isEmpty() || fmImagePath == null || fmImagePath.isEmpty()) {
                        ToastUtils.showShort("请上传证件照");
                        return;
                    }
                    ConfirmDialog d = new ConfirmDialog(RenZhengRealNameActivity.this, com.valtatra.sipps.R.mipmap.dialog_propmt_top, "当前证件类型为非居民身份证类型，提交后需带相关证件前往所在社区居委会进行人工审核。", "确定", "返回", new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            // Confirm is the only path from this dialog to submitRealName; cancel
                            // or dismiss just closes the dialog.
                            dialog.dismiss();
                            submitRealName();
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    d.showDialog();
                }
                break;
            case com.valtatra.sipps.R.id.renzheng_smrz_success_toyzrz_btn:
                //跳转到业主认证
                RenZhengYeZhuActivity.startRenZhengYeZhuActivity(getContext());
                break;
            case com.valtatra.sipps.R.id.renzheng_smrz_success_tofyzrz_btn:
                //跳转到非业主认证
                RenZhengFeiYeZhuActivity.start(getContext());

                break;
            case com.valtatra.sipps.R.id.renzheng_smrz_success_sure_btn:
                //实名认证成功界面-用户点击确定
                finish();
                break;
        }
    }

    /**
     * Shows an explanation dialog before the system prompt, and the system request goes out only
     * if the user taps the agree button.
     */
    public void requestCameraPermissions() {
        permissionDialog = DialogHelper.createTwoButtonDialog((Activity) this, (CharSequence) null, (CharSequence) "提交或拍摄用于实名认证的图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", v -> DialogHelper.dismissDialog(permissionDialog),
                v -> {
                    DialogHelper.dismissDialog(permissionDialog);
                    PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new RealNameCallback(this));
                });
        DialogHelper.showDialog(permissionDialog);
    }

    /**
     * The gallery button uses request code 10 and the camera button uses REQUEST_CAPTURE. The
     * dialog is dismissed after either tap, and other ids inside the dialog only dismiss it.
     */
    public void showPhotoDialog() {
        if (photoChooseDialog == null) {
            photoChooseDialog = DialogHelper.createPictureSelectDialog(this, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getId() == com.valtatra.sipps.R.id.xiangce) {

                        startGalleryCapture(10);
                    } else if (v.getId() == com.valtatra.sipps.R.id.xiangji) {
                        //调用相机拍摄
                        startCameraCapture(REQUEST_CAPTURE);
                    }
                    photoChooseDialog.dismiss();
                }
            });
            photoChooseDialog.show();
        } else {
            photoChooseDialog.show();
        }
    }

    private void startGalleryCapture(final int type) {
        // ACTION_PICK on the external images collection returns a content URI in the result
        // intent's data; the caller's type is used as the request code.
        final Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentFromGallery.setType("image/*");
        startActivityForResult(intentFromGallery, type);
    }

    private void loadImage(String path, ImageView iv) {
        ImageLoader.load(getContext(), "file://" + path, iv, 10, false, com.valtatra.sipps.R.mipmap.ic_house_img_item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled pick, capture or check leaves the fields
        // and views unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                //返回国籍类型
                nationality = data.getStringExtra("nationalName");
                gjText.setText(nationality);
            } else if (requestCode == 10) {
                Uri uri = data.getData();

                // The DATA column gives a file path used only for the preview; the Base64 text is
                // built separately from the bitmap read through the URI.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                // If the provider returns no cursor, nothing is updated.
                if (cursor == null) {
                    return;
                }
                int index = cursor.getColumnIndex(proj[0]);
                // The path is null when the cursor has no row or lacks the DATA column.
                String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                //关闭Cursor
                cursor.close();

                String imageBase64 = "";
                // If the bitmap cannot be read, a toast appears and neither the image field nor
                // the preview changes.
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    imageBase64 = compressToBase64(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片读取失败");
                    return;
                }
                // Any photoSource other than 10 is treated as the back image.
                if (photoSource == 10) {
                    zmImagePath = imageBase64;
                    //证件类型
                    loadImage(path, zmPic);
                    zmIcon.setVisibility(View.GONE);
                    zmPic.setVisibility(View.VISIBLE);
                } else {
                    //国徽
                    fmImagePath = imageBase64;
                    loadImage(path, fmPic);
                    fmIcon.setVisibility(View.GONE);
                    fmPic.setVisibility(View.VISIBLE);
                }


            } else if (requestCode == REQUEST_CAPTURE) {
                /*--拍照返回值*/
                //拍摄完成后再读取照片转base64
                if (cameraFilePath != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(cameraFilePath)));
                        if (bitmap != null) {
                            cameraBase64 = compressToBase64(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // As in the gallery branch, a value of 10 fills the front image and any other
                // value fills the back.
                if (photoSource == 10) {
                    zmImagePath = cameraBase64;
                    //证件类型
                    loadImage(cameraFilePath, zmPic);
                    zmIcon.setVisibility(View.GONE);
                    zmPic.setVisibility(View.VISIBLE);
                } else {
                    //国徽
                    fmImagePath = cameraBase64;
                    loadImage(cameraFilePath, fmPic);
                    fmIcon.setVisibility(View.GONE);
                    fmPic.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == 500) {

                // The raw JSON is kept in livingResultJson because submitLivingResult later reads
                // its "imagePath" entry.
                livingResultJson = data.getStringExtra("result");
                try {
                    JSONObject jsonObject = new JSONObject(livingResultJson);

                    int code = jsonObject.getInt("resultcode");

                    // Only a matching "resultcode" marks the button as done and uploads the
                    // result; a JSON parse error is only logged and shows nothing to the user.
                    if (code == VERIFY_SUCCESS) {
                        verifyButton.setBackgroundResource(com.valtatra.sipps.R.mipmap.ic_renzheng_htjcwc);
                        //提交活体检测认证
                        submitLivingResult(tableId);
                    } else {
                        ToastUtils.showShort("活体检测失败，请重新进行人脸检测");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 501) {
                //新的实人活体
                String result = data.getStringExtra("jieguo");
                // An extra value of "0" counts as a pass; any other value restarts the liveness
                // screen with request code 500.
                if (result.equals("0")) {
                    verifyButton.setBackgroundResource(com.valtatra.sipps.R.mipmap.ic_renzheng_htjcwc);
                    //提交活体检测认证
                    submitLivingResult(tableId);
                } else {
                    LivenessActivity.start(getContext(), 500);
                }
            }
        }

    }

    /*-----------------提交实名认证-(自动)------------------------------------*/
    private void submitRealName() {
        // Builds one request from the form fields. Resident cards send it at once without images;
        // other types attach the front and back Base64 text on a new thread before sending. Both
        // callbacks handle the response the same way.
        showLoadingDialog("数据提交中...");
        //使用自动认证
        final RenZhengSmrzSubmitZiDongRequestModel request = new RenZhengSmrzSubmitZiDongRequestModel();
        request.setIdCardNumber(idCardEdit.getText().toString());
        request.setIdCardType(idCardType);
        request.setName(nameEdit.getText().toString());
        request.setNationality(nationality);
        request.setTel(mobileEdit.getText().toString());
        request.setInterfaceVersion(19000101L);

        if (!"居民身份证".equals(idCardType)) {
            //非居民身份证
            new Thread(new Runnable() {

                @Override
                public void run() {
                    request.setThumbnailJust(zmImagePath);
                    request.setThumbnailBack(fmImagePath);

                    LogUtil.debug("RenZhengReal---" + idCardType);

                    ServiceProvider.getService(EstateApi.class).submitAutoAttestation(request).enqueue(new ResponseCallback<RenZhengSmrzSubmitZiDongData>() {
                        @Override
                        public void onSuccess(RenZhengSmrzSubmitZiDongData data) {
                            scheduleDismissDialog();
                            // A null response ends handling after the loading dialog has been
                            // scheduled to close, so no toast or state change follows.
                            if (data == null) {
                                return;
                            }
                            LogUtil.debug("RenZhengRealCall---" + new Gson().toJson(data));
                            if (data.isOk()) {
                                // tableId is stored whenever the server says OK, even if the
                                // feedback is not "success", and the liveness upload sends it
                                // later.
                                tableId = data.getTableId();
                                //返回自动认证结果
                                if (data.getFeedBack().equals("success")) {
                                    if ("居民身份证".equals(idCardType)) {
                                        themeHelper.setRealNameState(1);
                                    } else {
                                        themeHelper.setRealNameState(2);
                                    }
                                    AccountManager.getInstance().saveUserInfo(themeHelper);
                                    //状态刷新
                                    refreshVerifyState();
                                } else {
                                    ToastUtils.showShort("您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！");
                                }

                            } else {
                                ToastUtils.showShort(data.getInfo());
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            scheduleDismissDialog();
                            ToastUtils.showShort(error);
                        }
                    });


                }
            }).start();

        } else {
            //居民身份证
            LogUtil.debug("RenZhengReal---" + idCardType);
            // The resident branch enqueues straight from the caller's thread with no image fields
            // set.
            ServiceProvider.getService(EstateApi.class).submitAutoAttestation(request).enqueue(new ResponseCallback<RenZhengSmrzSubmitZiDongData>() {
                @Override
                public void onSuccess(RenZhengSmrzSubmitZiDongData data) {
                    scheduleDismissDialog();
                    LogUtil.debug("RenZhengRealCall---" + new Gson().toJson(data));
                    // Unlike the other branch, this callback has no null check before reading
                    // data.
                    if (data.isOk()) {
                        tableId = data.getTableId();
                        if (data.getFeedBack().equals("success")) {
                            if ("居民身份证".equals(idCardType)) {
                                themeHelper.setRealNameState(1);
                            } else {
                                themeHelper.setRealNameState(2);
                            }
                            AccountManager.getInstance().saveUserInfo(themeHelper);
                            //状态刷新
                            refreshVerifyState();
                        } else {
                            ToastUtils.showShort("您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！");
                        }

                    } else {
                        ToastUtils.showShort(data.getInfo());
                    }
                }

                @Override
                public void onFailure(String error) {
                    scheduleDismissDialog();
                    ToastUtils.showShort(error);
                }
            });
        }
    }

    /*---------------------提交实名认证(非居民身份证)=人工-------------------------*/
    @SuppressWarnings("unused")
    private void submitManualRealName() {
        showLoadingDialog("数据提交中...");

        RenZhengSmrzSubmitShouDongRequestModel request = new RenZhengSmrzSubmitShouDongRequestModel();
        request.setTableId(tableId);
        request.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).submitManualAttestation(request).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                scheduleDismissDialog();
                if (!data.isOk()) {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    private void startCameraCapture(int requestCode) {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // EXTRA_OUTPUT makes the camera write the full-size image to the URI from
        // createCaptureUri, whose path is kept in cameraFilePath for the REQUEST_CAPTURE branch.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createCaptureUri());

        intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        startActivityForResult(captureIntent, REQUEST_CAPTURE);

    }


    /**
     * Builds a file named by the current epoch millis plus ".jpg" under the Pictures folder of
     * external storage, records its path in cameraFilePath, and returns a URI for it.
     */
    private Uri createCaptureUri() {
        File takeFile = null;
        Uri imgUri = null;
        try {
            File sdRootPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

            // If the storage root is missing and cannot be created, null is returned and
            // cameraFilePath keeps its earlier value.
            if (!sdRootPath.exists()) {
                if (!sdRootPath.mkdirs()) {
                    return null;
                }
            }
            takeFile = new File(sdRootPath.getPath() + File.separator
                    + Environment.DIRECTORY_PICTURES + "/" + System.currentTimeMillis() + ".jpg");
            cameraFilePath = takeFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName()+".provider", takeFile);
        } else {
            imgUri = Uri.fromFile(takeFile);
        }

        // cameraBase64 is cleared before each capture, so a value from an earlier photo is not
        // reused when this read fails.
        cameraBase64 = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
            cameraBase64 = compressToBase64(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imgUri;
    }

    /**
     * Encodes the bitmap as JPEG at quality 90. Base64.DEFAULT inserts a line break every 76
     * characters, so the result is multi-line text.
     */
    private String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();//实例化字节数组输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bStream);//压缩位图
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Re-encodes at falling JPEG quality until the size in whole KB, using integer division by
     * 1024, is no more than kb, or quality has gone below 0. The loop's first pass repeats quality
     * 100. With kb of 100, for example, a 300 KB image is tried at 100, 100, 90, 80 and so on. Any
     * size up to 103423 bytes counts as 100 KB and passes. The accepted bytes are then decoded
     * back into a new Bitmap.
     */
    private Bitmap compressBitmap(Bitmap bitmap, long kb) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();//实例化字节数组输出流
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        while ((bStream.toByteArray().length / 1024) > kb && options >= 0) {
            bStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bStream);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(bStream.toByteArray());//把压缩后的数据bStream存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * The string returned is a fresh quality-90 JPEG of the bitmap decoded from compressBitmap,
     * not the bytes measured in its loop, so its size can differ from the 100 KB target.
     */
    private String compressToBase64(Bitmap bitmap) {
        Bitmap image = compressBitmap(bitmap, 100);
        String imageString = encodeBitmap(image);
        return imageString;
    }

    /**
     * Sets the window's alpha, from 0 for fully transparent to 1 for opaque, and setAttributes
     * applies it at once.
     */
    public void setWindowAlpha(float alpha) {
        // 设置屏幕透明度！
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    // 提交活体检测结果
    private void submitLivingResult(long id) {

        // Re-parses the stored liveness JSON, reads the image file named by its "imagePath" entry
        // as Base64, and posts it with the given id and a fixed "success" result. When the server
        // says OK, the state becomes 2, is saved, and the screen is refreshed.
        Map<String, Object> livingResultMap = new Gson().fromJson(livingResultJson, new TypeToken<Map<String, Object>>() {
        }.getType());

        showLoadingDialog("数据提交中...");
        HuoTiJianCeRequestModel request = new HuoTiJianCeRequestModel();
        request.setTableId(id);
        request.setLivingPhoto(FileUtil.fileToBase64(livingResultMap.get("imagePath").toString()));
        // "realName" and "success" are fixed values; this method is reached only after the
        // liveness check has passed in onActivityResult.
        request.setLivingType("realName");
        request.setResult("success");
        request.setInterfaceVersion(19000101L);

        ServiceProvider.getService(EstateApi.class).submitLivingAttestation(request).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                scheduleDismissDialog();
                if (data.isOk()) {
                    // After a successful upload, the state is set to 2, the pending-manual-check
                    // state, whatever the ID type.
                    themeHelper.setRealNameState(2);
                    AccountManager.getInstance().saveUserInfo(themeHelper);
                    //状态刷新
                    refreshVerifyState();
                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String error) {
                scheduleDismissDialog();
                ToastUtils.showShort(error);
            }
        });


    }

}

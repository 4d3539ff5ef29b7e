/*
 * Runs a two-step verification screen: a real-name form that submits identity data (with both
 * certificate photos for non-resident card types), then a liveness face check that confirms owner
 * status, with an authorization-password path when that check is rejected. onCreate binds every
 * view group and fetches the certificate-type list, while onResume and each successful submission
 * call refreshRealNameState, which re-reads the stored user info and picks which panel is visible.
 * Nationality picks, gallery picks, camera shots and liveness results all come back through
 * onActivityResult and are routed by request code. The fields pickSource and livenessMode record
 * which photo slot or which face flow a returning result belongs to.
 */
package com.valtatra.sipps.business.renzheng.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.activity.PersonHouseActivity;
import com.valtatra.sipps.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitShouDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.NationalData;
import com.valtatra.sipps.business.renzheng.model.result.RenZhengSmrzSubmitZiDongData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import account.AccountManager;
import adapter.CertTypeAdapter;
import api2.EstateApi;
import app.renzheng.YeZhuCallback;

import java.io.File;
import java.util.Map;

import dialog.ConfirmDialog;
import dialog.PasswordInputDialog;
import image.ImageLoader;
import app.network.ResponseCallback;
import app.network.ServiceProvider;

import org.json.JSONException;
import org.json.JSONObject;

import result.BaseResult;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;

/**
 * 业主认证界面
 */
public class RenZhengYeZhuActivity extends BaseTitleActivity {

    /**
     * Step and result panels bound in bindStepViews; refreshRealNameState is the only code here
     * that toggles their visibility.
     */
    public View scrollView;
    public View successLayout;
    public ImageView realNameIcon;
    public TextView realNameStepText;
    public View realNameStepLayout;
    public ImageView ownerIcon;
    public TextView ownerStepText;
    public View ownerSuccessLayout;

    public ImageView certTypeArrow; // 证件类型列表的箭头
    public TextView certTypeText; // 证件类型
    public TextView nationalityText; // 国籍
    public EditText nameEdit; // 姓名
    public EditText idNumberEdit; // 证件号码
    public EditText mobileEdit; // 手机号码
    public ImageView frontIcon; // 证件正面背景图片框
    public ImageView frontPhoto; // 证件正面图片
    public ImageView backIcon; // 证件反面背景图片框
    public ImageView backPhoto; // 证件反面图片
    /**
     * Text is set only when refreshRealNameState finds the owner state equal to 1.
     */
    public TextView ownerSuccessTipText;
    public View ownerSuccessSureButton;

    /**
     * Tapping this row opens the certificate-type popup anchored under certTypeArrow.
     */
    public View certTypeLayout;
    public View frontPhotoButton;
    public View backPhotoButton;
    /**
     * Opens the nationality picker, but only while nationalityEnabled is true.
     */
    public View gjLayout;
    /**
     * Shown together with picLabelLayout and realNameSubmitButton only when a non-resident card
     * type is selected.
     */
    public View picLayout;
    public View nextButton;
    public View certTypePopupView; // 选择证件类型的弹窗视图
    /**
     * Created lazily on first show and reused afterwards, so the content view and its list keep
     * their listeners.
     */
    public PopupWindow certTypePopup; // 选择证件类型的弹窗
    public ListView certTypeListView; // 证件类型
    /**
     * Stays null until loadCertTypes receives a non-empty list, so code that touches it checks for
     * null first.
     */
    public CertTypeAdapter certTypeAdapter; //选择弹窗adapter

    public View picLabelLayout; // 图片

    /**
     * Visible only for non-resident card types; its background is swapped after a passing
     * real-name liveness check.
     */
    public TextView realNameSubmitButton;

    /**
     * Stays -1 until the face-check button sets it to 111; onActivityResult submits the owner face
     * result when it is 111 and the real-name face result otherwise, and showPermissionDialog uses
     * it to choose its message.
     */
    public int livenessMode = -1;

    /**
     * Both defaults match the resident ID card type, which needs no photos and locks nationality.
     */
    public String nationality = "中国"; //国籍
    public String certType = "居民身份证"; //证件类型
    /**
     * False while the resident ID card type is selected, which makes taps on gjLayout do nothing.
     */
    public boolean nationalityEnabled = false; //国籍是否可选
    /**
     * Raw JSON from the liveness screen's "result" extra; the face, password and authorization
     * submissions parse it again, and the face submissions read its "imagePath" key.
     */
    public String livenessResult = null; //活体检测结果

    /**
     * Sent as the record id by the face, manual and password submissions.
     */
    public long tableId;

    // 成功界面
    public TextView successTipText;
    public View successSureButton;
    public View successButtonLayout;
    public View successOwnerAuthButton;
    public View successFamilyAuthButton;
    /**
     * Starts the owner liveness check; bound in bindFaceCheckViews.
     */
    public View faceCheckButton;


    /**
     * Supplies the layout that holds every view id looked up in the bind methods.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.layout_renzheng_yezhu;
    }

    /**
     * Handles only RESULT_OK, so a cancelled picker, camera or liveness screen leaves all fields
     * unchanged. Request codes: 0 nationality picker, 10 gallery pick, 20 camera shot, 500
     * liveness result JSON, 501 a retry flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // Code 0 is the one passed by the gjLayout click to NationalListSelectActivity; a
                // missing extra leaves nationality null, which the next-button check then reports.
                nationality = data.getStringExtra("nationalName");
                nationalityText.setText(nationality);
            } else if (requestCode == 10) {
                //返回选择的文件路径
                Uri uri = data.getData();
                // The gallery returns a content URI, so its DATA column is queried to get a real
                // file path, which both loadPhotoInto and the Base64 encoding at submit time need.
                String[] proj = {MediaStore.Images.Media.DATA};
                @SuppressWarnings("deprecation")
                Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                // With no cursor the photo slot keeps its previous path and image.
                if (actualimagecursor == null) {
                    return;
                }
                String img_path;
                try {
                    int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                    // An empty cursor or a missing column returns early; the finally block still
                    // closes the cursor.
                    if (!actualimagecursor.moveToFirst() || actual_image_column_index < 0) {
                        return;
                    }
                    img_path = actualimagecursor.getString(actual_image_column_index);
                } finally {
                    actualimagecursor.close();
                }
                // The slot comes from pickSource, set when the front (10) or back (11) button was
                // tapped, not from the request code; any value other than 10 fills the back slot.
                if (pickSource == 10) {
                    frontImagePath = img_path;
                    loadPhotoInto(frontImagePath, frontPhoto);
                    frontIcon.setVisibility(View.GONE);
                    frontPhoto.setVisibility(View.VISIBLE);
                } else {
                    backImagePath = img_path;
                    loadPhotoInto(backImagePath, backPhoto);
                    backIcon.setVisibility(View.GONE);
                    backPhoto.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 20) {
                System.out.println("pz--" + pickSource + "----" + frontImagePath + "----" + backImagePath);

                // The camera was told to write to a file, so the result carries no data; the path
                // comes from cameraImagePath, set by createCameraUri before launch. Example: front
                // button sets pickSource 10, camera saves the file, frontImagePath becomes
                // cameraImagePath.
                if (pickSource == 10) {
                    frontImagePath = cameraImagePath;
                    loadPhotoInto(frontImagePath, frontPhoto);
                    frontIcon.setVisibility(View.GONE);
                    frontPhoto.setVisibility(View.VISIBLE);
                } else {
                    backImagePath = cameraImagePath;
                    loadPhotoInto(backImagePath, backPhoto);
                    backIcon.setVisibility(View.GONE);
                    backPhoto.setVisibility(View.VISIBLE);
                }
                System.out.println("pz--" + pickSource + "----" + frontImagePath + "----" + backImagePath);
            } else if (requestCode == 500) {  //人脸识别结果回调
                // Stored in a field because the later submission methods parse it again to read
                // the captured image path.
                livenessResult = data.getStringExtra("result");
                try {
                    JSONObject jsonObject = new JSONObject(livenessResult);
                    // A passing result is routed by livenessMode: 111 sends the owner submission,
                    // any other value sends the real-name submission.
                    if (jsonObject.getInt("resultcode") == R.string.verify_success) {
                        if (livenessMode != 111) {
                            realNameSubmitButton.setBackgroundResource(R.mipmap.ic_renzheng_htjcwc);
                            submitFaceRealName();
                        } else {
                            submitFaceOwner();
                        }
                    } else {
                        // A failing result submits nothing; the user must start the check again.
                        ToastUtils.showShort("活体检测失败，请重新进行人脸检测");
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only logged, so nothing is submitted and no message is
                    // shown.
                    e.printStackTrace();
                }

            } else if (requestCode == 501) {  //人脸识别结果回调
                // A "jieguo" value of "0" runs the same submission as a passing liveness result
                // and reuses the livenessResult already stored; any other value relaunches the
                // liveness screen with code 500.
                String jieGuo = data.getStringExtra("jieguo");
                if (jieGuo.equals("0")) {
                    if (livenessMode != 111) {
                        realNameSubmitButton.setBackgroundResource(R.mipmap.ic_renzheng_htjcwc);
                        submitFaceRealName();
                    } else {
                        submitFaceOwner();
                    }
                } else {
                    LivenessActivity.start(getContext(), 500);
                }
            }
        }
    }

    /**
     * Binds views before loadCertTypes because its callback writes into certTypeListView and reads
     * certTypeText; onResume runs after this, so refreshRealNameState finds every panel already
     * bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("业主认证");

        bindStepViews();

        bindFormViews();
        bindSuccessViews();

        bindFaceCheckViews();
        bindOwnerSuccessViews();

        loadCertTypes();
    }

    /**
     * Passes the grant results to the same PermissionChecker singleton that showPermissionDialog
     * requests through.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Refreshes on every resume so that state saved by another screen through AccountManager is
     * shown on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshRealNameState();
    }

    /**
     * 证件类型弹出框
     */
    private void showCertTypePopup() {
        // The popup is built once and then reused.
        if (certTypePopup == null) {
            certTypePopup = new PopupWindow(certTypePopupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Focusable together with a non-null transparent background lets a touch outside the popup
        // dismiss it.
        certTypePopup.setFocusable(true);
        certTypePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Anchored under the arrow, shifted 30 pixels to the left.
        certTypePopup.showAsDropDown(certTypeArrow, -30, 0);
        // A touch on the content view outside the list rows also dismisses the popup; the listener
        // is reattached on each show.
        certTypePopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                certTypePopup.dismiss();
                return true;
            }
        });
        // 证件类型列表加载完成前没有adapter
        if (certTypeAdapter != null) {
            // Marks the currently displayed type as selected in the list.
            certTypeAdapter.setSelected(certTypeText.getText().toString());
        }
    }

    /**
     * --------------------------------- 认证成功
     **/

    private void bindSuccessViews() {
        // Success panel views; the tip text and button visibility are set in refreshRealNameState
        // when the real-name state is 2.
        successTipText = findViewById(R.id.renzheng_smrz_success_tishi_tv);
        successSureButton = findViewById(R.id.renzheng_smrz_success_sure_btn);
        successButtonLayout = findViewById(R.id.renzheng_smrz_success_btnlinear);
        successOwnerAuthButton = findViewById(R.id.renzheng_smrz_success_toyzrz_btn);
        successFamilyAuthButton = findViewById(R.id.renzheng_smrz_success_tofyzrz_btn);

        // Starts a new instance of this same screen.
        successOwnerAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去业主认证页面
                startRenZhengYeZhuActivity(getContext());
            }
        });

        successFamilyAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 去非业主认证页面
                RenZhengFeiYeZhuActivity.start(getContext());
            }
        });

        // Closes the screen from the pending-review panel.
        successSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * --------------------------------- 表单
     **/

    private void bindFormViews() {
        // Looks up the form views and wires the next button, both photo buttons, the type and
        // nationality rows and the type list.
        certTypeArrow = findViewById(R.id.zjlxBtnImg);
        certTypeLayout = findViewById(R.id.zjlxLinear);
        gjLayout = findViewById(R.id.gjLinear);
        certTypeText = findViewById(R.id.renzheng_smrz_zjlx);
        nationalityText = findViewById(R.id.renzheng_smrz_gj);
        nameEdit = findViewById(R.id.renzheng_smrz_name);
        idNumberEdit = findViewById(R.id.renzheng_smrz_zjh);
        mobileEdit = findViewById(R.id.renzheng_smrz_mobile);
        //正面照
        frontPhotoButton = findViewById(R.id.renzheng_zm_btnlinear);
        frontIcon = findViewById(R.id.renzheng_smrz_zmicon);
        frontPhoto = findViewById(R.id.renzheng_smrz_pic_zm);
        //反面照
        backPhotoButton = findViewById(R.id.renzheng_fm_btnlinear);
        backIcon = findViewById(R.id.renzheng_smrz_fmicon);
        backPhoto = findViewById(R.id.renzheng_smrz_pic_fm);

        picLabelLayout = findViewById(R.id.renzheng_smrz_pic_label_linear);
        picLayout = findViewById(R.id.renzheng_smrz_pic_linear);
        realNameSubmitButton = findViewById(R.id.renzheng_smrz_rlsb_btn);
        nextButton = findViewById(R.id.renzheng_smrz_nextbt);

        // Popup content is inflated once here with no parent; the popup itself is created in
        // showCertTypePopup.
        certTypePopupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_select_zhengjian_type, null);
        certTypeListView = certTypePopupView.findViewById(R.id.listView);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates in a fixed order and stops at the first problem with a single toast;
                // certType and nationality only become null if a picker supplies null.
                if (certType == null) {
                    ToastUtils.showShort("请选择证件类型");
                    return;
                }
                if (nationality == null) {
                    ToastUtils.showShort("请选择国籍");
                    return;
                }
                // Only a completely empty field is rejected; text made only of spaces passes.
                if ("".equals(nameEdit.getText().toString())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if ("".equals(idNumberEdit.getText().toString())) {
                    ToastUtils.showShort("请输入证件号码");
                    return;
                }
                if ("".equals(mobileEdit.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // Photos are required only for non-resident card types, matching the photo area
                // being hidden for resident cards.
                if (!"居民身份证".equals(certType)) {
                    if (frontImagePath == null || "".equals(frontImagePath)) {
                        ToastUtils.showShort("请上传证件照正面图片");
                        return;
                    }
                    if (backImagePath == null || "".equals(backImagePath)) {
                        ToastUtils.showShort("请上传证件照反面图片");
                        return;
                    }
                }
                // For non-resident types the user must confirm before submitting; cancelling or
                // dismissing only closes the dialog and keeps the form as it is.
                if (!"居民身份证".equals(certType)) {
                    new ConfirmDialog(RenZhengYeZhuActivity.this, R.mipmap.dialog_propmt_top,
                            "当前证件类型为非居民身份证类型，提交后需带相关证件前往所在社区居委会进行人工审核。",
                            "确定", "返回", new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(DialogInterface dlg) {
                            dlg.dismiss();
                            submitAutoRealName();
                        }

                        @Override
                        public void onCancel(DialogInterface dlg) {
                            dlg.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dlg) {
                            dlg.dismiss();
                        }
                    }).showDialog();
                } else {
                    submitAutoRealName();
                }
            }
        });

        // 证件正面照
        frontPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickSource is set before the permission check so onActivityResult can put the
                // returned image in the front slot, and it is passed as the dialog mode, which
                // shows the photo text for any value but 111.
                pickSource = 10;
                if (!PermissionChecker.getInstance().hasPermissions(RenZhengYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPermissionDialog(pickSource);
                } else {
                    showPhotoPickDialog();
                }
            }
        });

        // 证件反面照
        backPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value 11 makes onActivityResult fill the back slot.
                pickSource = 11;
                if (!PermissionChecker.getInstance().hasPermissions(RenZhengYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPermissionDialog(pickSource);
                } else {
                    showPhotoPickDialog();
                }
            }
        });
        certTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCertTypePopup();
            }
        });

        gjLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a resident ID card is selected, since that type fixes the
                // nationality.
                if (nationalityEnabled) {
                    NationalListSelectActivity.launch(getContext(), 0);
                }
            }
        });

        certTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the resident ID card resets nationality to the default, locks it and
                // hides the photo areas; any other type unlocks nationality and shows the photo
                // areas while keeping the current nationality.
                certType = certTypeAdapter.getItem(position).toString();
                certTypeText.setText(certType);
                certTypePopup.dismiss();
                if ("居民身份证".equals(certType)) {
                    nationality = "中国";
                    nationalityText.setText("中国");
                    certTypeText.setText(certType);
                    nationalityEnabled = false;
                    picLabelLayout.setVisibility(View.GONE);
                    picLayout.setVisibility(View.GONE);
                    realNameSubmitButton.setVisibility(View.GONE);
                } else {
                    nationalityEnabled = true;
                    picLabelLayout.setVisibility(View.VISIBLE);
                    picLayout.setVisibility(View.VISIBLE);
                    realNameSubmitButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Prefills the mobile field with the phone number held by themeHelper.
        mobileEdit.setText(themeHelper.getPhoneNumber());
    }

    /**
     * --------------------------------- 人脸识别
     **/

    private void bindFaceCheckViews() {
        // Binds the button that starts the owner liveness check.
        faceCheckButton = findViewById(R.id.renzheng_yezhu_torljc_btn);

        faceCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 111 marks the owner flow before launching, so the code-500 result is sent to
                // submitFaceOwner; without permission the same value picks the face wording in the
                // permission dialog.
                livenessMode = 111;
                if (PermissionChecker.getInstance().hasPermissions(RenZhengYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    LivenessActivity.start(getContext(), 500);
                } else {
                    showPermissionDialog(livenessMode);
                }
            }
        });
    }

    /**
     * --------------------------------- 业主认证成功
     **/
    private void bindOwnerSuccessViews() {
        // Owner-success panel; its sure button closes the screen.
        ownerSuccessTipText = findViewById(R.id.renzheng_yzorfyz_tishi_tv);
        ownerSuccessSureButton = findViewById(R.id.renzheng_yzorfyz_sure_btn);

        ownerSuccessSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * --------------------------------- 网络请求
     **/
    private void loadCertTypes() {
        // Requests the parameter list named "IDCARDTYPE" and fills the popup list from it, showing
        // a loading dialog that both callbacks dismiss.
        showLoadingDialog("正在加载中...");
        NationalRequestModel model = new NationalRequestModel();
        model.setFieldName("IDCARDTYPE");
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .selectNational(model).enqueue(new ResponseCallback<NationalData>() {
            @Override
            public void onSuccess(NationalData model) {
                LogUtil.d(GsonUtil.toJson2(model));
                scheduleDismissDialog();
                if (model.isOk()) {
                    // A null or empty list leaves the adapter as it was, which may still be null.
                    if (model.getSmParameterList() != null && model.getSmParameterList().size() > 0) {
                        // The first load creates the adapter and passes the displayed type so it
                        // starts preselected; later loads replace its items and refresh the list.
                        if (certTypeAdapter == null) {
                            certTypeAdapter = new CertTypeAdapter(getContext(),
                                    model.getSmParameterList(), certTypeText.getText().toString());
                            certTypeListView.setAdapter(certTypeAdapter);
                        } else {
                            certTypeAdapter.setItems(model.getSmParameterList());
                            certTypeAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * Created on first use and reused for both photo slots, since the slot comes from pickSource.
     */
    public Dialog photoPickDialog;

    /**
     * 选择相册或拍照的弹窗
     */
    public void showPhotoPickDialog() {
        // Either choice dismisses the dialog after starting the gallery pick (request 10) or the
        // camera (request 20); other clicks only dismiss.
        if (photoPickDialog == null) {
            photoPickDialog = DialogHelper.createPictureSelectDialog(RenZhengYeZhuActivity.this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.xiangce) {
                                pickImageFromGallery(10);
                            } else if (v.getId() == R.id.xiangji) {
                                openCamera(20);
                            }
                            photoPickDialog.dismiss();
                        }
                    });
            photoPickDialog.show();
        } else {
            photoPickDialog.show();
        }
    }

    /**
     * Shown when the owner face submission is rejected by the server.
     */
    public Dialog faceFailDialog;

    /**
     * 人脸识别未通过的提示弹窗
     */
    private void showFaceFailDialog() {
        // Built once; "sure" leads to authorization: if themeHelper reports getExistAuthorize()
        // equal to 1 a password dialog is shown, otherwise an authorization request is sent
        // directly. The dialog closes after any listed button.
        if (faceFailDialog == null) {
            faceFailDialog = DialogHelper.createLayoutWithClickViews(
                    R.layout.dialog_rlwtg_tishi,
                    new int[]{R.id.btn_dialog_sure, R.id.btn_dialog_back},
                    this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_dialog_sure) {
                                if (themeHelper.getExistAuthorize() == 1) {
                                    passwordDialog = new PasswordInputDialog(RenZhengYeZhuActivity.this.getContext(), "请输入授权密码", 6, false, new PasswordInputDialog.PasswordInputListener() {
                                        @Override
                                        public void onInputComplete(String pswStr) {
                                            // Accepts input of at least six characters; shorter
                                            // input keeps the password dialog open with an error.
                                            if (!TextUtils.isEmpty(pswStr) && pswStr.length() >= 6) {
                                                submitAuthPassword(pswStr);
                                            } else {
                                                passwordDialog.showError("请输入六位授权密码");
                                            }
                                        }
                                    });
                                    passwordDialog.show();
                                } else {
                                    submitSqmmOwner();
                                }
                            }
                            faceFailDialog.dismiss();
                        }
                    });
            faceFailDialog.show();
        } else {
            faceFailDialog.show();
        }
        // 设定弹窗内元素
        ImageView tipImageView = faceFailDialog.findViewById(R.id.dialog_tishi_img);
        tipImageView.setImageResource(R.mipmap.fali_dialog_top);

        TextView tipTextView = faceFailDialog.findViewById(R.id.dialog_tishi_tv);
        tipTextView.setText("抱歉，人脸识别未通过！");

        TextView submitTextView = faceFailDialog.findViewById(R.id.btn_dialog_sure);
        submitTextView.setText("密码授权");

        TextView cancelTextView = faceFailDialog.findViewById(R.id.btn_dialog_back);
        cancelTextView.setText("返回");
    }

    /**
     * 授权密码输入弹窗
     */
    private void showAuthPasswordDialog() {
        // Built once; the submit button sends the typed password for checking and then closes the
        // dialog.
        if (authPasswordDialog == null) {
            authPasswordDialog = DialogHelper.createLayoutWithClickViews(
                    R.layout.dialog_sqmm_input,
                    new int[]{R.id.btn_dialog_submit},
                    this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_dialog_submit) {
                                EditText editText = authPasswordDialog.findViewById(R.id.dialog_sqmm_edit);
                                // Empty input returns before the dismiss call, so the dialog stays
                                // open for typing.
                                if ("".equals(editText.getText().toString())) {
                                    ToastUtils.showShort("请输入授权密码");
                                    return;
                                }
                                // 调用授权密码校验
                                submitAuthPassword(editText.getText().toString());
                            }
                            authPasswordDialog.dismiss();
                        }
                    });
            authPasswordDialog.show();
        } else {
            authPasswordDialog.show();
        }
        // Title, hint and button texts are set on each show, and the field is cleared so an
        // earlier password is not shown again.
        TextView titleTextView = authPasswordDialog.findViewById(R.id.dialog_title_tv);
        titleTextView.setText("提示");
        EditText editText = authPasswordDialog.findViewById(R.id.dialog_sqmm_edit);
        editText.setHint("请输入授权密码");
        editText.setText("");

        TextView submitTextView = authPasswordDialog.findViewById(R.id.btn_dialog_submit);
        submitTextView.setText("提交");
    }

    /**
     * 手动实名认证提交
     */
    private void submitManualRealName() {
        // Sends only tableId; on success nothing changes on screen, and only a non-ok reply shows
        // the server's message.
        showLoadingDialog("数据提交中...");
        RenZhengSmrzSubmitShouDongRequestModel model = new RenZhengSmrzSubmitShouDongRequestModel();
        model.setTableId(tableId);
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .submitManualAttestation(model).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
                scheduleDismissDialog();
                if (!model.isOk()) {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 自动认证
     */
    private void submitAutoRealName() {
        // Builds the request from the form fields; refreshRealNameState is what moves the screen
        // off the form after a successful reply.
        showLoadingDialog("数据提交中...");
        RenZhengSmrzSubmitZiDongRequestModel model = new RenZhengSmrzSubmitZiDongRequestModel();
        model.setIdCardNumber(idNumberEdit.getText().toString());
        model.setIdCardType(certType);
        model.setName(nameEdit.getText().toString());
        model.setNationality(nationality);
        model.setTel(mobileEdit.getText().toString());

        // Both photos are sent as Base64 only for non-resident card types, matching the photo
        // check in the next-button handler.
        if (!"居民身份证".equals(certType)) {
            model.setThumbnailJust(FileUtil.fileToBase64(frontImagePath));
            model.setThumbnailBack(FileUtil.fileToBase64(backImagePath));
        }

        model.setInterfaceVersion(19000101L);

        System.out.println("----" + certType);

        ServiceProvider.getService(EstateApi.class)
                .submitAutoAttestation(model).enqueue(new ResponseCallback<RenZhengSmrzSubmitZiDongData>() {
            @Override
            public void onSuccess(RenZhengSmrzSubmitZiDongData model) {
                scheduleDismissDialog();
                System.out.println("----" + new Gson().toJson(model));
                if (model.isOk()) {
                    // An ok reply still needs feedBack "success"; a resident card then sets
                    // real-name state 1 (verified, step panel) and any other type sets 2 (pending
                    // manual review).
                    if (model.getFeedBack().equals("success")) {
                        if ("居民身份证".equals(certType)) {
                            themeHelper.setRealNameState(1);
                        } else {
                            themeHelper.setRealNameState(2);
                        }
                        // Saved before refreshing because refreshRealNameState replaces
                        // themeHelper with the user info from AccountManager.
                        AccountManager.getInstance().saveUserInfo(themeHelper);
                        refreshRealNameState();
                    } else {
                        ToastUtils.showShort("您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！");
                    }
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 提交业主授权申请
     */
    private void submitSqmmOwner() {
        // Sends an owner authorization request; on an ok reply it opens the notice screen titled
        // for owner verification and closes this one.
        final Map<String, Object> map = new Gson()
                .fromJson(livenessResult, new TypeToken<Map<String, Object>>() {
                }.getType());
        showLoadingDialog("数据提交中...");

        SqmmRequestModel model = new SqmmRequestModel();
        model.setLivingType("owner");
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .submitAuthorized(model).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
                scheduleDismissDialog();
                if (model.isOk()) {
                    NotSqmmTiShiActivity.start(getContext(), "业主认证");
                    finish();
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 人脸识别结果上传(实名)
     */
    private void submitFaceRealName() {
        // Reads "imagePath" from the liveness JSON and uploads that image as Base64 with result
        // "success", since this runs only after a passing check.
        final Map<String, Object> map = new Gson()
                .fromJson(livenessResult, new TypeToken<Map<String, Object>>() {
                }.getType());
        showLoadingDialog("数据提交中...");

        HuoTiJianCeRequestModel model = new HuoTiJianCeRequestModel();
        model.setTableId(tableId);
        model.setLivingPhoto(FileUtil.fileToBase64(map.get("imagePath").toString()));
        model.setLivingType("realName");
        model.setResult("success");
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .submitLivingAttestation(model).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
                scheduleDismissDialog();
                // An ok reply sets the real-name state to 2, so refreshRealNameState shows the
                // pending-review panel.
                if (model.isOk()) {
                    themeHelper.setRealNameState(2);
                    AccountManager.getInstance().saveUserInfo(themeHelper);
                    refreshRealNameState();
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 人脸识别结果上传(业主)
     */
    private void submitFaceOwner() {
        // Uploads the captured face image for the owner check; an ok reply sets owner state 2,
        // opens the house screen with argument 1 and closes this screen.
        final Map<String, Object> map = new Gson()
                .fromJson(livenessResult, new TypeToken<Map<String, Object>>() {
                }.getType());
        showLoadingDialog("数据提交中...");

        HuoTiJianCeRequestModel model = new HuoTiJianCeRequestModel();
        model.setLivingType("owner");
        model.setTableId(tableId);
        FileUtil.fileToBase64(map.get("imagePath").toString());
        model.setLivingPhoto(FileUtil.fileToBase64(map.get("imagePath").toString()));
        model.setResult("success");
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .submitLivingAttestation(model).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
                scheduleDismissDialog();
                if (model.isOk()) {
                    // 业主
                    themeHelper.setOwnerState(2);
                    AccountManager.getInstance().saveUserInfo(themeHelper);
                    refreshRealNameState();
                    PersonHouseActivity.startPersonHouse(getContext(), 1);
                    finish();
                } else {
                    // A rejected check offers the password or authorization path instead of a
                    // plain toast.
                    showFaceFailDialog();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * --------------------------------- 状态刷新
     **/

    private void refreshRealNameState() {
        // Chooses the panel from the stored real-name state: 0 or 3 show the form, 2 shows the
        // pending-review panel, 1 shows the step panel; any other value leaves visibility
        // unchanged.
        themeHelper = AccountManager.getInstance().getUserInfo();
        if (themeHelper.getRealNameState() == 0 || themeHelper.getRealNameState() == 3) {
            // 显示实名认证表单
            scrollView.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            realNameStepLayout.setVisibility(View.GONE);
            ownerSuccessLayout.setVisibility(View.GONE);

        } else if (themeHelper.getRealNameState() == 2) {
            // 已提交至社区居委会，等待人工核验
            scrollView.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);

            realNameStepLayout.setVisibility(View.GONE);
            ownerSuccessLayout.setVisibility(View.GONE);

            successTipText.setText("已提交至社区居委会，\n请携带相关证件前往社区居委会进行人工核验");
            successSureButton.setVisibility(View.VISIBLE);
            successButtonLayout.setVisibility(View.GONE);

        } else if (themeHelper.getRealNameState() == 1) {
            scrollView.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            realNameIcon.setImageResource(R.mipmap.lc_renzheng_wcbs);
            realNameStepText.setBackgroundResource(R.mipmap.lc_renzheng_yrz_rect);
            realNameStepText.setTextColor(Color.parseColor("#FFFFFF"));
            ownerIcon.setImageResource(R.mipmap.lc_renzheng_wwcbs);

            // With real-name state 1 the face-check step stays visible unless the owner state is
            // exactly 1, which shows the owner-success panel instead.
            if (themeHelper.getOwnerState() != 1) {
                realNameStepLayout.setVisibility(View.VISIBLE);
                ownerSuccessLayout.setVisibility(View.GONE);

            } else {
                // 业主认证成功
                ownerIcon.setImageResource(R.mipmap.lc_renzheng_wcbs);
                ownerStepText.setBackgroundResource(R.mipmap.lc_renzheng_yrz_round);
                ownerStepText.setTextColor(Color.parseColor("#FFFFFF"));
                realNameStepLayout.setVisibility(View.GONE);
                ownerSuccessLayout.setVisibility(View.VISIBLE);

                ownerSuccessTipText.setText("恭喜业主认证成功！");

            }
        }
    }

    /**
     * --------------------------------- 业主授权
     **/

    public Dialog authPasswordDialog;
    /**
     * Created when the face-fail dialog leads to password entry; submitAuthPassword dismisses it
     * or shows the server error inside it.
     */
    public PasswordInputDialog passwordDialog;

    // 当前社区授权密码提交请求
    private void submitAuthPassword(String pswStr) {
        // Checks the password for the current tableId; an ok reply sets owner state 2, saves,
        // refreshes, opens the house screen and closes the password dialog, while a non-ok reply
        // shows the server message in the dialog so the user can retry.
        final Map<String, Object> map = new Gson()
                .fromJson(livenessResult, new TypeToken<Map<String, Object>>() {
                }.getType());
        showLoadingDialog("数据提交中...");

        SqmmRequestModel model = new SqmmRequestModel();
        model.setLivingType("owner");
        model.setTableId(tableId);
        model.setAuthorizedPwd(pswStr);

        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class)
                .checkAuthorizedCode(model).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
                scheduleDismissDialog();
                if (model.isOk()) {
                    themeHelper.setOwnerState(2);
                    AccountManager.getInstance().saveUserInfo(themeHelper);
                    refreshRealNameState();
                    PersonHouseActivity.startPersonHouse(getContext(), 1);
                    passwordDialog.dismiss();
                } else {
                    passwordDialog.showError(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * --------------------------------- 选择图片/照相
     **/

    public int pickSource = -1;//选择图片时的类型，10代表证件正面，11代表证件反面

    /**
     * Set by createCameraUri before the camera starts and read back when request 20 returns.
     */
    public String cameraImagePath;
    /**
     * 证件正反面图片路径
     */
    public String frontImagePath;
    /**
     * Front and back paths stay null until an image is picked or shot; both are Base64-encoded
     * when a non-resident type is submitted.
     */
    public String backImagePath;

    /**
     * The picker returns a content URI, which onActivityResult turns into a file path with a DATA
     * column query.
     */
    private void pickImageFromGallery(int requestCode) {
        // 选择图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * EXTRA_OUTPUT makes the camera write to the prepared file, so the result carries no image and
     * onActivityResult uses cameraImagePath; the request code is always 20.
     */
    private void openCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent3 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri imageUri = createCameraUri();
        // 指定图片输出地址
        intent3.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 相机拍摄
        startActivityForResult(intent3, 20);
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片，Android 7.0及以上通过FileProvider获取Uri。
     */
    private Uri createCameraUri() {
        // Names the file with the current time in milliseconds under Pictures in the external
        // storage root, so each shot gets a new file.
        File tempFile = null;
        Uri imageUri = null;
        File path = null;
        try {
            path = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!path.exists()) {
                // If the storage root cannot be created, null is returned and no path is recorded.
                if (!path.mkdirs()) {
                    return null;
                }
            }
            tempFile = new File(path.getPath() + File.separator + "Pictures/" + System.currentTimeMillis() + ".jpg");
            cameraImagePath = tempFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this.getContext(), this.getContext().getApplicationContext().getPackageName() + ".provider", tempFile);
        } else {
            // 否则使用Uri.fromFile(file)方法获取Uri
            imageUri = Uri.fromFile(tempFile);
        }
        return imageUri;
    }

    /**
     * Binds the panels that refreshRealNameState toggles; onCreate calls this first.
     */
    private void bindStepViews() {
        scrollView = findViewById(R.id.renzheng_smrz_scrollview);
        successLayout = findViewById(R.id.renzheng_smrz_success_linear);
        realNameIcon = findViewById(R.id.renzheng_yezhu_img1);
        realNameStepText = findViewById(R.id.renzheng_biaoshi_rlsb_tv);
        realNameStepLayout = findViewById(R.id.renzheng_rlsb_linear);
        ownerIcon = findViewById(R.id.renzheng_yezhu_img2);
        ownerStepText = findViewById(R.id.renzheng_biaoshi_wcrz_tv);
        ownerSuccessLayout = findViewById(R.id.renzheng_yzorfyz_linear);
    }

    public Dialog permissionDialog;

    /**
     * Creates a new dialog on each call; mode 111 shows the face-check wording and any other mode
     * the photo wording. Confirming requests camera and storage permissions with a YeZhuCallback
     * that carries the mode; cancelling just closes.
     */
    public void showPermissionDialog(final int mode) {
        permissionDialog = DialogHelper.createTwoButtonDialog(RenZhengYeZhuActivity.this, null,
                (mode == 111) ? "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权." :
                        "提交或拍摄用于业主认证的图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.",
                "取消", "同意并确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(permissionDialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismissDialog(permissionDialog);
                        PermissionChecker.getInstance().requestPermissions(RenZhengYeZhuActivity.this,
                                PermissionChecker.CAMERA_STORAGE_PERMISSIONS,
                                new YeZhuCallback(RenZhengYeZhuActivity.this, mode));
                    }
                });
        DialogHelper.showDialog(permissionDialog);
    }

    /**
     * --------------------------------- 其他
     **/

    private void loadPhotoInto(String path, ImageView view) {
        String portraitUrl = "file://" + path;
        ImageLoader.load(getContext(), portraitUrl, view, 10, false, R.mipmap.ic_house_img_item);
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void startRenZhengYeZhuActivity(Context context) {
        Intent intent = new Intent(context, RenZhengYeZhuActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

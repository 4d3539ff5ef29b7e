/*
 * Runs a multi-step identity verification screen. A user fills an ID form and submits it through
 * submitZiDongAuth. A verified user then chooses an identity type, picks a housing unit through a
 * four-level selector chain and submits the house details. After that the user runs a face
 * liveness check, with password authorization as the fallback when the server rejects it.
 * Real-name and tenant states are read from and written to themeHelper and saved through
 * AccountManager. refreshRealNameState maps those states, plus ownerSelected, onto which panels
 * are visible, and every successful request ends by calling it. State shared between steps
 * includes the requestCode field (which image slot a picked photo fills), livenessRequestCode
 * (owner vs tenant liveness path), livenessResultJson (source of the face photo path) and tableId
 * (returned by the house submission and reused by the liveness and password requests).
 */
package com.valtatra.sipps.business.renzheng.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

import androidx.core.content.FileProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.model.request.FyzHouseInfoRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitShouDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.NationalData;
import com.valtatra.sipps.business.renzheng.model.result.RenZhengSmrzSubmitZiDongData;
import com.valtatra.sipps.business.renzheng.model.result.SubmitHouseResultData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api2.EstateApi;
import account.AccountManager;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.renzheng.FeiYeZhuCallback;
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
import dialog.PasswordInputDialog;
import image.ImageLoader;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RenZhengFeiYeZhuActivity extends BaseTitleActivity {

    private ImageView idTypeArrowImage;

    private View idTypeLayout;
    private View nationalityLayout;

    private TextView idTypeText;//证件类型
    private TextView nationalityText;//国籍

    private EditText nameEdit;//姓名
    private EditText idNumberEdit;//证件号
    private EditText mobileEdit;//手机号

    private View zmButtonLayout;//正面图片上传
    private ImageView zmIcon;
    private ImageView zmPicture;

    private View fmButtonLayout;//反面图片上传
    private ImageView fmIcon;
    private ImageView fmPicture;

    private View picLabelLayout;
    private View picLayout;

    private TextView rlsbButton;//人脸识别按钮
    private View nextButton;//下一步按钮
    private View successSureButton;//确定按钮

    /**
     * Set from the gallery or camera result when the requestCode field holds REQUEST_MODIFY_SQMM;
     * read as a file path and base64-encoded by submitZiDongAuth only when the chosen ID type is
     * not the resident ID card.
     */
    private String frontImagePath;//证件照正面图片
    /**
     * Counterpart of frontImagePath for the REQUEST_MODIFY_SQMM_FM slot; both must be non-empty
     * before a non-resident ID type can be submitted.
     */
    private String backImagePath;//证件照反面图片

    /**
     * Filled by the picture picker when the requestCode field holds REQUEST_MODIFY_SQMM_PIC, and
     * base64-encoded into the house request by submitHouseInfo; the submit checks do not require
     * it.
     */
    private String houseImagePath;//房屋证明图片

    /**
     * Written by createImageUri just before the camera starts, so the camera branch of
     * onActivityResult can copy it into whichever slot the requestCode field names; the camera
     * result itself carries no path.
     */
    private String cameraImagePath;//照相机拍照图片的路径

    private View smrzScrollView;//未认证和非业主的实名认证界面
    private View smrzSuccessLayout;//已材料提交至居委会界面
    private ImageView feiyezhuImage1;//非业主的图1
    private TextView biaoshiHouseText;//标识家
    private View fyzHouseInclude;//房源子认证
    private ImageView yezhuImage1;//业主实名认证的图1
    private TextView biaoshiRlsbText;//标识人脸识别
    private View rlsbLayout;//人脸识别布局
    private ImageView yezhuImage2;//业主实名认证的图2
    private TextView biaoshiWcrzText;//标识完成认证

    private PopupWindow idTypePopup;
    private View popupView;
    private ListView popupListView;

    private TextView successTipText;//成功提示
    private View yzorfyzLayout;//业主认证、非业主认证布局
    private View successButtonLayout;//对应业主认证和非业主认证的按钮
    private View toYzrzButton;//业主认证
    private View toFyzrzButton;//非业主认证

    private View torljcButton;//业主认证中的去活体检测按钮
    private View yzorfyzSureButton;//业主认证、非业主认证的确定
    private TextView yzorfyzTipText;//业主认证、非业主认证的提示

    private CertTypeAdapter zhengjianAdapter;//证件类型适配器

    private Dialog photoDialog;//拍照来源弹窗
    private Dialog sqmmDialog;//密码输入窗口
    private PasswordInputDialog passwordDialog;//授权密码输入框
    private Dialog faceFailDialog;//验证失败提示
    /**
     * Raw JSON string from the liveness screen's "result" extra; the submit methods parse it into
     * a map and read its "imagePath" entry to attach the face photo.
     */
    private String livenessResultJson = null;//活体检测结果
    /**
     * Stays -1 until the go-to-liveness button sets it to TO_FACELIVING_FYZ. onActivityResult
     * sends a passed check to submitLivenessTenant when it holds 111 and to submitLivenessOwner
     * otherwise, and showPermissionDialog picks its wording from the same value.
     */
    private int livenessRequestCode = -1;//活体检测来源（111为非业主认证）
    /**
     * Shares its name with the onActivityResult parameter, which is why that method reads it as
     * this.requestCode. Its values 10, 11 and 12 only select an image slot; they are never
     * compared with activity result codes, even though 10 also equals PHOTOREQUESTGALLERY.
     */
    private int requestCode = -1;//图片选择类型（10正面、11反面、12房屋图片）
    /**
     * Assigned from a successful house submission and then sent with the liveness and password
     * requests; stays 0 until that submission succeeds.
     */
    private long tableId;
    /**
     * Set true once the house submission is accepted; refreshRealNameState then hides the house
     * form and shows the liveness panel.
     */
    private boolean ownerSelected = false;//房屋是否提交审核

    private View czfLayout;//若点击身份后选择承租人，身份布局显示。

    private View houseLayout;//小区布局
    private View lzLayout;//楼栋布局
    private View dyLayout;//单元布局
    private View shLayout;//室号布局
    private View sfLayout;//身份布局

    private TextView sfText;//身份
    private TextView xiaoquText;//小区名称
    private TextView louzhengText;//楼幢号


    private TextView danyuanText;//单元号
    private TextView shText;//室号

    private EditText lessorEdit;//出租方
    private EditText ownerEdit;//房屋所有人

    /**
     * The four codes form a chain: each selector screen is launched with the code of the level
     * above, and picking a level clears every level below it, both the code and its label.
     */
    private String projectCode;//小区代码
    private String buildingCode;//楼幢代码
    private String unitCode;//单元代码
    private String roomCode;//室号代码

    /**
     * Set by the identity dialog to "1" or "2" and sent unchanged in the house request; stays null
     * if the dialog has not returned a choice.
     */
    private String attestationType;//认证类型（1：承租人，2:业主家庭成员）

    private View pictureLayout;//房屋图片布局
    private ImageView pictureIcon;
    private ImageView pictureImage;

    private View houseSubmitButton;//提交按钮

    /**
     * Values 10 to 12 are written to the requestCode field to mark which image slot a picked photo
     * fills, not passed to startActivityForResult.
     */
    private static final int REQUEST_MODIFY_SQMM = 10;//正面照
    private static final int REQUEST_MODIFY_SQMM_FM = 11;//反面照
    private static final int REQUEST_MODIFY_SQMM_PIC = 12;//房屋图片
    /**
     * Activity request codes for the two picture sources, compared only with the onActivityResult
     * parameter; sharing the value 10 with REQUEST_MODIFY_SQMM causes no clash because the two are
     * read from different variables.
     */
    private static final int PHOTOREQUESTGALLERY = 10;//相册选择时的请求码
    private static final int PHOTOREQUESTZAMERA = 20; //拍照时的请求码
    /**
     * Code the liveness screen is started with; its result is parsed as JSON in onActivityResult.
     */
    private static final int REQUEST_LIVENESS_VERIFY_OK = 500;//人脸识别请求码
    /**
     * Not an activity request code: it is stored in livenessRequestCode to mark a tenant-side
     * liveness run and passed to the permission dialog for the same purpose.
     */
    private static final int TO_FACELIVING_FYZ = 111;//活体检测请求码
    /**
     * Result codes for the four levels of the housing selector, launched with level numbers 0 to 3
     * in initHouseViews.
     */
    private static final int REQUEST_SELECT_SPACE = 1001;
    private static final int REQUEST_SELECT_FLOOR = 1002;
    private static final int REQUEST_SELECT_BUILDING = 1003;
    private static final int REQUEST_SELECT_ROOM = 1004;
    /**
     * Zero is tested first in onActivityResult, so any other launch that used 0 would land in the
     * nationality branch.
     */
    private static final int REQUEST_SELECT_NATIONAL = 0;

    /**
     * Default shown with the resident ID card; it is reset to this value whenever that type is
     * chosen and can only be changed through the nationality screen for other ID types.
     */
    private String nationality = "中国";

    //证件类型为居民身份证
    private String idType = "居民身份证";

    //证件类型是否为非居民身份证
    private boolean nonIdCardType = false;



    /**
     * Created once and reused; cancelling it finishes the activity, so a verified user cannot stay
     * on this screen without choosing an identity type.
     */
    private Dialog choosePersonDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题的显示
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("非业主认证");

        // Every init runs before the state refresh, because refreshRealNameState toggles views
        // found by initPersonViews, initSuccessViews and initGuideViews and would touch null
        // fields if it ran earlier.
        initPersonViews();
        initInputViews();//输入信息界面的控件初始化
        initSuccessViews();//认证成功界面的控件初始化
        initHouseViews();//房产信息界面的控件初始化
        initLivenessView();//检测界面的控件初始化
        initGuideViews();//非业主认证界面的控件初始化

        //刷新认证状态
        refreshRealNameState(true);
        // Starts the ID-type request that creates the popup adapter; until that request succeeds,
        // showPopupWindow returns without showing anything.
        loadNationalData();

        // A user already past real-name verification (state 1) whose tenant state is not 1 must
        // pick tenant or owner family member here, because attestationType is only ever set by
        // that dialog and the house request sends it.
        if (themeHelper.getRealNameState() == 1 && themeHelper.getTenantState() != 1) {
            showChoosePersonDialog();
        }
    }


    /**
     * Routes each result by its launch request code, and photo results then use the requestCode
     * field to choose the front, back or house slot. Any result other than RESULT_OK is dropped,
     * so a cancelled picker leaves earlier paths untouched. Example: tapping the back-side layout
     * stores 11, choosing the gallery launches with 10, and the gallery branch copies the resolved
     * path into backImagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The nationality screen returns "nationalName"; it replaces both the field and its label,
        // and submitZiDongAuth sends it as is.
        if (requestCode == REQUEST_SELECT_NATIONAL) {//选择国籍
            nationality = data.getStringExtra("nationalName");//国籍
            nationalityText.setText(nationality);
        } else if (requestCode == PHOTOREQUESTGALLERY) {//相册选择时返回
            // Resolves the picked content Uri to a file path through the MediaStore DATA column; a
            // null cursor, an empty cursor or a missing column ends the method without changing
            // any slot.
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            if (c == null) {
                return;
            }
            String imagePath;
            try {
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                if (!c.moveToFirst() || columnIndex < 0) {
                    return;
                }
                imagePath = c.getString(columnIndex);
            } finally {
                // Runs on every path out of the try, including the early return for an empty
                // cursor, so the cursor is always released.
                c.close();
            }
            // Each slot follows the same steps: store the path, load the thumbnail, hide the
            // placeholder icon and show the picture view.
            if (this.requestCode == REQUEST_MODIFY_SQMM) {
                frontImagePath = imagePath;
                loadImageView(frontImagePath, zmPicture);
                zmIcon.setVisibility(View.GONE);
                zmPicture.setVisibility(View.VISIBLE);
            } else if (this.requestCode == REQUEST_MODIFY_SQMM_FM) {
                backImagePath = imagePath;
                loadImageView(backImagePath, fmPicture);
                fmIcon.setVisibility(View.GONE);
                fmPicture.setVisibility(View.VISIBLE);
            } else if (this.requestCode == REQUEST_MODIFY_SQMM_PIC) {
                houseImagePath = imagePath;
                loadImageView(houseImagePath, pictureImage);
                pictureIcon.setVisibility(View.GONE);
                pictureImage.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == PHOTOREQUESTZAMERA) {//拍照时返回
            System.out.println("pz--" + this.requestCode + "----" + frontImagePath + "----" + backImagePath);
            if (this.requestCode == REQUEST_MODIFY_SQMM) {
                // The camera wrote to the file chosen in createImageUri, so that stored path is
                // used and nothing is read from data.
                frontImagePath = cameraImagePath;
                loadImageView(frontImagePath, zmPicture);
                zmIcon.setVisibility(View.GONE);
                zmPicture.setVisibility(View.VISIBLE);
            } else if (this.requestCode == REQUEST_MODIFY_SQMM_FM) {
                backImagePath = cameraImagePath;
                loadImageView(backImagePath, fmPicture);
                fmIcon.setVisibility(View.GONE);
                fmPicture.setVisibility(View.VISIBLE);
            } else if (this.requestCode == REQUEST_MODIFY_SQMM_PIC) {
                houseImagePath = cameraImagePath;
                loadImageView(houseImagePath, pictureImage);
                pictureIcon.setVisibility(View.GONE);
                pictureImage.setVisibility(View.VISIBLE);
            }
            System.out.println("pz--" + this.requestCode + "----" + frontImagePath + "----" + backImagePath);
        } else if (requestCode == REQUEST_LIVENESS_VERIFY_OK) {//人脸识别
            // The liveness result must be JSON with an integer "resultcode"; a parse failure is
            // only printed, leaving the user on the current panel with nothing submitted.
            livenessResultJson = data.getStringExtra("result");
            try {
                JSONObject obj = new JSONObject(livenessResultJson);
                int livenessCode = obj.getInt("resultcode");
                // A match with the R.string.verify_success constant counts as passed. The tenant
                // path is taken only when the liveness button set livenessRequestCode to 111; the
                // owner path also marks the face button as done.
                if (livenessCode == R.string.verify_success) {
                    if (livenessRequestCode != TO_FACELIVING_FYZ) {
                        rlsbButton.setBackgroundResource(R.mipmap.ic_renzheng_htjcwc);
                        submitLivenessOwner();
                    } else {
                        submitLivenessTenant();
                    }
                } else {
                    ToastUtils.showShort("活体检测失败，请重新进行人脸检测");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 501) {
            String str = data.getStringExtra("jieguo");
            if (str.equals("0")) {
                if (livenessRequestCode != TO_FACELIVING_FYZ) {
                    rlsbButton.setBackgroundResource(R.mipmap.ic_renzheng_htjcwc);
                    submitLivenessOwner();
                } else {
                    submitLivenessTenant();
                }
            } else {
                LivenessActivity.start(getContext(), REQUEST_LIVENESS_VERIFY_OK);
            }
        } else if (requestCode == REQUEST_SELECT_SPACE) {//小区选择
            projectCode = data.getStringExtra("codeString");
            xiaoquText.setText(data.getStringExtra("nameString"));
            buildingCode = "";
            louzhengText.setText("");
            unitCode = "";
            danyuanText.setText("");
            roomCode = "";
            shText.setText("");
        } else if (requestCode == REQUEST_SELECT_FLOOR) {//楼幢选择
            buildingCode = data.getStringExtra("codeString");
            louzhengText.setText(data.getStringExtra("nameString"));
            unitCode = "";
            danyuanText.setText("");
            roomCode = "";
            shText.setText("");
        }
        // Checked by its own if, but none of the earlier codes equal 1003 or 1004, so at most one
        // branch runs per result; choosing a unit clears only the room.
        if (requestCode == REQUEST_SELECT_BUILDING) {//单元选择
            unitCode = data.getStringExtra("codeString");
            danyuanText.setText(data.getStringExtra("nameString"));
            roomCode = "";
            shText.setText("");
        } else if (requestCode == REQUEST_SELECT_ROOM) {//室号选择
            roomCode = data.getStringExtra("codeString");
            shText.setText(data.getStringExtra("nameString"));
        }

    }


    /**
     * Layout id handed to BaseTitleActivity; every id looked up in the init methods must exist in
     * this layout.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.layout_renzheng_feiyezhu;
    }

    /**
     * Binds the house form: identity row, four cascading selector rows, lessor and owner fields,
     * house photo and submit button. Each selector passes its level number and the parent code, so
     * level 0 starts with an empty parent.
     */
    private void initHouseViews() {
        czfLayout = findViewById(R.id.czfLinear);
        //初始化身份名称文本
        sfText = (TextView) findViewById(R.id.renzheng_fyz_house_sf);
        //初始化小区名称文本
        xiaoquText = (TextView) findViewById(R.id.renzheng_fyz_house_xqmc);
        //初始化楼幢号文本
        louzhengText = (TextView) findViewById(R.id.renzheng_fyz_house_lz);
        //初始化单元号文本
        danyuanText = (TextView) findViewById(R.id.renzheng_fyz_house_dy);
        //初始化室号文本
        shText = (TextView) findViewById(R.id.renzheng_fyz_house_sh);
        //初始化出租方编辑框
        lessorEdit = (EditText) findViewById(R.id.renzheng_fyz_house_czf);
        //初始化房屋所有人编辑框
        ownerEdit = (EditText) findViewById(R.id.renzheng_fyz_house_fwsyr);
        //初始化房屋图片布局
        pictureLayout = findViewById(R.id.renzheng_fyz_house_pic_linear);
        //初始化图标
        pictureIcon = (ImageView) findViewById(R.id.renzheng_fyz_house_pic_icon);
        //初始化选择图片
        pictureImage = (ImageView) findViewById(R.id.renzheng_fyz_house_pic_image);
        //初始化提交按钮
        houseSubmitButton = findViewById(R.id.renzheng_fyz_house_submit);
        //初始小区布局
        houseLayout = findViewById(R.id.houseLinear);
        //初始化楼栋布局
        lzLayout = findViewById(R.id.lzLinear);
        //初始化单元布局
        dyLayout = findViewById(R.id.dyLinear);
        //初始化室号布局
        shLayout = findViewById(R.id.shLinear);
        //初始化身份布局
        sfLayout = findViewById(R.id.sfLinear);

        //点击身份布局，弹出身份提示框
        sfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChoosePersonDialog();
            }
        });
        //初始化小区布局点击事件
        houseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RenZhengSelectDataActivity.launch(getContext(), 0, "", REQUEST_SELECT_SPACE);
            }
        });
        //初始化楼栋布局点击事件
        lzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes projectCode as it stands, which is null until a community is chosen; the
                // unit and room rows do the same with their parent codes.
                RenZhengSelectDataActivity.launch(getContext(), 1, projectCode, REQUEST_SELECT_FLOOR);
            }
        });
        //初始化单元布局点击事件
        dyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RenZhengSelectDataActivity.launch(getContext(), 2, buildingCode, REQUEST_SELECT_BUILDING);
            }
        });
        //初始化室号布局点击事件
        shLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RenZhengSelectDataActivity.launch(getContext(), 3, unitCode, REQUEST_SELECT_ROOM);
            }
        });

        pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the slot before either path, because the photo result read later in
                // onActivityResult relies on the field to fill the house picture.
                requestCode = REQUEST_MODIFY_SQMM_PIC;
                if (PermissionChecker.getInstance().hasPermissions(RenZhengFeiYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPhotoDialog();
                } else {
                    showPermissionDialog(requestCode);
                }
            }
        });
        houseSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in selector-chain order and stop at the first gap with a toast; the
                // owner name must be non-empty, while the lessor field and house photo are not
                // checked.
                if (FormatUtil.isEmpty(projectCode)) {
                    ToastUtils.showShort("请选择小区");
                    return;
                }
                if (FormatUtil.isEmpty(buildingCode)) {
                    ToastUtils.showShort("请选择楼幢");
                    return;
                }
                if (FormatUtil.isEmpty(unitCode)) {
                    ToastUtils.showShort("请选择单元");
                    return;
                }
                if (FormatUtil.isEmpty(roomCode)) {
                    ToastUtils.showShort("请选择室号");
                    return;
                }
                if ("".equals(ownerEdit.getText().toString())) {
                    ToastUtils.showShort("请输入房屋所有人");
                    return;
                }
                submitHouseInfo();
            }
        });

    }

    /**
     * Looks up the progress strip and the panels that refreshRealNameState switches between; it
     * attaches no listeners.
     */
    private void initPersonViews() {
        smrzScrollView = findViewById(R.id.renzheng_smrz_scrollview);//未认证和非业主的实名认证界面布局
        smrzSuccessLayout = findViewById(R.id.renzheng_smrz_success_linear);//已材料提交至居委会界面布局
        feiyezhuImage1 = (ImageView) findViewById(R.id.renzheng_feiyezhu_img1);//非业主图1
        biaoshiHouseText = (TextView) findViewById(R.id.renzheng_biaoshi_house_tv);//非业主图1上的文字
        fyzHouseInclude = findViewById(R.id.renzheng_fyzhouse_include);//给房源子系统的子布局
        yezhuImage1 = (ImageView) findViewById(R.id.renzheng_yezhu_img1);//业主实名认证的图1
        biaoshiRlsbText = (TextView) findViewById(R.id.renzheng_biaoshi_rlsb_tv);//非业主实名认证人脸识别上的文字
        rlsbLayout = findViewById(R.id.renzheng_rlsb_linear);//非业主实名认证人脸识别布局
        yzorfyzLayout = findViewById(R.id.renzheng_yzorfyz_linear);//业主认证、非业主认证布局
        yezhuImage2 = (ImageView) findViewById(R.id.renzheng_yezhu_img2);//业主实名认证的图2
        biaoshiWcrzText = (TextView) findViewById(R.id.renzheng_biaoshi_wcrz_tv);//业主实名认证上的文字
    }

    //显示证件类型弹窗
    private void showPopupWindow() {
        // The adapter exists only after loadNationalData receives a non-empty list, so until then
        // a tap on the ID-type row does nothing.
        if (zhengjianAdapter == null) {
            return;
        }
        // The popup is built once around popupView and reused on later taps.
        if (idTypePopup == null) {
            idTypePopup = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Made focusable with a fully transparent ColorDrawable(0) background, then anchored under
        // the arrow icon and shifted 30 pixels left.
        idTypePopup.setFocusable(true);
        idTypePopup.setBackgroundDrawable(new ColorDrawable(0));
        idTypePopup.showAsDropDown(idTypeArrowImage, -30, 0);
        //点击其它地方消失
        idTypePopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the popup's own content view dismisses it and consumes the event.
                idTypePopup.dismiss();
                return true;
            }
        });
        // Highlights the entry matching the text currently shown, so reopening the popup reflects
        // the last choice.
        zhengjianAdapter.setSelected(idTypeText.getText().toString());
    }

    //认证成功界面的控件初始化
    private void initSuccessViews() {
        successTipText = (TextView) findViewById(R.id.renzheng_smrz_success_tishi_tv);
        successSureButton = findViewById(R.id.renzheng_smrz_success_sure_btn);
        successButtonLayout = findViewById(R.id.renzheng_smrz_success_btnlinear);
        toYzrzButton = findViewById(R.id.renzheng_smrz_success_toyzrz_btn);
        toFyzrzButton = findViewById(R.id.renzheng_smrz_success_tofyzrz_btn);
        //跳转业主认证界面
        toYzrzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the owner verification screen; this screen stays open underneath.
                RenZhengYeZhuActivity.startRenZhengYeZhuActivity(getContext());
            }
        });
        //跳转非业主认证
        toFyzrzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new instance of this same activity through start, without finishing the
                // current one.
                start(getContext());
            }
        });
    }

    //输入信息界面的控件初始化
    private void initInputViews() {
        //初始化证件类型点击按钮
        idTypeArrowImage = (ImageView) findViewById(R.id.zjlxBtnImg);
        //初始化证件类型布局
        idTypeLayout = findViewById(R.id.zjlxLinear);
        //初始化国籍布局
        nationalityLayout = findViewById(R.id.gjLinear);
        //初始化证件类型选择View
        idTypeText = (TextView) findViewById(R.id.renzheng_smrz_zjlx);
        //初始化国籍View
        nationalityText = (TextView) findViewById(R.id.renzheng_smrz_gj);
        //初始化姓名输入栏
        nameEdit = (EditText) findViewById(R.id.renzheng_smrz_name);
        //初始化证件号输入栏
        idNumberEdit = (EditText) findViewById(R.id.renzheng_smrz_zjh);
        //初始化手机号输入栏
        mobileEdit = (EditText) findViewById(R.id.renzheng_smrz_mobile);
        //初始化正面证件照布局
        zmButtonLayout = findViewById(R.id.renzheng_zm_btnlinear);
        //初始化正面证件照图标
        zmIcon = (ImageView) findViewById(R.id.renzheng_smrz_zmicon);
        //初始化正面证件照
        zmPicture = (ImageView) findViewById(R.id.renzheng_smrz_pic_zm);
        //初始化反面证件照布局
        fmButtonLayout = findViewById(R.id.renzheng_fm_btnlinear);
        //初始化反面证件照图标
        fmIcon = (ImageView) findViewById(R.id.renzheng_smrz_fmicon);
        //初始化反面证件照
        fmPicture = (ImageView) findViewById(R.id.renzheng_smrz_pic_fm);
        //初始化证件照标签布局
        picLabelLayout = findViewById(R.id.renzheng_smrz_pic_label_linear);
        //初始化证件照布局
        picLayout = findViewById(R.id.renzheng_smrz_pic_linear);
        //初始化人脸识别按钮
        rlsbButton = (TextView) findViewById(R.id.renzheng_smrz_rlsb_btn);
        //初始化下一步按钮
        nextButton = findViewById(R.id.renzheng_smrz_nextbt);
        //初始化确定按钮
        successSureButton = findViewById(R.id.renzheng_smrz_success_sure_btn);
        //加载证件类型弹窗
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_select_zhengjian_type, null);

        // popupView is inflated without a parent so it can be handed to PopupWindow later; the
        // list inside it receives its adapter from loadNationalData.
        popupListView = (ListView) popupView.findViewById(R.id.listView);
        //下一步事件监听
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: ID type, nationality, name, ID number, phone, then
                // both photos for non-resident types. Each failure shows a toast and stops. Only
                // empty text is rejected, so a field holding spaces passes.
                if (idType == null) {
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
                if ("".equals(idNumberEdit.getText().toString())) {
                    ToastUtils.showShort("请输入证件号码");
                    return;
                }
                if ("".equals(mobileEdit.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // Photos are required only when the type is not the resident ID card, which
                // matches the picture rows made visible for those types.
                if (!"居民身份证".equals(idType)) {
                    if (frontImagePath == null || "".equals(frontImagePath)) {
                        ToastUtils.showShort("请上传证件照正面图片");
                        return;
                    }
                    if (backImagePath == null || "".equals(backImagePath)) {
                        ToastUtils.showShort("请上传证件照反面图片");
                        return;
                    }
                }
                // Non-resident ID types get a confirm dialog first, and submitZiDongAuth runs only
                // from its confirm button; cancelling or dismissing leaves the form as it was.
                if (!"居民身份证".equals(idType)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(RenZhengFeiYeZhuActivity.this, R.mipmap.dialog_propmt_top,
                            "当前证件类型为非居民身份证类型，提交后需带相关证件前往所在社区居委会进行人工审核。", "确定",
                            "返回", new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            dialog.dismiss();
                            submitZiDongAuth();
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
                    confirmDialog.showDialog();
                } else {
                    submitZiDongAuth();
                }
            }
        });
        //正面照上传
        zmButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same slot handshake as the house photo: set the slot, then show the source
                // dialog if camera and storage access is held, otherwise ask for it first.
                requestCode = REQUEST_MODIFY_SQMM;
                if (PermissionChecker.getInstance().hasPermissions(RenZhengFeiYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPhotoDialog();
                } else {
                    showPermissionDialog(requestCode);
                }
            }
        });
        //反面照上传
        fmButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCode = REQUEST_MODIFY_SQMM_FM;
                if (PermissionChecker.getInstance().hasPermissions(RenZhengFeiYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPhotoDialog();
                } else {
                    showPermissionDialog(requestCode);
                }
            }
        });
        //弹出证件类型对话框
        idTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
        //点击跳转国籍选择页
        nationalityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nationality can be changed only for non-resident ID types; for the resident ID
                // card it stays at the default.
                if (nonIdCardType) {
                    NationalListSelectActivity.launch(getContext(), REQUEST_SELECT_NATIONAL);
                }
            }
        });
        //选择弹窗中证件类型点击事件
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the adapter item's toString as the type, the same string later compared
                // against the resident ID card literal and sent in the request.
                idType = zhengjianAdapter.getItem(position).toString();
                idTypeText.setText(idType);
                idTypePopup.dismiss();

                // Choosing the resident ID card resets nationality to the default and hides the
                // photo and face rows; any other type sets nonIdCardType and shows them. Photos
                // picked earlier stay in their path fields either way.
                if ("居民身份证".equals(idType)) {
                    nationality = "中国";
                    nationalityText.setText(nationality);
                    idTypeText.setText(idType);
                    nonIdCardType = false;
                    picLabelLayout.setVisibility(View.GONE);
                    picLayout.setVisibility(View.GONE);
                    rlsbButton.setVisibility(View.GONE);
                } else {
                    nonIdCardType = true;
                    picLabelLayout.setVisibility(View.VISIBLE);
                    picLayout.setVisibility(View.VISIBLE);
                    rlsbButton.setVisibility(View.VISIBLE);
                }


            }
        });
        //点击成功界面的确定按钮，关闭界面
        successSureButton.setOnClickListener(new View.OnClickListener() {
            // Same view id as the one bound in initSuccessViews, so this listener is what closes
            // the screen from the submitted-for-review panel.
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pre-fills the phone number from themeHelper; the user can still edit it before
        // submitting.
        mobileEdit.setText(themeHelper.getPhoneNumber());

    }

    private void initLivenessView() {
        //初始化去活体检测按钮
        torljcButton = findViewById(R.id.renzheng_yezhu_torljc_btn);
        //去活体检测界面
        torljcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//跳转活体检测
                // Marks the run as tenant-side before launching, so a passed check is sent to
                // submitLivenessTenant; the same code reaches the permission dialog when access is
                // missing.
                livenessRequestCode = TO_FACELIVING_FYZ;
                //判断是否拥有权限
                if (PermissionChecker.getInstance().hasPermissions(RenZhengFeiYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    LivenessActivity.start(getContext(), REQUEST_LIVENESS_VERIFY_OK);
                } else {
                    showPermissionDialog(livenessRequestCode);
                }
            }
        });
    }

    //非业主认证界面的控件初始化
    private void initGuideViews() {
        //初始化认证状态文本
        yzorfyzTipText = (TextView) findViewById(R.id.renzheng_yzorfyz_tishi_tv);
        //初始化确定按钮
        yzorfyzSureButton = findViewById(R.id.renzheng_yzorfyz_sure_btn);
        //设置确定按钮监听
        yzorfyzSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen from the waiting-for-owner panel.
                finish();
            }
        });
    }

    /**
     * Despite the request model's name, asks for field "IDCARDTYPE", and the returned parameter
     * list fills the ID-type popup. A null or empty list leaves the adapter unset, so the popup
     * stays disabled. The adapter is created once with the currently shown type marked selected; a
     * later load replaces its items in place. The loading dialog is hidden on both success and
     * failure.
     */
    private void loadNationalData() {
        showLoadingDialog("正在加载中...");
        // 加载证件类型信息
        NationalRequestModel requestModel = new NationalRequestModel();
        requestModel.setFieldName("IDCARDTYPE");
        // The same fixed interface version is sent with every request in this class.
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).selectNational(requestModel)
                .enqueue(new ResponseCallback<NationalData>() {
                    @Override
                    public void onSuccess(final NationalData data) {
                        LogUtil.d(GsonUtil.toJson2(data));
                        hideLoading();
                        if (data.isOk()) {
                            //初始化证件类型数据适配器
                            if (data.getSmParameterList() == null || data.getSmParameterList().size() <= 0) {
                                return;
                            }

                            if (zhengjianAdapter == null) {
                                zhengjianAdapter = new CertTypeAdapter(getContext(),
                                        data.getSmParameterList(), idTypeText.getText().toString());
                                //加载证件类型信息
                                popupListView.setAdapter(zhengjianAdapter);
                            } else {
                                zhengjianAdapter.setItems(data.getSmParameterList());
                                zhengjianAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(data.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String arg0) {
                        hideLoading();
                        ToastUtils.showShort(arg0);
                    }
                });
    }

    //显示拍照或相册弹窗
    public void showPhotoDialog() {
        // Built once and reused. Its listener dismisses the dialog after any click and starts an
        // activity only for the gallery and camera ids; the result comes back to onActivityResult
        // under code 10 or 20.
        if (photoDialog == null) {
            photoDialog = DialogHelper.createPictureSelectDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.xiangce) {//选择相册
                        startGallery(PHOTOREQUESTGALLERY);
                    } else if (view.getId() == R.id.xiangji) {//选择拍照
                        startCamera(PHOTOREQUESTZAMERA);
                    }
                    photoDialog.dismiss();
                }
            });
            photoDialog.show();
        } else {
            photoDialog.show();
        }
    }

    //显示密码输入窗口
    private void showPasswordDialog() {
        if (sqmmDialog == null) {
            sqmmDialog = DialogHelper.createLayoutWithClickViews(R.layout.dialog_sqmm_input,
                    new int[]{R.id.btn_dialog_submit}, this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_dialog_submit) {
                                EditText sqmmEdit = (EditText) sqmmDialog.findViewById(R.id.dialog_sqmm_edit);
                                if ("".equals(sqmmEdit.getText().toString())) {
                                    ToastUtils.showShort("请输入授权密码");
                                    return;
                                }
                                submitSqmmNonOwner(sqmmEdit.getText().toString());
                            }
                            sqmmDialog.dismiss();
                        }
                    });
            sqmmDialog.show();
        } else {
            sqmmDialog.show();
        }
        final TextView titleText = (TextView) sqmmDialog.findViewById(R.id.dialog_title_tv);
        titleText.setText("提示");
        //输入内容控件
        final EditText sqmmEdit = (EditText) sqmmDialog.findViewById(R.id.dialog_sqmm_edit);
        sqmmEdit.setHint("请输入授权密码");


        //提交按钮
        final TextView submitText = (TextView) sqmmDialog.findViewById(R.id.btn_dialog_submit);
        submitText.setText("提交");

    }

    //实名认证手动提交
    private void submitSmrz() {
        showLoadingDialog("数据提交中...");
        //封装请求参数
        RenZhengSmrzSubmitShouDongRequestModel requestModel = new RenZhengSmrzSubmitShouDongRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).submitManualAttestation(requestModel)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult arg0) {
                        hideLoading();
                        if (!arg0.isOk()) {
                            ToastUtils.showShort(arg0.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String arg0) {
                        hideLoading();
                        ToastUtils.showShort(arg0);
                    }
                });
    }

    //实名认证信息提交
    private void submitZiDongAuth() {
        // Sends the identity form, and non-resident types also carry both photos base64-encoded
        // from their file paths. On an OK reply with feedBack "success", the real-name state
        // becomes 1 for the resident ID card or 2 for other types, is saved through
        // AccountManager, and the panels are refreshed. An OK reply with any other feedBack means
        // the number failed validation; a non-OK reply shows the server info.
        showLoadingDialog("数据提交中...");
        //封装请求参数
        RenZhengSmrzSubmitZiDongRequestModel requestModel = new RenZhengSmrzSubmitZiDongRequestModel();
        //证件号码
        requestModel.setIdCardNumber(idNumberEdit.getText().toString());
        //证件类型
        requestModel.setIdCardType(idType);
        //姓名
        requestModel.setName(nameEdit.getText().toString());
        //国籍
        requestModel.setNationality(nationality);
        //手机号
        requestModel.setTel(mobileEdit.getText().toString());

        //证件类型不为居民身份证
        if (!"居民身份证".equals(idType)) {
            //证件照正面
            requestModel.setThumbnailJust(FileUtil.fileToBase64(frontImagePath));
            //证件照反面
            requestModel.setThumbnailBack(FileUtil.fileToBase64(backImagePath));
        }

        requestModel.setInterfaceVersion(19000101L);
        System.out.println("----" + idType);
        //提交信息
        ServiceProvider.getService(EstateApi.class).submitAutoAttestation(requestModel)
                .enqueue(new ResponseCallback<RenZhengSmrzSubmitZiDongData>() {
                    @Override
                    public void onSuccess(RenZhengSmrzSubmitZiDongData arg0) {
                        hideLoading();
                        System.out.println("----" + new Gson().toJson(arg0));
                        if (arg0.isOk()) {
                            // Example: an accepted submission with any non-resident type sets
                            // state 2, so refreshRealNameState shows the submitted-for-review
                            // panel; with the resident ID card it sets state 1 and moves on to the
                            // house form.
                            if (arg0.getFeedBack().equals("success")) {
                                //证件类型为居民身份证
                                if ("居民身份证".equals(idType)) {
                                    themeHelper.setRealNameState(1);
                                } else {
                                    themeHelper.setRealNameState(2);
                                }
                                AccountManager.getInstance().saveUserInfo(themeHelper);
                                refreshRealNameState(false);
                            } else {
                                ToastUtils.showShort("您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！");
                            }

                        } else {
                            ToastUtils.showShort(arg0.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String arg0) {
                        hideLoading();
                        ToastUtils.showShort(arg0);
                    }
                });
    }


    /**
     * Sends the selected room chain, identity type, lessor, owner and house photo. An OK reply
     * with feedBack "fail" only shows a check-failed toast. Any other OK reply sets ownerSelected,
     * refreshes to show the liveness step, and keeps the returned tableId for the liveness and
     * password requests.
     */
    private void submitHouseInfo() {

        Map<String, Object> resultMap = null;
        if (livenessResultJson != null) {
            Gson gson = new Gson();
            resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        showLoadingDialog("数据提交中...");

        FyzHouseInfoRequestModel houseInfoRequestModel = new FyzHouseInfoRequestModel();
        houseInfoRequestModel.setProjecteCode(projectCode);
        houseInfoRequestModel.setBuildingeCode(buildingCode);
        houseInfoRequestModel.setUniteCode(unitCode);
        houseInfoRequestModel.setRoomeCode(roomCode);
        houseInfoRequestModel.setAttestationType(attestationType);
        houseInfoRequestModel.setLessor(lessorEdit.getText().toString());
        houseInfoRequestModel.setOwner(ownerEdit.getText().toString());
        // houseImagePath is still null if no photo was picked; it is passed to
        // FileUtil.fileToBase64 as it stands.
        houseInfoRequestModel.setWarrantPhoto(FileUtil.fileToBase64(houseImagePath));
        houseInfoRequestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).submitHouseAttestation(houseInfoRequestModel)
                .enqueue(new ResponseCallback<SubmitHouseResultData>() {
                    @Override
                    public void onSuccess(SubmitHouseResultData arg0) {
                        LogUtil.d(new Gson().toJson(arg0));
                        hideLoading();
                        if (arg0.isOk()) {
                            if ("fail".equals(arg0.getFeedBack())) {
                                ToastUtils.showShort("信息核验失败，请检查！");
                            } else {
                                ownerSelected = true;
                                refreshRealNameState(false);
                                // Stored after the refresh, which does not read tableId, so the
                                // order has no effect on what is shown.
                                tableId = arg0.getTableId();
                            }
                        } else {
                            ToastUtils.showShort(arg0.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String arg0) {
                        hideLoading();
                        ToastUtils.showShort(arg0);
                    }
                });
    }

    /**
     * Reached from the face-failure dialog when themeHelper reports no existing authorization.
     * Sends living type "owner" with no table id; on OK it opens NotSqmmTiShiActivity labelled for
     * non-owner verification and closes this screen, otherwise it shows the server info.
     */
    private void submitSqmmOwner() {
        Map<String, Object> resultMap = null;
        if (livenessResultJson != null) {
            Gson gson = new Gson();
            resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        showLoadingDialog("数据提交中...");

        SqmmRequestModel requestModel = new SqmmRequestModel();
        requestModel.setLivingType("owner");//传入业主
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).submitAuthorized(requestModel)
                .enqueue(new ResponseCallback<BaseResult>() {

                    @Override
                    public void onSuccess(BaseResult arg0) {
                        hideLoading();
                        if (arg0.isOk()) {
                            NotSqmmTiShiActivity.start(getContext(), "非业主认证");
                            finish();
                        } else {
                            ToastUtils.showShort(arg0.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String arg0) {
                        hideLoading();
                        ToastUtils.showShort(arg0);
                    }
                });
    }


    /**
     * Handles a liveness pass that arrives without the tenant marker. The face photo comes from
     * the "imagePath" entry of the parsed liveness JSON and is sent base64-encoded with type
     * "realName", result "success" and the current tableId. On OK it sets real-name state 2, saves
     * it and refreshes.
     */
    private void submitLivenessOwner() {

        Map<String, Object> resultMap = null;
        if (livenessResultJson != null) {
            Gson gson = new Gson();
            resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        showLoadingDialog("数据提交中...");

        HuoTiJianCeRequestModel requestModel = new HuoTiJianCeRequestModel();
        requestModel.setTableId(tableId);
        // Depends on livenessResultJson holding an "imagePath" entry; the map is only built when
        // the JSON string is non-null.
        requestModel.setLivingPhoto(FileUtil.fileToBase64(resultMap.get("imagePath").toString()));
        //传入实名
        requestModel.setLivingType("realName");
        requestModel.setResult("success");
        //接口版本号
        requestModel.setInterfaceVersion(19000101L);
        //提交活体检测结果
        ServiceProvider.getService(EstateApi.class).submitLivingAttestation(requestModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult arg0) {

                hideLoading();
                if (arg0.isOk()) {
                    themeHelper.setRealNameState(2);
                    AccountManager.getInstance().saveUserInfo(themeHelper);
                    refreshRealNameState(false);
                } else {
                    ToastUtils.showShort(arg0.getInfo());
                }

            }

            @Override
            public void onFailure(String arg0) {
                hideLoading();
                ToastUtils.showShort(arg0);
            }
        });
    }

    /**
     * 活体检测成功后，向我司服务器提交逻辑
     */
    private void submitLivenessTenant() {

        Map<String, Object> resultMap = null;
        if (livenessResultJson != null) {
            Gson gson = new Gson();
            resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        showLoadingDialog("数据提交中...");

        // Same payload shape as the owner variant but with type "nonOwner". On OK it sets tenant
        // state 1, which refreshRealNameState shows as the waiting-for-owner panel; a non-OK reply
        // opens the face-failure dialog instead of a toast, offering password authorization.
        HuoTiJianCeRequestModel requestModel = new HuoTiJianCeRequestModel();
        //传入非业主
        requestModel.setLivingType("nonOwner");
        requestModel.setTableId(tableId);
        requestModel.setLivingPhoto(FileUtil.fileToBase64(resultMap.get("imagePath").toString()));
        requestModel.setResult("success");
        requestModel.setInterfaceVersion(19000101L);
        //提交活体检测结果
        ServiceProvider.getService(EstateApi.class).submitLivingAttestation(requestModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult arg0) {
                hideLoading();
                if (arg0.isOk()) {

                    //非业主认证已提交
                    themeHelper.setTenantState(1);
                    AccountManager.getInstance().saveUserInfo(themeHelper);
                    refreshRealNameState(false);
                } else {

                    showFaceFailDialog();
                }

            }

            @Override
            public void onFailure(String arg0) {
                hideLoading();
                ToastUtils.showShort(arg0);
            }
        });
    }

    /**
     * Built once. Because the icon and texts live in a shared layout, they are set again after
     * every show. The confirm button branches on themeHelper.getExistAuthorize(): 1 opens a
     * password dialog that forwards to submitSqmmNonOwner, anything else calls submitSqmmOwner.
     * Clicks on either button dismiss the dialog.
     */
    private void showFaceFailDialog() {
        if (faceFailDialog == null) {
            faceFailDialog = DialogHelper.createLayoutWithClickViews(R.layout.dialog_rlwtg_tishi,
                    new int[]{R.id.btn_dialog_sure, R.id.btn_dialog_back},
                    this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int id = view.getId();
                            if (id == R.id.btn_dialog_sure) {//确定
                                if (themeHelper.getExistAuthorize() == 1) {
                                    // A fresh PasswordInputDialog is created each time and kept in
                                    // passwordDialog, because submitSqmmNonOwner's callback either
                                    // dismisses it or shows the server error inside it.
                                    passwordDialog = new PasswordInputDialog(getContext(), "请输入授权密码", 6, false,
                                            new PasswordInputDialog.PasswordInputListener() {
                                                @Override
                                                public void onInputComplete(String pwd) {
                                                    // Example: "12345" has length 5, so the dialog shows
                                                    // an error and sends no request; "123456" is
                                                    // submitted.
                                                    if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
                                                        submitSqmmNonOwner(pwd);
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
        final ImageView imageView = (ImageView) faceFailDialog.findViewById(R.id.dialog_tishi_img);
        imageView.setImageResource(R.mipmap.fali_dialog_top);
        final TextView textView = (TextView) faceFailDialog.findViewById(R.id.dialog_tishi_tv);
        textView.setText("抱歉，人脸识别未通过！");
        final TextView sureText = (TextView) faceFailDialog.findViewById(R.id.btn_dialog_sure);
        sureText.setText("密码授权");
        final TextView backText = (TextView) faceFailDialog.findViewById(R.id.btn_dialog_back);
        backText.setText("返回");

    }

    /**
     * Checks the entered password against the current tableId with type "nonOwner". On OK it sets
     * tenant state 1, saves it, refreshes and closes the password dialog. A non-OK reply shows the
     * server message inside that dialog, and a network failure only shows a toast.
     */
    private void submitSqmmNonOwner(String sqmm) {
        Map<String, Object> resultMap = null;
        if (livenessResultJson != null) {
            Gson gson = new Gson();
            resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        showLoadingDialog("数据提交中...");

        SqmmRequestModel requestModel = new SqmmRequestModel();
        // 非业主
        requestModel.setLivingType("nonOwner");
        //表单编号
        requestModel.setTableId(tableId);
        //授权密码
        requestModel.setAuthorizedPwd(sqmm);
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).checkAuthorizedCode(requestModel)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult arg0) {
                        System.out.println("结果：" + new Gson().toJson(arg0));
                        hideLoading();
                        if (arg0.isOk()) {
                            //提交密码成功后，非业主认证
                            themeHelper.setTenantState(1);
                            AccountManager.getInstance().saveUserInfo(themeHelper);
                            refreshRealNameState(false);
                            passwordDialog.dismiss();
                        } else {
                            passwordDialog.showError(arg0.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String arg0) {
                        hideLoading();
                        ToastUtils.showShort(arg0);
                    }
                });
    }

    /**
     * Maps the themeHelper states to the visible panels. Real-name state 0 or 3 shows the input
     * form; 2 shows the submitted-for-review tip with only the close button; 1 shows the house and
     * liveness flow. Any other real-name value leaves every panel as it was.
     */
    private void refreshRealNameState(boolean isSetTenantState) {
        //显示实名认证填写页面
        if (themeHelper.getRealNameState() == 0 || themeHelper.getRealNameState() == 3) {
            smrzScrollView.setVisibility(View.VISIBLE);//显示填写页面
            smrzSuccessLayout.setVisibility(View.GONE);//隐藏业主认证成功页面
            rlsbLayout.setVisibility(View.GONE);//将人脸识别布局隐藏
            yzorfyzLayout.setVisibility(View.GONE);//业主认证、非业主认证布局隐藏
            //已提交至居委会人工核验
        } else if (themeHelper.getRealNameState() == 2) {
            smrzScrollView.setVisibility(View.GONE);//隐藏填写页面
            smrzSuccessLayout.setVisibility(View.VISIBLE);//显示业主认证成功页面
            rlsbLayout.setVisibility(View.GONE);//将人脸识别布局隐藏
            yzorfyzLayout.setVisibility(View.GONE);//业主认证、非业主认证布局隐藏
            successTipText.setText("已提交至社区居委会，\n请携带相关证件前往社区居委会进行人工核验");
            successSureButton.setVisibility(View.VISIBLE);//将确定按钮显示
            successButtonLayout.setVisibility(View.GONE);//将对应按钮隐藏

            //实名认证已通过
        } else if (themeHelper.getRealNameState() == 1) {
            smrzScrollView.setVisibility(View.GONE);//隐藏填写页面
            smrzSuccessLayout.setVisibility(View.GONE);//隐藏业主认证成功页面
            //改照片
            feiyezhuImage1.setImageResource(R.mipmap.smrz_wc_and_bg);
            biaoshiHouseText.setBackgroundResource(R.mipmap.smrz_wc_standard_bg);
            yezhuImage1.setImageResource(R.mipmap.smrz_start_wc_andwwc_bg);
            // Only the call from onCreate passes true, setting the tenant state back to 0 for a
            // verified user when the screen opens. Later refreshes pass false, so a tenant state
            // just set to 1 by a submission is kept.
            if (isSetTenantState) {
                themeHelper.setTenantState(0);
            }

            // Within state 1, tenant state 1 shows the waiting-for-owner panel; otherwise
            // ownerSelected decides between the house form (false) and the liveness panel (true).
            // Example: right after submitHouseInfo succeeds, ownerSelected is true and tenant
            // state is 0, so the house include is hidden and the liveness layout shown.
            if (themeHelper.getTenantState() != 1) {
                if (ownerSelected) {
                    fyzHouseInclude.setVisibility(View.GONE);//将房源子系统布局隐藏
                    yezhuImage2.setImageResource(R.mipmap.smrz_start_wc_andwwc_bg);
                    rlsbLayout.setVisibility(View.VISIBLE);//将人脸识别布局显示
                    yezhuImage1.setImageResource(R.mipmap.smrz_wc_and_bg);
                    biaoshiRlsbText.setBackgroundResource(R.mipmap.smrz_wc_standard_bg);
                } else {
                    //未提交 房屋信息状态
                    fyzHouseInclude.setVisibility(View.VISIBLE);//房源子系统布局显示
                    rlsbLayout.setVisibility(View.GONE);//将人脸识别布局隐藏
                    biaoshiRlsbText.setBackgroundResource(R.mipmap.smrz_wwc_bg);
                }
                yzorfyzLayout.setVisibility(View.GONE);//业主认证、非业主认证布局隐藏
            } else {
                yezhuImage1.setImageResource(R.mipmap.smrz_wc_and_bg);
                biaoshiRlsbText.setBackgroundResource(R.mipmap.smrz_wc_standard_bg);
                yezhuImage2.setImageResource(R.mipmap.smrz_wc_and_bg);
                biaoshiWcrzText.setBackgroundResource(R.mipmap.lc_renzheng_yrz_round);
                fyzHouseInclude.setVisibility(View.GONE);//房源子系统布局隐藏
                rlsbLayout.setVisibility(View.GONE);//将人脸识别布局隐藏
                yzorfyzLayout.setVisibility(View.VISIBLE);//业主认证、非业主认证布局显示
                yzorfyzTipText.setText("您的认证资料已提交，请耐心等待业主确认！");
            }
        }
    }

    /**
     * Opens a picker over external image media; the returned Uri is turned into a file path in
     * onActivityResult.
     */
    private void startGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts capture with EXTRA_OUTPUT set to a new file from createImageUri, so the full image is
     * written to cameraImagePath. The launch uses the literal 20, which equals PHOTOREQUESTZAMERA,
     * so the result reaches the camera branch.
     */
    private void startCamera(int requestCode) {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
        imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 20);
    }

    private void loadImageView(String imagePath, ImageView imageView){
        String url = "file://" + imagePath;
        ImageLoader.load(getContext(), url, imageView, 10, false, R.mipmap.ic_house_img_item);
    }

    /**
     * 弹出选择 承租人or业主家庭成员
     */
    private void showChoosePersonDialog() {
        // resId 1 sets attestationType "1", labels the row as tenant and shows the lessor row;
        // resId 2 sets "2", labels owner family member and hides it. Cancel dismisses the dialog
        // and finishes the activity.
        if (choosePersonDialog == null) {
            choosePersonDialog = DialogHelper.createIdentityChoiceDialog(R.layout.dialog_choose_czr,
                    this, new DialogHelper.AuthTypeListener() {
                        @Override
                        public void onSelect(Dialog dialog, int resId) {
                            // 承租人（1）
                            // 业主家庭成员（2）
                            if (resId == 1) {
                                attestationType = "1";
                                sfText.setText("承租人");
                                czfLayout.setVisibility(View.VISIBLE);//承租方布局显示
                            } else if (resId == 2) {
                                attestationType = "2";
                                sfText.setText("业主家庭成员");
                                czfLayout.setVisibility(View.GONE);//承租方布局隐藏
                            }
                            choosePersonDialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            choosePersonDialog.dismiss();
                            finish();
                        }
                    });
            choosePersonDialog.show();
        } else {
            choosePersonDialog.show();
        }
    }

    /**
     * Names a file after the current millisecond time in the Pictures folder of external storage
     * and records its path in cameraImagePath before the camera opens. Example: time 12345 gives
     * <storage>/Pictures/12345.jpg. Returns null if the storage root is missing and cannot be
     * created.
     */
    private Uri createImageUri() {
        File file = null;
        Uri photoUri;
        try {
            File sdDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!sdDir.exists()) {
                if (!sdDir.mkdirs()) {
                    return null;
                }
            }
            file = new File(sdDir.getPath() + File.separator + Environment.DIRECTORY_PICTURES + "/" + System.currentTimeMillis() + ".jpg");
            cameraImagePath = file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // From API 24 the platform rejects file Uris shared with other apps, so a FileProvider
        // content Uri with authority package name plus ".provider" is returned; older versions use
        // Uri.fromFile.
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        return photoUri;
    }

    /**
     * 打开非业主认证界面
     */
    public static void start(Context context) {
        // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since there is no
        // existing task to place the activity in.
        Intent intent = new Intent(context, RenZhengFeiYeZhuActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 显示权限警告对话框
     */
    public void showPermissionDialog(final int requestCode) {
        // The text depends on whether the caller is the face flow (111) or an image pick. Agreeing
        // dismisses the dialog and requests camera and storage permissions with a FeiYeZhuCallback
        // carrying the same code; cancelling only dismisses. A new dialog replaces
        // permissionDialog on every call.
        String content;
        if (requestCode == TO_FACELIVING_FYZ) {
            content = "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.";
        } else {
            content = "提交或拍摄用于非业主认证的图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.";
        }
        permissionDialog = DialogHelper.createTwoButtonDialog(
                this, null, content, "取消", "同意并确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(permissionDialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(permissionDialog);
                        PermissionChecker.getInstance().requestPermissions(
                                RenZhengFeiYeZhuActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS,
                                new FeiYeZhuCallback(RenZhengFeiYeZhuActivity.this, requestCode));
                    }
                });
        DialogHelper.showDialog(permissionDialog);
    }

    /**
     * Holds the most recent permission dialog so its own buttons can dismiss it.
     */
    private Dialog permissionDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, forwards every permission result to PermissionChecker, the same
        // helper that issued the request in showPermissionDialog.
        PermissionChecker.getInstance().handlePermissionResult(RenZhengFeiYeZhuActivity.this,
                requestCode, permissions, grantResults);
    }
}

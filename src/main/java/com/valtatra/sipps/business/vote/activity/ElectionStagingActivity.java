/*
 * Drives the last steps of a committee election vote: confirming the chosen candidates, capturing
 * a handwritten signature, then confirming the voter by a face liveness check or, as a fallback, a
 * six-digit authorization password. launch packs the candidate list and vote identifiers into an
 * Intent, and onCreate reads them back to fill the list and selectCodeList. The staging_go_sign
 * click swaps the selection panel for the signature panel. SignActivity returns the signature as
 * base64 through onActivityResult, and submitElectionSign posts the codes plus the signature and
 * replaces tableId with the server's id. The face or password step then uses that tableId, and a
 * passed face check or an accepted password ends in openVoteSuccessDialog, which returns to
 * HomeActivity.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.sipps.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.sipps.business.vote.adapter.ElectionStagingAdapter;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;
import com.valtatra.sipps.business.vote.model.ElectionSignRequestModel;
import com.valtatra.sipps.business.vote.model.FaceCheckRequestModel;
import com.valtatra.sipps.business.vote.model.FaceCheckModel;
import com.valtatra.sipps.business.vote.model.VoteSubmitModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api2.EstateApi;
import dialog.PasswordInputDialog;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import callback.VerifyResultCallback;
import result.BaseResult;
import app.util2.ActivityUtil;
import app.util2.ImageDecoder;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;
import api.FaceCheckApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the click handlers and the asynchronous callbacks. The
 * three steps (selection, signature, face recognition) are panels in one layout, switched by
 * visibility rather than by separate screens.
 */
public class ElectionStagingActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Candidates chosen on the previous screen, read from the "list" extra. When it is null or
     * empty, the no-selection prompt is shown instead of the list.
     */
    List<ElectionGoHandleModel.CandiDataBean> candiDataBeanList;
    RecyclerView stagingSelected;
    TextView stagingUnselectPropmt;
    TextView electionPropmt;

    TextView stagingFinish;
    TextView stagingGoSign;

    LinearLayout stagingSelectedParent;
    ImageView stagingXzImg;

    TextView stagingBiaoShiRlsbTv;
    LinearLayout stagingSignParent;
    ImageView stagingSignImg2;
    TextView stagingBiaoShiWcrzTv;
    View stagingRlsbLinear;

    /**
     * Vote size figures read from the extras, defaulting to 0 when absent. They are used only to
     * build promptStr.
     */
    int totalNum = 0;
    int totalMax = 0;
    int checkNum = 0;
    private ElectionStagingAdapter commonRechargeAdapter;

    /**
     * Candidate codes sent with the signature, rebuilt in onCreate in list order as strings. A
     * null code becomes the text "null" through string concatenation.
     */
    List<String> selectCodeList;
    ImageView ivPaint;
    TextView tvPaintTips;
    /**
     * The signature image as base64 from SignActivity. When it is empty or null, the
     * staging_go_face click shows a prompt and does not submit.
     */
    String base64String;
    TextView stagingGoFace;

    View btn_torljc;
    /**
     * Vote id sent in every request. It is parsed with Long.parseLong after trim, so it must hold
     * a decimal number. submitElectionSign overwrites it with the returned id before the face or
     * password step reads it.
     */
    String tableId = "";
    String ownerVoteOpinCode = "";

    private void initViews() {
        //选举tips
        electionPropmt = (TextView) findViewById(R.id.election_propmt);
        // 选举列表
        stagingSelected = (RecyclerView) findViewById(R.id.staging_selected);
        // A vertical LinearLayoutManager has to be set before the adapter assigned in onCreate can
        // lay out the rows.
        stagingSelected.setLayoutManager(new LinearLayoutManager(this));
        stagingFinish = (TextView) findViewById(R.id.staging_finish);
        stagingGoSign = (TextView) findViewById(R.id.staging_go_sign);
        stagingUnselectPropmt = (TextView) findViewById(R.id.staging_unselect_propmt);
        stagingFinish.setOnClickListener(this);
        stagingGoSign.setOnClickListener(this);
        //步骤区域
        stagingSelectedParent = (LinearLayout) findViewById(R.id.staging_selected_parent);
        stagingXzImg = (ImageView) findViewById(R.id.staging_xz_img1);

        stagingBiaoShiRlsbTv = (TextView) findViewById(R.id.staging_biaoshi_rlsb_tv);
        stagingSignParent = (LinearLayout) findViewById(R.id.staging_sign_parent);
        stagingSignImg2 = (ImageView) findViewById(R.id.staging_sign_img2);
        stagingBiaoShiWcrzTv = (TextView) findViewById(R.id.staging_biaoshi_wcrz_tv);


        // The face-recognition area, made visible only when submitElectionSign gets an ok
        // response.
        stagingRlsbLinear = findViewById(R.id.staging_rlsb_linear);
    }


    /**
     * 签名区域初始化
     */
    private void initPaint() {
        // In the signature area, tapping the blank image opens SignActivity and stagingGoFace
        // submits the signature; both are dispatched through onClick.
        ivPaint = (ImageView) findViewById(R.id.iv_paint);
        tvPaintTips = (TextView) findViewById(R.id.tv_paint_tips);
        stagingGoFace = (TextView) findViewById(R.id.staging_go_face);
        ivPaint.setOnClickListener(this);
        stagingGoFace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the four buttons registered in initViews and initPaint. Request code 2000 ties
        // the SignActivity result back to the signature branch of onActivityResult.
        switch (v.getId()) {
            case R.id.iv_paint:
                Intent signintent = SignActivity.createIntent(v.getContext());
                startActivityForResult(signintent, 2000);
                break;
            case R.id.staging_go_face:
                // base64String is only set by a RESULT_OK return from SignActivity. Without a
                // signature the user gets a prompt to tap the blank area, and nothing is sent.
                if (TextUtils.isEmpty(base64String)) {
                    ToastUtils.showShort("请点击空白签字");
                    return;
                }
                submitElectionSign();
                break;
            case R.id.staging_finish:
                //完成
                finish();
                break;
            case R.id.staging_go_sign:
                //下一步   选中信息隐藏   签名部分显示
                stagingSelectedParent.setVisibility(View.GONE);
                stagingSignParent.setVisibility(View.VISIBLE);
                // Besides swapping the panels, this step updates the step indicator images, the
                // label background and its white text colour to mark progress.
                stagingXzImg.setImageResource(R.mipmap.lc_renzheng_wcbs);
                stagingBiaoShiRlsbTv.setBackgroundResource(R.mipmap.lc_renzheng_yrz_rect);
                stagingSignImg2.setBackgroundResource(R.mipmap.lc_renzheng_wwcbs);
                stagingBiaoShiRlsbTv.setTextColor(Color.parseColor("#FFFFFF"));

                break;
        }
    }

    /**
     * tipDialog is shared by the failure and success dialogs. Each builder dismisses the previous
     * dialog before replacing the reference, so they never stack.
     */
    private Dialog tipDialog;
    private Dialog permissionDialog;
    /**
     * Kept in a field so the password request callbacks can show errors in it or dismiss it.
     */
    private PasswordInputDialog passwordDialog;

    /**
     * A value of 1 marks an edited vote and switches successTip to the edit wording; any other
     * value keeps the default text.
     */
    private int pageType;

    String promptStr = "";
    String successTip = "您的选举投票已成功！在投票有效期内，您可以通过修改投票来修改您的投票选择";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: views are bound first, selectCodeList is created before the extras
        // are read, and electionPropmt must exist before its text is set.
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("业委会委员选举");

        initViews();
        initPaint();
        btn_torljc = findViewById(R.id.renzheng_yezhu_torljc_btn);
        selectCodeList = new ArrayList<>();
        // The liveness check starts with request code 500 only when camera and storage permissions
        // are already granted. Otherwise an explanation dialog comes before the system request.
        btn_torljc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingRequestCode = 111;
                if (PermissionChecker.getInstance().hasPermissions(ElectionStagingActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    LivenessActivity.start(getContext(), 500);
                } else {
                    requestCameraPermissions();
                }
            }
        });
        selectCodeList.clear();
        // 跳转页面 传递值
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of the serialized list; launch is the matching producer of this
            // extra.
            candiDataBeanList = (List<ElectionGoHandleModel.CandiDataBean>) intent.getSerializableExtra("list");
            pageType = intent.getIntExtra("mPageType", 0);//编辑
            if (pageType == 1) {
                successTip = "修改选举成功！在投票有效期内，您可以通过修改投票来修改您的投票选择！";
            }
            tableId = intent.getStringExtra("tableId");
            ownerVoteOpinCode = intent.getStringExtra("ownerVoteOpinCode");
            totalNum = intent.getIntExtra("totalNum", 0);
            totalMax = intent.getIntExtra("totalMax", 0);
            checkNum = intent.getIntExtra("checkNum", 0);
            // Builds the HTML tip with the three counts highlighted in blue. For example, totalNum
            // 9, totalMax 5 and checkNum 3 yield "本次9选5" and "以下3位候选人".
            promptStr = "温馨提示:本次<font color=\"#00A0E9\">" + totalNum + "</font>选<font color=\"#00A0E9\">" + +totalMax + "</font>的业委会选举过程中,您已勾选以下<font color=\"#00A0E9\">" + checkNum + "</font>位候选人,如需修改您的选举意见,请点击下方“上一步”按钮重新勾选候选人！";
            electionPropmt.setText(Html.fromHtml(promptStr));

            if (candiDataBeanList != null && candiDataBeanList.size() > 0) {
                stagingUnselectPropmt.setVisibility(View.GONE);
                commonRechargeAdapter = new ElectionStagingAdapter(R.layout.election_staging_item_layout, candiDataBeanList);
                stagingSelected.setAdapter(commonRechargeAdapter);
                // Collects each candidate code as a string. For codes 12 and 15 the list becomes
                // ["12", "15"], which is what submitElectionSign sends.
                for (int i = 0; i < candiDataBeanList.size(); i++) {
                    selectCodeList.add("" + candiDataBeanList.get(i).getCode());
                }
            } else {
                stagingUnselectPropmt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_election_staging;
    }

    /**
     * 提交选举
     */
    private void submitElectionSign() {
        // Sends tableId, the opinion code, the candidate codes and the base64 signature. tableId
        // must parse as a long, or parseLong throws before any request is made.
        showLoading();
        ElectionSignRequestModel model = new ElectionSignRequestModel();
        model.setTableId(Long.parseLong(tableId.trim()));
        model.setOwnerVoteOpinCode(ownerVoteOpinCode);
        model.setSelectList(selectCodeList);
        model.setAutograph(base64String);
        model.setInterfaceVersion(19000101L);
        FaceCheckApi api = ServiceProvider.getService(FaceCheckApi.class);
        api.submitElectionSign(model).enqueue(new ResponseCallback<VoteSubmitModel>() {
            @Override
            public void onSuccess(VoteSubmitModel model) {
                dismissLoading();
                LogUtil.d(GsonUtil.toJson2(model));
                // On an ok response the signature panel gives way to the face-recognition area and
                // the step indicators advance. The returned tableId replaces the local one and is
                // the id the face and password requests use.
                if (model != null && model.isOk()) {
                    stagingSignParent.setVisibility(View.GONE);
                    stagingRlsbLinear.setVisibility(View.VISIBLE);
                    stagingSignImg2.setBackgroundResource(R.mipmap.lc_renzheng_wcbs);
                    stagingBiaoShiWcrzTv.setBackgroundResource(R.mipmap.lc_renzheng_yrz_round);
                    stagingBiaoShiWcrzTv.setTextColor(Color.parseColor("#FFFFFF"));
                    tableId = Long.toString(model.getTableId());
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showShort(errMsg);
                dismissLoading();
            }
        });
    }

    /**
     * 签字与人脸识别结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled, and only after initPaint has bound ivPaint. Request
        // code 2000 is the signature result and 500 is the liveness result.
        if (resultCode == RESULT_OK && data != null && ivPaint != null) {
            if (requestCode == 2000) {
                String base64 = data.getStringExtra("base64");
                if (!TextUtils.isEmpty(base64)) {
                    // Decodes the image at the image view's measured size. If decoding yields no
                    // bitmap, the tip stays visible but the string is still stored.
                    Bitmap bitmap = ImageDecoder.decodeBase64(base64, ivPaint.getMeasuredWidth(), ivPaint.getMeasuredHeight());
                    if (bitmap != null) {
                        ivPaint.setImageBitmap(bitmap);
                        tvPaintTips.setVisibility(View.GONE);
                    }
                }
                // The value is stored even when empty, so an empty returned signature clears an
                // earlier one and blocks submission again.
                base64String = base64;
            } else if (requestCode == 500) {
                String resultBasModel = data.getStringExtra("result");
                try {
                    // The result is JSON text. getInt and getString throw when resultcode or
                    // result is missing; that lands in the catch, which only prints the stack
                    // trace, so neither dialog opens.
                    JSONObject resultObj = new JSONObject(resultBasModel);
                    int resultcode = resultObj.getInt("resultcode");
                    resultObj.getString("result");
                    String imagePath = resultObj.optString("imagePath");
                    // A resultcode equal to the verify_success resource id counts as a pass and
                    // uploads the photo at imagePath. Any other value opens the failure dialog
                    // with its retry and password options.
                    if (resultcode == R.string.verify_success) {
                        //验证成功
                        submitFaceCheckSuccess(imagePath, Long.parseLong(tableId.trim()));
                    } else {
                        //验证失败
                        showFaceCheckFailDialog(Long.parseLong(tableId.trim()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 权限请求结果交给权限工具处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are handed to PermissionChecker, which issued the request in requestCameraPermissions.
        PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    int pendingRequestCode = -1;

    /**
     * 相机/存储权限说明弹窗
     */
    public void requestCameraPermissions() {
        // The two-button dialog explains the camera and storage use first. Cancel only dismisses
        // it; confirm dismisses it and asks PermissionChecker to request
        // CAMERA_STORAGE_PERMISSIONS, and the results come back through
        // onRequestPermissionsResult.
        permissionDialog = DialogHelper.createTwoButtonDialog(this, null, "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(permissionDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(permissionDialog);
                PermissionChecker.getInstance().requestPermissions(ElectionStagingActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new VerifyResultCallback(ElectionStagingActivity.this));
            }
        });
        DialogHelper.showDialog(permissionDialog);
    }

    /**
     * 人脸识别失败处理
     */
    private void showFaceCheckFailDialog(long tableId) {
        // Returns early when the activity can no longer host a dialog. The other dialog builders
        // and the face and password callbacks below make the same check.
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }
        // Any dialog already held in tipDialog is dismissed before the field is replaced.
        DialogHelper.dismissDialog(tipDialog);
        tipDialog = new Dialog(this, R.style.Dialog_Customer);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipDialog.setContentView(R.layout.layout_vote_face_check_fail_tip_dialog);
        // Back or an outside tap closes the dialog. The user is then left on the face-recognition
        // step with no request sent.
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.setCancelable(true);
        Window dialogWindow = tipDialog.getWindow();
        if (null != dialogWindow) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvRetest = tipDialog.findViewById(R.id.tv_retest);
        TextView tvPasswordAuthorization = tipDialog.findViewById(R.id.tv_password_authorization);
        TextView dialogTIshiTv = tipDialog.findViewById(R.id.dialog_tishi_tv);
        tvRetest.setText("重新检测");
        tvPasswordAuthorization.setText("密码授权");
        dialogTIshiTv.setText("抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）");
        tvRetest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed at once, and the liveness screen starts 300 ms later
                // with request code 500. Its result therefore returns to the same onActivityResult
                // branch.
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 进行重新人脸识别
                        LivenessActivity.start(getContext(), 500);
                    }
                }, 300);
                DialogHelper.dismissDialog(tipDialog);
            }
        });
        tvPasswordAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delayed pattern for the password path. The tableId captured here is the
                // method parameter, not the field.
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 弹出输入密码的弹框
                        showPasswordAuthDialog(tableId);
                    }
                }, 300);
                DialogHelper.dismissDialog(tipDialog);
            }
        });
        DialogHelper.showDialog(tipDialog);
    }

    /**
     * 密码流程
     *
     * @param tableId
     */
    private void showPasswordAuthDialog(long tableId) {
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }
        DialogHelper.dismissDialog(tipDialog);
        // Nothing happens when themeHelper is null. A getExistAuthorize() value of 1 shows the
        // password input; any other value opens NotSqmmTiShiActivity instead.
        if (themeHelper != null) {
            if (themeHelper.getExistAuthorize() == 1) {
                //业主已设置数字授权码
                passwordDialog = new PasswordInputDialog(getContext(), "请输入授权密码", 6, false, new PasswordInputDialog.PasswordInputListener() {
                    @Override
                    public void onInputComplete(String password) {
                        // The dialog is built for 6 characters, but the input is checked again.
                        // "12345" or an empty string shows the six-digit error and keeps the
                        // dialog open; any input of length 6 or more is sent.
                        if (TextUtils.isEmpty(password) || password.length() < 6) {
                            passwordDialog.showError("请输入六位授权密码");
                        } else {
                            submitPasswordAuthorization(password, tableId);
                        }
                    }
                });
                passwordDialog.show();
            } else {
                //业主未设置数字授权码
                NotSqmmTiShiActivity.start(getContext(), "业主决策");
            }
        }
    }

    /**
     * 提交人脸识别成功结果
     *
     * @param resultFile
     * @param tableId
     */
    private void submitFaceCheckSuccess(String resultFile, long tableId) {
        // Uploads the liveness photo read from resultFile as base64, with result "success". The
        // server's answer decides between the success dialog and the failure dialog.
        showLoading();
        FaceCheckRequestModel model = new FaceCheckRequestModel();
        model.setTableId(tableId);
        model.setLivingPhoto(FileUtil.fileToBase64(resultFile));
        model.setResult("success");
        FaceCheckApi api = ServiceProvider.getService(FaceCheckApi.class);
        api.faceCheck(model).enqueue(new ResponseCallback<FaceCheckModel>() {
            @Override
            public void onSuccess(FaceCheckModel model) {
                dismissLoading();
                if (ActivityUtil.isActivityUnusable(ElectionStagingActivity.this)) {
                    return;
                }
                // Both outcomes wait 300 ms before opening the next dialog, after the loading
                // indicator is dismissed.
                if (model != null && model.isOk()) {
                    // 请求动作成功 然后通知投票结束
                    ToastUtils.postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openVoteSuccessDialog();
                        }
                    }, 300);
                } else {
                    ToastUtils.postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showFaceCheckFailDialog(tableId);
                        }
                    }, 300);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // A network failure is handled like a failed check and reopens the retry or
                // password choice.
                if (ActivityUtil.isActivityUnusable(ElectionStagingActivity.this)) {
                    return;
                }
                dismissLoading();
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFaceCheckFailDialog(tableId);
                    }
                }, 300);
            }
        });
    }

    /**
     * 提交人脸检测失败
     *
     * @param tableId
     */
    private void submitFaceCheckFail(long tableId) {
        showLoading();
        FaceCheckRequestModel model = new FaceCheckRequestModel();
        model.setTableId(tableId);
        model.setResult("fail");
        FaceCheckApi api = ServiceProvider.getService(FaceCheckApi.class);
        api.faceCheck(model).enqueue(new ResponseCallback<FaceCheckModel>() {
            @Override
            public void onSuccess(FaceCheckModel model) {
                if (ActivityUtil.isActivityUnusable(ElectionStagingActivity.this)) {
                    return;
                }
                dismissLoading();
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFaceCheckFailDialog(tableId);
                    }
                }, 300);
            }

            @Override
            public void onFailure(String errMsg) {
                if (ActivityUtil.isActivityUnusable(ElectionStagingActivity.this)) {
                    return;
                }
                dismissLoading();
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延时后去处理失败的流程
                        showFaceCheckFailDialog(tableId);
                    }
                }, 300);
            }
        });
    }

    /**
     * 提交授权密码校验
     *
     * @param authorizedPwd
     * @param tableId
     */
    private void submitPasswordAuthorization(String authorizedPwd, long tableId) {
        // Verifies the authorization password for this vote with living type "electionSubmit".
        // Errors are shown inside the still-open passwordDialog so the user can try again.
        showLoading();
        SqmmRequestModel model = new SqmmRequestModel();
        model.setLivingType("electionSubmit");
        model.setTableId(tableId);
        model.setAuthorizedPwd(authorizedPwd);
        model.setInterfaceVersion(19000101L);
        EstateApi api = ServiceProvider.getService(EstateApi.class);
        api.checkAuthorizedCode(model).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (ActivityUtil.isActivityUnusable(ElectionStagingActivity.this)) {
                    return;
                }
                dismissLoading();
                // A null body or a result that is not ok keeps the dialog open with an error
                // message. Only an ok result closes it and opens the success dialog.
                if (baseResult == null) {
                    passwordDialog.showError("数字授权密码校验失败");
                } else if (!baseResult.isOk()) {
                    passwordDialog.showError(baseResult.getInfo());
                } else {
                    // 请求动作成功 然后通知投票结束
                    passwordDialog.dismiss();
                    openVoteSuccessDialog();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (ActivityUtil.isActivityUnusable(ElectionStagingActivity.this)) {
                    return;
                }
                dismissLoading();
                // A transport failure shows a toast while the password dialog stays open.
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 开启投票结束弹窗
     */
    private void openVoteSuccessDialog() {
        // Reuses tipDialog for the final message, whose text is the successTip chosen in onCreate
        // from pageType.
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }
        DialogHelper.dismissDialog(tipDialog);
        tipDialog = new Dialog(this, R.style.Dialog_Customer);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipDialog.setContentView(R.layout.layout_vote_tips_dialog);
        Window dialogWindow = tipDialog.getWindow();
        if (null != dialogWindow) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvOk = tipDialog.findViewById(R.id.tv_ok);
        TextView tvContent = tipDialog.findViewById(R.id.content_txt);
        tvOk.setText("确认");
        tvContent.setText(successTip);
        // Confirm dismisses the dialog, then 500 ms later finishes this screen and starts
        // HomeActivity.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(tipDialog);
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        HomeActivity.start(ElectionStagingActivity.this);
                    }
                }, 500);
            }
        });
        tipDialog.show();
    }

    /**
     * The extra keys written here must match the keys onCreate reads, including "mPageType" for
     * pageType.
     */
    public static void launch(Context mContext, List<ElectionGoHandleModel.CandiDataBean> candiDataBeanList, String tableId, String ownerVoteOpinCode, int totalNum, int totalMax, int checkNum, int pageType) {
        Intent intent = new Intent(mContext, ElectionStagingActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The cast needs a list implementation that is Serializable at run time, such as
        // ArrayList; any other list throws ClassCastException here.
        intent.putExtra("list", (Serializable) candiDataBeanList);
        intent.putExtra("tableId", tableId);
        intent.putExtra("ownerVoteOpinCode", ownerVoteOpinCode);
        intent.putExtra("totalNum", totalNum);
        intent.putExtra("totalMax", totalMax);
        intent.putExtra("checkNum", checkNum);
        intent.putExtra("mPageType", pageType);
        mContext.startActivity(intent);
    }
}

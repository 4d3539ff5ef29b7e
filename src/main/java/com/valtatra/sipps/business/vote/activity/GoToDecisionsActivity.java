/*
 * Runs an owner's vote on one decision: it loads the decision detail, lays out one of three voting
 * modes, collects a signature, submits the vote and then confirms identity by a face check or, if
 * that fails, by an authorization password. requestVoteDetail fills voteWayOption, optionNotice,
 * autograph and the option adapters, and the commit and waiver buttons read them back to build the
 * request in submitVote. A successful submit opens face verification with request code 2001. Its
 * result leads either to a face-check upload or to a fail dialog that offers a retry or the
 * password path, and both confirmation paths end in a dialog that finishes the activity. All
 * popups except the password and sort pickers share the dialog field, and each show method
 * dismisses the current one before building its own. The notice dialog's countdown runs on a Timer
 * whose fields stopCountdown clears, and onDestroy calls it as well.
 */
package com.valtatra.sipps.business.vote.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.sipps.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.sipps.business.vote.adapter.DecisionsVoteAdapter;
import com.valtatra.sipps.business.vote.adapter.DescionSortAdapter;
import com.valtatra.sipps.business.vote.adapter.DescionVoteAdapter;
import com.valtatra.sipps.business.vote.adapter.VoteOpinAdapter;
import com.valtatra.sipps.business.vote.model.DecisionVoteRequestModel;
import com.valtatra.sipps.business.vote.model.DecisionsListItemModel;
import com.valtatra.sipps.business.vote.model.DecisionsSortKeyModel;
import com.valtatra.sipps.business.vote.model.DecisionsVoteSortModel;
import com.valtatra.sipps.business.vote.model.FaceCheckModel;
import com.valtatra.sipps.business.vote.model.FaceCheckRequestModel;
import com.valtatra.sipps.business.vote.model.FileSortListBean;
import com.valtatra.sipps.business.vote.model.MtplOwnerVoteOptionList;
import com.valtatra.sipps.business.vote.model.VoteGoHandleModel;
import com.valtatra.sipps.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.sipps.business.vote.model.VoteResultListData;
import com.valtatra.sipps.business.vote.model.VoteSubmitModel;
import com.valtatra.sipps.business.vote.model.VoteSubmitRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import api.FaceCheckApi;
import app.network.config.FileServer;
import dialog.PasswordInputDialog;
import result.BaseResult;
import api2.EstateApi;
import image.ImageLoader;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import picker.SortDialog;
import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.FormatUtil;
import app.util2.GsonUtil;
import app.util2.ImageDecoder;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;

/**
 * 去表决
 */
public class GoToDecisionsActivity extends BaseTitleActivity {

    /**
     * Number of one-second ticks before the notice dialog's confirm button unlocks; it is also
     * used to compute the remaining seconds shown on the button.
     */
    public static final int COUNTDOWN_SECONDS = 5;
    // 表决方式：0 单选，1 排序，其他为意见投票
    public String voteWayOption;
    /**
     * Kept as a field so the authorization request's callbacks in submitAuthorizedPwd can show
     * errors in it or dismiss it; it is separate from dialog, so showing the shared popups does
     * not close it.
     */
    public PasswordInputDialog passwordDialog;
    /**
     * countdownTimer and countdownTask are created together by startCountdown and nulled together
     * by stopCountdown; a cancelled Timer or TimerTask cannot be scheduled again, so both are
     * rebuilt for each countdown.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    /**
     * Row passed through the intent; it supplies the table id and opinion code for the detail
     * request and the submit, plus the earlier-votes list and hasExist flag used for the
     * earlier-votes dialog.
     */
    public DecisionsListItemModel itemModel;
    public TextView tvDecisionContent;
    public TextView tvOpposition;
    public TextView tvWaiver;
    public TextView tvAgree;
    public Button btnCommit;
    public Button btnWaiver;
    public ImageView ivPaint;
    public TextView tvPaintTips;
    /**
     * Shared popup slot for the notice, earlier-votes, option-detail, face-check-fail and
     * submit-success dialogs; each of those show methods dismisses whatever is here before
     * replacing it, and their buttons dismiss it through this field.
     */
    public Dialog dialog;
    /**
     * Filled from the detail response or from the signing screen; commit and waiver only check
     * that it is non-empty, while submitVote reads the signature from ivPaint's image instead.
     */
    public String autograph; //签字 base64
    /**
     * Rebuilt each time showVoteOpinDialog runs, over the earlier-votes list it is given.
     */
    public VoteOpinAdapter voteOpinAdapter;

    public LinearLayout llVoteCxParent;// 表决意见布局
    public LinearLayout llVoteRvParent;// 单选布局
    public LinearLayout llSortRvParent;// 排序布局
    public LinearLayout llVoteTitle;// 表决标题布局
    public TextView tvVoteChoose;
    public TextView tvProjectName;// 项目名称
    public TextView tvVoteType;// 表决类型
    public RecyclerView rvVote;// 单选列表

    public RecyclerView rvSort;// 排序列表
    public DescionVoteAdapter voteAdapter;// 单选adapter
    public DescionSortAdapter sortAdapter;// 排序adapter
    public List<MtplOwnerVoteOptionList> voteOptionList;// 投票选项
    public List<DecisionsSortKeyModel> sortKeyList;// 排序选项
    /**
     * Notice text from the detail response, used by both the automatic notice dialog and the
     * title-bar icon; while null or empty the dialog keeps the text from its layout.
     */
    public String optionNotice;
    /**
     * Reset at the start of each ranking commit and set when any option still lacks a rank.
     */
    public boolean hasUnsorted = false;//是否有未排序的选项

    /**
     * Counts ticks of the running countdown and goes back to zero when it reaches
     * COUNTDOWN_SECONDS.
     */
    public int countdownCount = 0; //计时

    /**
     * Puts the row in the extras under item_model, which loadIntentData reads back with
     * getSerializableExtra; adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, as
     * Android requires when starting an activity from such a context.
     */
    public static void start(Context context, DecisionsListItemModel model) {
        Intent intent = new Intent(context, GoToDecisionsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("item_model", model);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_vote_go_to_decisions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title bar is set up first; bindViews must run before requestVoteDetail, because that
        // request's callbacks write to the bound views.
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.my_title_bg);
        int padding = UiUtil.dpToPx(15.0F);
        // The right-hand title icon reopens the vote notice with result false, so that copy has no
        // countdown and does not lead on to the earlier-votes dialog.
        ImageView shareView = new ImageView(this);
        shareView.setPadding(padding, padding, padding, padding);
        shareView.setImageResource(R.mipmap.desction_xuzhi_icon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareView.setLayoutParams(layoutParams);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoteNoticeDialog(GoToDecisionsActivity.this, optionNotice, false);
            }
        });
        titleBar.setRightView(shareView);
        // The back button state set here is changed again in requestVoteDetail once a
        // single-choice or ranking vote is loaded.
        titleBar.setBackButtonState(0, false);
        setTitleText("");

        loadIntentData();
        bindViews();
        // The loading indicator stays up until one of requestVoteDetail's callbacks calls
        // scheduleDismissDialog.
        showLoading();
        requestVoteDetail();
    }

    /**
     * With no row in the intent the activity finishes; otherwise the title becomes the row's
     * decision subject, which the detail response later replaces.
     */
    private void loadIntentData() {
        Intent intent = this.getIntent();
        if (null != intent) {
            this.itemModel = (DecisionsListItemModel) intent.getSerializableExtra("item_model");
        }
        if (null == itemModel) {
            this.finish();
            return;
        }
        setTitleText(itemModel.getDecisionSubject(), 2);
    }

    /**
     * Looks up the views and wires every handler; the three opinion texts share selectVoteOption,
     * which keeps at most one of them selected.
     */
    private void bindViews() {
        tvDecisionContent = findViewById(R.id.decision_content);
        tvOpposition = findViewById(R.id.tv_opposition);
        tvWaiver = findViewById(R.id.tv_waiver);
        tvAgree = findViewById(R.id.tv_agree);
        ivPaint = findViewById(R.id.iv_paint);
        tvPaintTips = findViewById(R.id.tv_paint_tips);
        btnCommit = findViewById(R.id.btn_commit);
        btnWaiver = findViewById(R.id.btn_waiver);

        llVoteCxParent = findViewById(R.id.ll_vote_cx_parent);
        llVoteRvParent = findViewById(R.id.ll_vote_rv_parent);
        llSortRvParent = findViewById(R.id.ll_sort_rv_parent);

        tvVoteChoose = findViewById(R.id.tv_vote_choose);
        rvVote = findViewById(R.id.rv_vote);
        rvSort = findViewById(R.id.rv_sort);
        llVoteTitle = findViewById(R.id.ll_vote_title);
        tvProjectName = findViewById(R.id.tv_project_name);
        tvVoteType = findViewById(R.id.tv_vote_type);
        rvVote.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setLayoutManager(new LinearLayoutManager(this));

        tvOpposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVoteOption(tvOpposition);
            }
        });

        tvWaiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVoteOption(tvWaiver);
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVoteOption(tvAgree);
            }
        });
        // 去提交
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until requestVoteDetail has set the vote mode from a successful
                // reply.
                if (null == voteWayOption) {
                    return;
                }
                // Only opinion-mode votes, whose mode is neither "0" nor "1", need agree,
                // opposition or waiver chosen; getVoteResult returns "3" when none of them is
                // selected.
                if (!voteWayOption.equals("0") && !voteWayOption.equals("1") && TextUtils.equals(getVoteResult(), String.valueOf(3))) {
                    ToastUtils.showShort("\u8bf7\u8fdb\u884c\u6295\u7968");
                    return;
                }
                // A signature is required before any submission, whatever the mode.
                if (TextUtils.isEmpty(autograph)) {
                    ToastUtils.showShort("\u8bf7\u70b9\u51fb\u7a7a\u767d\u7b7e\u5b57");
                    return;
                }
                List<String> selectList = new ArrayList<>();
                // Single choice sends the table id of each option in the adapter's selection map.
                // A null map gives an empty list, and no minimum count is checked here, so an
                // empty list is submitted if nothing is picked.
                if (voteWayOption.equals("0")) {//单选
                    if (null == voteAdapter) {
                        return;
                    }
                    HashMap<Integer, Object> it = voteAdapter.getSelectedItems();
                    if (it != null) {
                        Iterator itor = it.entrySet().iterator();
                        while (itor.hasNext()) {
                            Map.Entry pairs = (Map.Entry) itor.next();
                            MtplOwnerVoteOptionList model = (MtplOwnerVoteOptionList) pairs.getValue();
                            selectList.add(model.getTableId() + "");
                        }
                    }
                } else if (voteWayOption.equals("1")) { //排序
                    // 检查是否全部排序
                    hasUnsorted = false;
                    if (null == sortAdapter) {
                        return;
                    }
                    // Ranking requires a rank on every option, and an empty or "0" rank marks the
                    // option as unsorted. Each ranked option is sent as tableId-rank, so option 12
                    // with rank "3" becomes "12-3".
                    List<MtplOwnerVoteOptionList> dataList = sortAdapter.getData();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (!TextUtils.isEmpty(dataList.get(i).getOldSortFrac()) && !dataList.get(i).getOldSortFrac().equals("0")) {// 已经选择
                            selectList.add(dataList.get(i).getTableId() + "-" + dataList.get(i).getOldSortFrac());
                            continue;
                        } else {
                            // 没选择
                            hasUnsorted = true;
                        }
                    }
                    // A single unranked option blocks the whole submit with a toast, even when the
                    // others are ranked.
                    if (hasUnsorted) {
                        ToastUtils.showShort("\u8bf7\u8fdb\u884c\u6392\u5e8f\u6295\u7968");
                        return;
                    }
                }
                // "1" tells submitVote that this is not a waiver, so for single choice and ranking
                // the collected list is attached.
                submitVote("1", selectList);
            }
        });
        // 弃权
        btnWaiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The waiver button is made visible only for single-choice votes. It also needs a
                // signature and sends "0" with no list, and submitVote still includes whatever
                // opinion getVoteResult reports.
                if (TextUtils.isEmpty(autograph)) {
                    ToastUtils.showShort("\u8bf7\u70b9\u51fb\u7a7a\u767d\u7b7e\u5b57");
                    return;
                }
                submitVote("0", null);
            }
        });
        // 绘制签名
        ivPaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The signing screen returns its image as a base64 extra under request code 2000,
                // which onActivityResult handles.
                startActivityForResult(SignActivity.createIntent(v.getContext()), 2000);
            }
        });
    }

    /**
     * 选中表决意见
     */
    public void selectVoteOption(TextView tv) {
        // Toggles the tapped text. If it was unselected, it becomes selected and all three
        // backgrounds switch to match; if it was selected, it is cleared and none remain selected.
        // The else branch clears every other text, so at most one of the three is selected after
        // any call.
        TextView[] tvs = new TextView[]{tvAgree, tvOpposition, tvWaiver};
        for (int i = 0; i < tvs.length; i++) {
            if (tvs[i] == tv) {
                if (!tv.isSelected()) {
                    tv.setSelected(true);
                    if (tvs[i] == tvAgree) {
                        tvAgree.setBackgroundResource(R.mipmap.agree_bg);
                        tvOpposition.setBackgroundResource(R.mipmap.noagree_no_bg);
                        tvWaiver.setBackgroundResource(R.mipmap.waiver_no_bg);
                    }
                    if (tvs[i] == tvOpposition) {
                        tvOpposition.setBackgroundResource(R.mipmap.noagree_bg);
                        tvAgree.setBackgroundResource(R.mipmap.agree_no_bg);
                        tvWaiver.setBackgroundResource(R.mipmap.waiver_no_bg);
                    }
                    if (tvs[i] == tvWaiver) {
                        tvWaiver.setBackgroundResource(R.mipmap.waiver_bg);
                        tvAgree.setBackgroundResource(R.mipmap.agree_no_bg);
                        tvOpposition.setBackgroundResource(R.mipmap.noagree_no_bg);
                    }
                } else {
                    // Tapping the current choice again clears it, after which getVoteResult
                    // returns "3".
                    tv.setSelected(false);
                    if (tv == tvAgree) {
                        tvAgree.setBackgroundResource(R.mipmap.agree_no_bg);
                    }
                    if (tv == tvOpposition) {
                        tvOpposition.setBackgroundResource(R.mipmap.noagree_no_bg);
                    }
                    if (tv == tvWaiver) {
                        tvWaiver.setBackgroundResource(R.mipmap.waiver_no_bg);
                    }
                }
                // 不选择
            } else {
                // Another text's background changes here only if it was selected; when a new
                // choice is made, the branch above has already set all three backgrounds.
                if (tvs[i].isSelected()) {
                    tvs[i].setSelected(false);
                    if (tvs[i] == tvAgree) {
                        tvAgree.setBackgroundResource(R.mipmap.agree_no_bg);
                    }
                    if (tvs[i] == tvOpposition) {
                        tvOpposition.setBackgroundResource(R.mipmap.noagree_no_bg);
                    }
                    if (tvs[i] == tvWaiver) {
                        tvWaiver.setBackgroundResource(R.mipmap.waiver_no_bg);
                    }
                }
            }
        }
    }

    /**
     * 3个状态：选中项的下标，未选中时为 3
     */
    private String getVoteResult() {
        // The array order defines the code: agree is "0", opposition "1" and waiver "2", so a
        // selected opposition text returns "1". requestVoteDetail uses the same order to map a
        // stored result back to a text.
        String result = String.valueOf(3);
        TextView[] tvs = new TextView[]{tvAgree, tvOpposition, tvWaiver};
        for (int i = 0; i < tvs.length; i++) {
            if (tvs[i].isSelected()) {
                return String.valueOf(i);
            }
        }
        return result;
    }

    /**
     * 提交表决结果
     */
    private void submitVote(final String waiverBS, List<String> selectList) {
        // Sends the signature encoded from ivPaint's current image, not the autograph string,
        // together with the opinion code from getVoteResult.
        showLoading();
        VoteSubmitRequestModel model = new VoteSubmitRequestModel();
        model.setTableId(itemModel.getTableId());
        model.setOwnerVoteOpinCode(itemModel.getOwnerVoteOpinCode());
        model.setAutograph(ImageDecoder.toBase64(ivPaint));
        model.setVoteResult(getVoteResult()); //3个状态
        // 单选或者排序
        if (voteWayOption.equals("0") || voteWayOption.equals("1")) {
            model.setWaiverBS(waiverBS);
            // 不弃权
            if (waiverBS.equals("1")) {
                model.setSelectList(selectList);
            }
        }
        ServiceProvider.getService(FaceCheckApi.class)
                .voteSubmit(model)
                .enqueue(new ResponseCallback<VoteSubmitModel>() {
                    @Override
                    public void onSuccess(VoteSubmitModel model) {
                        // Returns early if the activity can no longer be used, before touching
                        // dialogs or starting activities.
                        if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                            return;
                        }
                        scheduleDismissDialog();
                        if (model == null) {
                            ToastUtils.showShort("\u63d0\u4ea4\u5931\u8d25");
                            return;
                        }
                        // A rejected submit shows the server's info text and leaves the page open
                        // for another try; an accepted one opens face verification with the table
                        // id from the reply, under request code 2001.
                        if (!model.isOk()) {
                            ToastUtils.showShort(model.getInfo());
                            return;
                        }
                        // 提交人脸比对
                        startActivityForResult(VoteFaceVerifyActivity.createIntent(getContext(), model.getTableId()), 2001);

                    }

                    @Override
                    public void onFailure(String error) {
                        if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                            return;
                        }
                        scheduleDismissDialog();
                        ToastUtils.showShort(error);
                    }
                });
    }

    /**
     * 动画变大变小
     */
    private void animateTextView(final TextView view, boolean expand) {
        final int startWidth = view.getWidth();
        final int startHeight = view.getHeight();
        final float startTextSize = view.getTextSize();

        ValueAnimator animator;
        if (expand) {
            animator = ValueAnimator.ofFloat(1.0f, 1.25f); // Expand by 25%
        } else {
            animator = ValueAnimator.ofFloat(1.0f, 0.8f); // Shrink by 20%
        }
        animator.setDuration(150);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = (int) (startWidth * value);
                layoutParams.height = (int) (startHeight * value);
                view.setLayoutParams(layoutParams);

                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize * value);
            }
        });
        animator.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is ignored unless it is RESULT_OK with data and the views are bound, so a
        // cancelled signing or face screen leaves the state unchanged.
        if (resultCode == RESULT_OK && null != data && null != ivPaint) {
            if (requestCode == 2000) { // 签字
                String base64 = data.getStringExtra("base64");
                if (!TextUtils.isEmpty(base64)) {
                    // Decoded to ivPaint's measured size so the bitmap fits the box; if decoding
                    // returns null, the previous image and the tip stay as they were.
                    Bitmap bitmap = ImageDecoder.decodeBase64(base64, ivPaint.getMeasuredWidth(), ivPaint.getMeasuredHeight());
                    if (null != bitmap) {
                        ivPaint.setImageBitmap(bitmap);
                        tvPaintTips.setVisibility(View.GONE);
                    }
                }
                // autograph takes the returned string even when it is empty or could not be
                // decoded, so an empty return blocks the next commit.
                autograph = base64;
            } else if (requestCode == 2001) { //人脸比对
                // On success, the live photo path and table id go to submitFaceCheck; on failure,
                // the fail dialog offers a retry or password authorization. A missing table id
                // extra falls back to 0.
                boolean success = data.getBooleanExtra("face_success", false);
                if (success) {
                    // 人脸比对成功
                    String livePhotoPath = data.getStringExtra("face_living_photo");
                    long tableId = data.getLongExtra("face_table_id", 0L);
                    submitFaceCheck(livePhotoPath, tableId);
                } else {
                    // 人脸比对错误
                    long tableId = data.getLongExtra("face_table_id", 0L);
                    showFaceCheckFailTipDialog(tableId);

                }
            }
        }
    }

    /**
     * 提交授权密码校验
     */
    private void submitAuthorizedPwd(String result, final long tableId) {
        // Checks the password against the table id of the submitted vote. Success dismisses the
        // password dialog and shows the success dialog, while a null or rejected reply shows its
        // error inside the dialog so the user can try again.
        showLoading();
        SqmmRequestModel requestModel = new SqmmRequestModel();
        requestModel.setLivingType("ownerVoteSubmit");
        requestModel.setTableId(tableId);
        requestModel.setAuthorizedPwd(result);
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).checkAuthorizedCode(requestModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult entity) {
                if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                    return;
                }
                scheduleDismissDialog();
                if (entity == null) {
                    passwordDialog.showError("\u6570\u5b57\u6388\u6743\u5bc6\u7801\u6821\u9a8c\u5931\u8d25");
                    return;
                }

                if (!entity.isOk()) {
                    passwordDialog.showError(entity.getInfo());

                } else {
                    // 授权密码验证通过
                    passwordDialog.dismiss();
                    showSubmitSuccessDialog();
                }
            }

            @Override
            public void onFailure(String error) {
                if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                    return;
                }
                // A network failure only shows a toast and leaves the password dialog open.
                scheduleDismissDialog();
                ToastUtils.showShort(error);

            }
        });
    }

    /**
     * Closes the shared dialog first. If themeHelper reports existAuthorize 1, a six-character
     * input dialog opens; otherwise NotSqmmTiShiActivity is started; and with no themeHelper
     * nothing more happens.
     */
    private void showPasswordDialog(final long tableId) {
        if (ActivityUtil.isActivityUnusable(this)) return;
        DialogHelper.dismissDialog(dialog);

        if (null != themeHelper) {
            if (themeHelper.getExistAuthorize() == 1) {

                passwordDialog = new PasswordInputDialog(getContext(), "\u8bf7\u8f93\u5165\u6388\u6743\u5bc6\u7801", 6, false, new PasswordInputDialog.PasswordInputListener() {
                    @Override
                    public void onInputComplete(String input) {
                        // Input shorter than six characters is rejected inside the dialog without
                        // sending a request.
                        if (TextUtils.isEmpty(input) || input.length() < 6) {
                            passwordDialog.showError("\u8bf7\u8f93\u5165\u516d\u4f4d\u6388\u6743\u5bc6\u7801");
                            return;
                        }
                        submitAuthorizedPwd(input, tableId);
                    }
                });
                passwordDialog.show();
            } else {
                NotSqmmTiShiActivity.start(getContext(), "\u4e1a\u4e3b\u51b3\u7b56");
            }
        }

    }

    /**
     * Cancelable dialog with two paths; each closes it and then acts 300 ms later through
     * ToastUtils.postRunnableDelayed. Retest reopens face verification under code 2001 for the
     * same table id, and password authorization goes through PasswordAuthClickListener.
     */
    private void showFaceCheckFailTipDialog(final long tableId) {
        if (ActivityUtil.isActivityUnusable(this)) return;

        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_face_check_fail_tip_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (null != window) window.setBackgroundDrawableResource(android.R.color.transparent);
        final TextView tv_retest = dialog.findViewById(R.id.tv_retest);
        final TextView tv_password_authorization = dialog.findViewById(R.id.tv_password_authorization);
        final TextView dialog_tishi_tv = dialog.findViewById(R.id.dialog_tishi_tv);
        tv_retest.setText("\u91cd\u65b0\u68c0\u6d4b");
        tv_password_authorization.setText("\u5bc6\u7801\u6388\u6743");
        dialog_tishi_tv.setText("\u62b1\u6b49\uff0c\u60a8\u7684\u4eba\u8138\u8bc6\u522b\u672a\u901a\u8fc7\uff0c\u60a8\u53ef\u4ee5\u91cd\u65b0\u8fdb\u884c\u68c0\u6d4b\uff0c\u4e5f\u53ef\u4ee5\u901a\u8fc7\u5bc6\u7801\u6388\u6743\u8fdb\u884c\u786e\u8ba4\uff08\u5bc6\u7801\u662f\u6307\u6ce8\u518c\u65f6\u7531\u60a8\u8bbe\u7f6e\u5e76\u7ecf\u7531\u793e\u533a\u5c45\u59d4\u4f1a\u5ba1\u6838\u7684\u5bc6\u7801\u6216\u60a8\u5728\"\u6211\u7684\"-\"\u6211\u7684\u6388\u6743\u7801\"\u4e2d\u8bbe\u7f6e\u7684\u5bc6\u7801\uff09");
        tv_retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivityForResult(VoteFaceVerifyActivity.createIntent(getContext(), tableId), 2001);
                    }
                }, 300);
                DialogHelper.dismissDialog(dialog);
            }
        });
        tv_password_authorization.setOnClickListener(new PasswordAuthClickListener(this, tableId));
        DialogHelper.showDialog(dialog);
    }

    /**
     * Holds the activity and table id; a click schedules PasswordDialogRunnable after 300 ms and
     * dismisses the shared dialog.
     */
    private static class PasswordAuthClickListener implements View.OnClickListener {
        private final GoToDecisionsActivity activity;
        private final long tableId;

        public PasswordAuthClickListener(GoToDecisionsActivity activity, long tableId) {
            this.activity = activity;
            this.tableId = tableId;
        }

        @Override
        public void onClick(View v) {
            ToastUtils.postRunnableDelayed(new PasswordDialogRunnable(this), 300);
            DialogHelper.dismissDialog(activity.dialog);
        }
    }

    /**
     * Reads the activity and table id from its listener and opens the password dialog for that
     * table id.
     */
    private static class PasswordDialogRunnable implements Runnable {
        private final PasswordAuthClickListener listener;

        public PasswordDialogRunnable(PasswordAuthClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.showPasswordDialog(listener.tableId);
        }
    }


    /**
     * 提交完成弹窗继续
     */
    private void showSubmitSuccessDialog() {
        // Last step of both confirmation paths: its only button dismisses the dialog and then
        // finishes the activity 500 ms later.
        if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) return;
        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(GoToDecisionsActivity.this, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_tips_dialog);
        Window window = dialog.getWindow();
        if (null != window) window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvRes = dialog.findViewById(R.id.tv_ok);
        TextView tvTips = dialog.findViewById(R.id.content_txt);
        tvRes.setText("\u786e\u8ba4");
        tvTips.setText("\u5728\u8868\u51b3\u6709\u6548\u671f\u5185\uff0c\u60a8\u53ef\u4ee5\u901a\u8fc7\u518d\u6b21\u8868\u51b3\u6765\u4fee\u6539\u60a8\u7684\u8868\u51b3\u610f\u89c1");
        tvRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(dialog);
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Cancels any running countdown so the Timer thread stops posting updates for a destroyed
        // activity.
        stopCountdown();
        super.onDestroy();
    }

    /**
     * Can be called more than once; afterwards both fields are null, and startCountdown relies on
     * that to build fresh ones.
     */
    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Loads the detail for the intent's row and lays out the page by mode: "0" is single choice,
     * "1" is ranking, and any other value is opinion voting with the three texts. The options for
     * the first two modes come from a second decisionVote request.
     */
    public void requestVoteDetail() {
        ServiceProvider.getService(FaceCheckApi.class)
                .voteGoHandle(new VoteGoHandleRequestModel(itemModel.getTableId(), itemModel.getOwnerVoteOpinCode()))
                .enqueue(new ResponseCallback<VoteGoHandleModel>() {
                    @Override
                    public void onSuccess(VoteGoHandleModel model) {
                        LogUtil.debug(GsonUtil.toJson2(model));
                        if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                            return;
                        }
                        scheduleDismissDialog();
                        // A null or rejected reply clears the content text and leaves
                        // voteWayOption unset, so the commit button does nothing.
                        if (null == model || !model.isOk()) {
                            tvDecisionContent.setText("");
                            return;
                        }
                        //判断是否已表决
                        List<VoteResultListData> list = itemModel.getVoteResultList();
                        // The earlier-votes dialog is built from the list item passed in the
                        // intent, not from this response. For single-choice and ranking votes, the
                        // notice dialog opened just below dismisses it, because all dialogs share
                        // the dialog field and each show method dismisses the current one first, so
                        // it is shown again when that notice is confirmed.
                        if (null != list && list.size() > 0 && "1".equals(itemModel.getHasExist())) {
                            showVoteOpinDialog(GoToDecisionsActivity.this, itemModel.getVoteResultList());
                        }
                        // 进入表决页面
                        final VoteGoHandleModel.OwnerVoteDataModel selectVote = model.getMtplOwnerVoteModel();
                        // Without vote data the page stays empty, though the earlier-votes dialog
                        // above may already be showing.
                        if (null == selectVote) {
                            tvDecisionContent.setText("");
                            return;
                        }
                        // 设置表决须知
                        optionNotice = selectVote.getOptionNotice();
                        // 非复式表决的不弹窗
                        voteWayOption = selectVote.getVoteWayOption();
                        // Only single choice and ranking open the notice with a countdown; opinion
                        // votes show the notice only from the title-bar icon.
                        if (voteWayOption.equals("0") || voteWayOption.equals("1")) {
                            showVoteNoticeDialog(GoToDecisionsActivity.this, optionNotice, true);
                            titleBar.setBackButtonState(0, true);
                        }
                        // 单选
                        if (voteWayOption.equals("0")) {
                            // Options come from a second request. A null or rejected response
                            // leaves the list without an adapter and shows no message; a failure
                            // shows a toast.
                            btnWaiver.setVisibility(View.VISIBLE);
                            // Single choice shows the waiver button, the title block and the
                            // option list, and tvVoteChoose shows the count from getChoseNum.
                            llVoteTitle.setVisibility(View.VISIBLE);
                            llVoteRvParent.setVisibility(View.VISIBLE);
                            tvProjectName.setText("" + selectVote.getProjectName());
                            tvVoteType.setText("\u9009\u62e9\u8868\u51b3");
                            tvVoteChoose.setText("" + selectVote.getChoseNum());
                            // 单选
                            ServiceProvider.getService(FaceCheckApi.class)
                                    .decisionVote(new DecisionVoteRequestModel(selectVote.getTableId(), selectVote
                                            .getOwnerVoteCode(), selectVote.getOwnerVoteOpinCode()))
                                    .enqueue(new ResponseCallback<DecisionsVoteSortModel>() {
                                        @Override
                                        public void onSuccess(DecisionsVoteSortModel model) {
                                            if (model == null) {
                                                return;
                                            }
                                            if (model.isOk()) {
                                                voteOptionList = model.getMtplOwnerVoteOptionList();
                                                voteAdapter = new DescionVoteAdapter(R.layout.item_decisition_choose_layout, voteOptionList);
                                                // The adapter's maximum selection count is set right
                                                // after this and before the earlier choices are
                                                // restored below.
                                                rvVote.setAdapter(voteAdapter);
                                                // 设置最多选择个数
                                                voteAdapter.setMaxSelect(selectVote.getChoseMaxNum());
                                                // 设置选中选项
                                                List<String> selectionList = selectVote.getSelectionList();
                                                // Restores earlier choices by matching each stored
                                                // id to an option's table id; for example "42"
                                                // matching the option at index 2 calls
                                                // selectPositions with [2]. Each entry is parsed
                                                // with Long.parseLong, so the entries must be
                                                // numeric strings.
                                                if (null != selectionList) {
                                                    for (int i = 0; i < selectionList.size(); i++) {
                                                        if (null != voteOptionList) {
                                                            for (int j = 0; j < voteOptionList.size(); j++) {
                                                                if (voteOptionList.get(j).getTableId() == Long.parseLong(selectionList.get(i))) {
                                                                    voteAdapter.selectPositions(new int[]{j});
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Tapping a row's child view opens that option's
                                                // detail dialog with its name, description and
                                                // files.
                                                voteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                    @Override
                                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                        MtplOwnerVoteOptionList voteOption = (MtplOwnerVoteOptionList) adapter.getData().get(position);
                                                        List<FileSortListBean> dataFileList = voteOption.getOptionFileList();
                                                        showVoteDetailDialog(GoToDecisionsActivity.this, voteOption.getOptionName(), voteOption
                                                                .getOptionDescribe(), dataFileList);
                                                    }
                                                });
                                                voteAdapter.notifyDataSetChanged();
                                            }

                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                                                return;
                                            }
                                            ToastUtils.showShort(error);
                                        }
                                    });

                        } else if (voteWayOption.equals("1")) {//排序
                            // Ranking hides the waiver button. The rank keys offered by the sort
                            // picker come from the detail response's sort list, while the options
                            // come from the second request.
                            btnWaiver.setVisibility(View.GONE);
                            llVoteTitle.setVisibility(View.VISIBLE);
                            llSortRvParent.setVisibility(View.VISIBLE);
                            tvProjectName.setText("" + selectVote.getProjectName());
                            tvVoteType.setText("\u6392\u5e8f\u8868\u51b3");
                            ServiceProvider.getService(FaceCheckApi.class)
                                    .decisionVote(new DecisionVoteRequestModel(selectVote.getTableId(), selectVote
                                            .getOwnerVoteCode(), selectVote.getOwnerVoteOpinCode()))
                                    .enqueue(new ResponseCallback<DecisionsVoteSortModel>() {
                                        @Override
                                        public void onSuccess(DecisionsVoteSortModel model) {
                                            if (model == null) {
                                                return;
                                            }
                                            if (model.isOk()) {
                                                voteOptionList = model.getMtplOwnerVoteOptionList();
                                                List<String> selectionList = selectVote.getSelectionList();
                                                sortKeyList = selectVote.getVoteOptionSortDifList();
                                                sortAdapter = new DescionSortAdapter(R.layout.item_decisition_sort_layout, voteOptionList);
                                                rvSort.setAdapter(sortAdapter);
                                                sortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                    @Override
                                                    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                                                        MtplOwnerVoteOptionList voteOption = (MtplOwnerVoteOptionList) adapter.getData().get
                                                                (position);
                                                        // Only the rank cell opens the picker; any other
                                                        // child view opens the option's detail dialog.
                                                        if (view.getId() == R.id.rl_sort_choose) {
                                                            // 排序选择
                                                            SortDialog sortDialog = new SortDialog(getContext(), sortKeyList, new SortDialog.SortSelectListener() {
                                                                @Override
                                                                public void onSelect(DecisionsSortKeyModel key) {
                                                                    // 只能选择一个
                                                                    List<MtplOwnerVoteOptionList> dataList = adapter.getData();
                                                                    if (null != dataList) {
                                                                        for (int i = 0; i < dataList.size(); i++) {
                                                                            // Each rank key can belong to only one option: any
                                                                            // option holding the chosen key is reset to no key
                                                                            // and rank "0", which commit then treats as
                                                                            // unsorted. Moving key "1" from option A to option B
                                                                            // leaves A unranked, and then the tapped option
                                                                            // takes the key and its value.
                                                                            if (dataList.get(i).getOldSortFracNo().equals(key.getKey())) {
                                                                                dataList.get(i).setOldSortFracNo("");
                                                                                dataList.get(i).setOldSortFrac("0");
                                                                            }
                                                                        }
                                                                    }
                                                                    MtplOwnerVoteOptionList data = dataList.get(position);
                                                                    data.setOldSortFrac(key.getValue());
                                                                    data.setOldSortFracNo(key.getKey());
                                                                    sortAdapter.notifyDataSetChanged();
                                                                }
                                                            });
                                                            sortDialog.show();

                                                        } else {
                                                            List<FileSortListBean> dataFileList = voteOption.getOptionFileList();
                                                            showVoteDetailDialog(GoToDecisionsActivity.this, voteOption.getOptionName(), voteOption
                                                                    .getOptionDescribe(), dataFileList);
                                                        }
                                                    }
                                                });
                                            }

                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                                                return;
                                            }
                                            ToastUtils.showShort(error);
                                        }
                                    });


                        } else {//意见投票
                            // Opinion voting hides the waiver button and title block and shows
                            // only the agree, opposition and waiver texts.
                            btnWaiver.setVisibility(View.GONE);
                            llVoteTitle.setVisibility(View.GONE);

                            llVoteCxParent.setVisibility(View.VISIBLE);
                        }

                        // The title and content now come from the detail response rather than the
                        // intent's row.
                        setTitleText(selectVote.getDecisionSubject(), 2);
                        tvDecisionContent.setText(selectVote.getDecisionItem());
                        // autograph takes the stored signature even when it is empty. Only a
                        // non-empty one is decoded, at 500 by 300, and a failed decode keeps the
                        // signing tip visible.
                        autograph = selectVote.getAutograph();
                        if (!FormatUtil.isEmpty((Object) selectVote.getAutograph())) {
                            Bitmap bitmap = ImageDecoder.decodeBase64(selectVote.getAutograph(), 500, 300);
                            if (null != bitmap) {
                                tvPaintTips.setVisibility(View.GONE);
                                ivPaint.setImageBitmap(bitmap);
                            } else {
                                tvPaintTips.setVisibility(View.VISIBLE);

                            }
                        }
                        // 设置选中表决的意见
                        TextView[] tvs = new TextView[]{tvAgree, tvOpposition, tvWaiver};
                        // 3状态
                        if (selectVote.getVoteResult() >= 3) {
                            // A stored result of 3 or more means no opinion was recorded, so all
                            // three texts are cleared.
                            for (int i = 0; i < tvs.length; i++) {
                                tvs[i].setSelected(false);
                            }
                        } else {
                            // Otherwise the stored index selects the matching text in the agree,
                            // opposition, waiver order that getVoteResult uses; because
                            // selectVoteOption toggles, this relies on that text not being
                            // selected yet.
                            selectVoteOption(tvs[selectVote.getVoteResult()]);
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        if (ActivityUtil.isActivityUnusable(GoToDecisionsActivity.this)) {
                            return;
                        }
                        scheduleDismissDialog();
                        // A failed detail request clears the content text without showing a
                        // message.
                        tvDecisionContent.setText("");
                    }
                });

    }

    /**
     * Uploads the live photo read from livePhotoPath as base64, together with the table id and a
     * success marker; FaceCheckCallback handles the reply.
     */
    private void submitFaceCheck(String livePhotoPath, long tableId) {
        showLoading();
        FaceCheckRequestModel model = new FaceCheckRequestModel();
        model.setTableId(tableId);
        FileUtil.fileToBase64(livePhotoPath);
        model.setLivingPhoto(FileUtil.fileToBase64(livePhotoPath));
        model.setResult("success");
        ServiceProvider.getService(FaceCheckApi.class)
                .faceCheck(model)
                .enqueue(new FaceCheckCallback(this, tableId));
    }

    /**
     * Holds the activity and table id. An accepted reply leads to the success dialog, and a null,
     * rejected or failed reply reopens the fail dialog for the same table id, each after 300 ms.
     */
    private static class FaceCheckCallback extends ResponseCallback<FaceCheckModel> {
        private final GoToDecisionsActivity activity;
        private final long tableId;

        public FaceCheckCallback(GoToDecisionsActivity activity, long tableId) {
            this.activity = activity;
            this.tableId = tableId;
        }


        @Override
        public void onSuccess(FaceCheckModel model) {
            if (ActivityUtil.isActivityUnusable(activity)) {
                return;
            }
            activity.scheduleDismissDialog();
            if (model == null||!model.isOk()) {
                ToastUtils.postRunnableDelayed(new FaceCheckFailRunnable(this), 300);
                return;
            }
            ToastUtils.postRunnableDelayed(new FaceCheckPassRunnable(this), 300);
        }

        @Override
        public void onFailure(String error) {
            if (ActivityUtil.isActivityUnusable(activity)) {
                return;
            }
            activity.scheduleDismissDialog();
            ToastUtils.postRunnableDelayed(new FaceCheckErrorRunnable(this), 300);

        }
    }

    /**
     * Shows the submit-success dialog once the face check has been accepted.
     */
    private static class FaceCheckPassRunnable implements Runnable {
        private final FaceCheckCallback listener;

        public FaceCheckPassRunnable(FaceCheckCallback listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // 人脸比对通过
            listener.activity.showSubmitSuccessDialog();
        }
    }

    /**
     * Reopens the fail dialog for the callback's table id after the server rejects the face check
     * or returns nothing.
     */
    private static class FaceCheckFailRunnable implements Runnable {
        private final FaceCheckCallback listener;

        public FaceCheckFailRunnable(FaceCheckCallback listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // 人脸比对失败
            listener.activity.showFaceCheckFailTipDialog(listener.tableId);
        }
    }

    /**
     * Also reopens the fail dialog for the callback's table id, used when the face-check request
     * itself fails.
     */
    private static class FaceCheckErrorRunnable implements Runnable {
        private final FaceCheckCallback listener;

        public FaceCheckErrorRunnable(FaceCheckCallback listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // 人脸比对请求失败
            listener.activity.showFaceCheckFailTipDialog(listener.tableId);
        }
    }

    /**
     * 详情图片弹窗
     *
     * @param optionName
     * @param optionDescribe
     * @param list
     */
    private void showVoteDetailDialog(Activity activity, String optionName, String
            optionDescribe, List<FileSortListBean> list) {
        // Non-cancelable dialog that only its query button closes; it lists the option's files,
        // and tapping one opens it.
        if (ActivityUtil.isActivityUnusable(activity)) return;
        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_detail_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (null != window) window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvRes = dialog.findViewById(R.id.tv_query);
        TextView name = dialog.findViewById(R.id.tv_name);

        TextView desc = dialog.findViewById(R.id.tv_desc);

        RecyclerView vote_opin_list = dialog.findViewById(R.id.vote_opin_list);
        vote_opin_list.setLayoutManager(new LinearLayoutManager(getContext()));
        DecisionsVoteAdapter detailAdapter = new DecisionsVoteAdapter(R.layout.decisions_vote_item_layout, list);
        vote_opin_list.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileSortListBean sortListBean = (FileSortListBean) adapter.getData().get(position);
                // File types containing "pdf" open in PdfLoaderActivity and other types go to the
                // image loader. A path containing "http" is used as it is, otherwise it is
                // appended to the attachment server URL, so a relative path "a/b.pdf" becomes
                // FileServer.ATTACHMENT.getUrl() + "a/b.pdf".
                if (sortListBean.getFileType().contains("pdf")) {
                    if (sortListBean.getFilePath().contains("http")) {
                        PdfLoaderActivity.start(getContext(), sortListBean.getFilePath(), "\u51b3\u7b56\u76f8\u5173");
                    } else {
                        PdfLoaderActivity.start(getContext(), FileServer.ATTACHMENT.getUrl() + sortListBean
                                .getFilePath(), "\u51b3\u7b56\u76f8\u5173");
                    }
                } else {
                    String url;
                    if (sortListBean.getFilePath().contains("http")) {
                        url = sortListBean.getFilePath();
                    } else {
                        url = FileServer.ATTACHMENT.getUrl() + sortListBean.getFilePath();

                    }
                    // The image loader is only called with a non-empty URL.
                    if (null == url || "".equals(url)) {
                        return;
                    }
                    //url不为空统一使用图片加载器来处理
                    ImageLoader.getInstance().with(getContext()).placeholder(R.mipmap.xgcl_img_place_holder).error(0).load(url).show();

                }

            }
        });


        name.setText(optionName);
        desc.setText(optionDescribe);

        tvRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(dialog);
            }
        });
        DialogHelper.showDialog(dialog);
    }

    /**
     * 显示表决意见
     */
    private void showVoteOpinDialog(Activity activity, List<VoteResultListData> list) {
        // Non-cancelable dialog that lists earlier votes; continue only closes it, and cancel
        // finishes the activity.
        if (ActivityUtil.isActivityUnusable(activity)) return;
        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_opin_list_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (null != window) window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvRes = dialog.findViewById(R.id.tv_continue);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        RecyclerView vote_opin_list = dialog.findViewById(R.id.vote_opin_list);
        vote_opin_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The grid layout manager set second is the one in effect, giving three items per row.
        vote_opin_list.setLayoutManager(new GridLayoutManager(this, 3));
        voteOpinAdapter = new VoteOpinAdapter(R.layout.layout_vote_opin_item, list);
        vote_opin_list.setAdapter(voteOpinAdapter);
        tvRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(dialog);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                DialogHelper.dismissDialog(dialog);
            }
        });
        DialogHelper.showDialog(dialog);
    }

    /**
     * Uses the same condition as requestVoteDetail, a non-empty result list with hasExist "1". It
     * runs after the countdown notice is confirmed to bring back the earlier-votes dialog that the
     * notice replaced.
     */
    private void showEarlierVotesIfAny() {
        List<VoteResultListData> list = itemModel.getVoteResultList();
        if (null != list && list.size() > 0 && "1".equals(itemModel.getHasExist())) {
            showVoteOpinDialog(GoToDecisionsActivity.this, list);
        }
    }

    /**
     * 显示表决须知
     */
    private void showVoteNoticeDialog(Activity activity, String notice, final boolean result) {
        // With result true, the confirm button is locked for COUNTDOWN_SECONDS ticks and, once
        // confirmed, leads to the earlier votes; with result false the button works at once and
        // only closes the dialog.
        if (ActivityUtil.isActivityUnusable(activity)) return;
        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_vote_notice_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (null != window) window.setBackgroundDrawableResource(android.R.color.transparent);
        final TextView tvRes = dialog.findViewById(R.id.tv_agree);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(notice)) {
            tv_content.setText(notice);
        }
        // 需要倒计时
        if (result) {
            // The button shows the full count until the first tick, which comes after one second.
            final String defaultText = "5S";
            tvRes.setText(defaultText);
            tvRes.setTextColor(Color.parseColor("#333333"));
            tvRes.setBackgroundResource(R.drawable.shape_btn_d4e0e6);
            tvRes.setEnabled(false);
            tvRes.setClickable(false);
            // The Timer runs the task on its own background thread, so each tick is passed to
            // ToastUtils.postRunnable instead of updating views there. Ticks 1 to 4 show 4S down
            // to 1S; tick 5 reaches the limit, resets the count, turns the button into an enabled
            // confirm button and stops the timer.
            startCountdown(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            countdownCount++;
                            if (countdownCount >= COUNTDOWN_SECONDS) {
                                countdownCount = 0;
                                tvRes.setText("\u786e\u5b9a");
                                tvRes.setTextColor(Color.WHITE);
                                tvRes.setBackgroundResource(R.drawable.shape_btn_00a0e9);
                                tvRes.setClickable(true);
                                tvRes.setEnabled(true);
                                stopCountdown();
                            } else {
                                tvRes.setText((COUNTDOWN_SECONDS - countdownCount) + "S");
                                tvRes.setTextColor(Color.parseColor("#333333"));
                                tvRes.setBackgroundResource(R.drawable.shape_btn_d4e0e6);
                                tvRes.setClickable(false);
                                tvRes.setEnabled(false);
                            }
                        }
                    });

                }
            });

        }


        tvRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the countdown notice is what brings up the earlier votes; the title-bar
                // copy only closes.
                DialogHelper.dismissDialog(dialog);
                if (result) {
                    showEarlierVotesIfAny();
                }
            }
        });
        DialogHelper.showDialog(dialog);
    }

    /**
     * Stops any previous countdown first, so both null checks pass and a new Timer and TimerTask
     * are built. The task first runs after 1000 ms and then every 1000 ms until stopCountdown.
     */
    private void startCountdown(final Runnable task) {
        stopCountdown();
        if (null == countdownTimer) {
            countdownTimer = new Timer();
        }
        if (null == countdownTask) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    if (task != null) {
                        task.run();
                    }
                }
            };
        }
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }
}

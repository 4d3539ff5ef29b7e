/*
 * Runs one survey screen: it loads a question list from FaceCheckApi, adds one fragment per entry
 * tagged with its list index, and pages by showing the fragment whose tag matches. onCreate reads
 * the intent extras, binds the views, then picks a load by the view_result flag: the answering
 * path fills an intro page and waits for the start button, while the result path shows page 0 as
 * soon as the data arrives. Before submitting, checkCompletionBeforeSubmit counts unanswered
 * pages; submitAnswers orders the answers by tag and hands them to InvestigationRateSignActivity,
 * whose RESULT_OK closes this screen. Every dialog is stored in the one dialog field, and each new
 * dialog dismisses the previous one.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.InvestigationListItemModel;
import com.valtatra.sipps.business.vote.model.InvestigationQuestionnaireReplyModel;
import com.valtatra.sipps.business.vote.model.InvestigationQuestionnaireReplyRequestModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultRequestModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import api.FaceCheckApi;
import app.vote.callbacks.ExamItemHolder;
import app.fragment.BaseContainerFragment;
import app.vote.investigation.ExamItemFragment;
import app.vote.investigation.InvestigationInputQuestionFragment;
import app.vote.investigation.InvestigationSatisfactionFragment;
import app.vote.investigation.InvestigationSingleChoiceFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.CollectionUtil;
import app.util2.DialogHelper;
import app.util2.FormatUtil;
import app.util2.ToastUtils;

public class InvestigationRateActivity extends BaseTitleActivity {
    /**
     * The four static hide* helpers all just call hideLoading, so the callbacks behave the same
     * whichever one they use.
     */
    public static void hideResultProgress(InvestigationRateActivity investigationRateActivity) {
        investigationRateActivity.hideLoading();
    }
    public static void hideQuestionnaireProgress(InvestigationRateActivity investigationRateActivity) {
        investigationRateActivity.hideLoading();
    }
    public static void hideExamProgress(InvestigationRateActivity investigationRateActivity) {
        investigationRateActivity.hideLoading();
    }
    public static void hideResultLoading(InvestigationRateActivity investigationRateActivity) {
        investigationRateActivity.hideLoading();
    }

    /**
     * Read from the item_model extra; its table id keys both loads and the uploaded result, so it
     * must be set before either load runs.
     */
    public InvestigationListItemModel itemModel;
    public ViewGroup contentContainer;
    public ViewGroup descriptionContainer;
    public TextView descriptionText;
    public Button startAnswerButton;
    public SeekBar seekBar;
    public TextView seekBarTips;
    public Dialog dialog;
    /**
     * Entry count of the loaded list, null entries included; showPage uses it as the seek bar
     * maximum and as the total in the progress text.
     */
    public int totalOptions;
    /**
     * When true, back presses go to the base class handling instead of the give-up dialog.
     */
    public boolean submitted;
    /**
     * Chooses the load path, the title text and whether the content container is visible from the
     * start.
     */
    public boolean viewResultOnly; // 仅查看结果

    /**
     * Both are passed unchanged to InvestigationRateSignActivity on submit and are not read
     * anywhere else here.
     */
    public String roomNo;
    public String projectCode;

    /**
     * Shows the thank-you dialog, whose confirm button closes the screen.
     */
    public void onViewComplete() {
        showCompleteDialog();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_vote_investigation_rate;
    }

    /**
     * Uses the keys that start writes; with no intent every field keeps its default, so
     * viewResultOnly stays false and the answering path is taken.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            itemModel = (InvestigationListItemModel) intent.getSerializableExtra("item_model");
            viewResultOnly=intent.getBooleanExtra("view_result",false);

            roomNo=intent.getStringExtra("roomNo");
            projectCode=intent.getStringExtra("projectCode");
        }
    }

    /**
     * Answering path: fetches the questionnaire for the item's table id, puts its description on
     * the intro page and adds one fragment per entry; no page is shown until the start button
     * calls showPage(0).
     */
    private void loadInvestigationResult() {
        showLoading();

        ServiceProvider.getService(FaceCheckApi.class).getInvestigationResult(new InvestigationResultRequestModel(itemModel.getTableId())).enqueue(new ResponseCallback<InvestigationResultModel>() {
            @Override
            public void onSuccess(InvestigationResultModel data) {
                // The response can arrive after the screen is gone, so the callback returns before
                // touching views or the fragment manager.
                if (ActivityUtil.isActivityUnusable(InvestigationRateActivity.this)) {
                    return;
                }
                hideExamProgress(InvestigationRateActivity.this);

                // A non-ok response or an empty list adds nothing and shows no message; only the
                // loading indicator is hidden.
                if (data != null && data.isOk()) {
                    InvestigationResultModel.QuestionnaireModel questionnaireModel = data.getMtplQuestionnaireModel();
                    if (questionnaireModel != null && !CollectionUtil.isEmpty(questionnaireModel.getExamsList())) {
                        questionnaireModel.setTotalOptions(questionnaireModel.getExamsList().size());
                        totalOptions = questionnaireModel.getExamsList().size();
                        getDescriptionText(InvestigationRateActivity.this).setText(questionnaireModel.getDescription());

                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // The tag is the list index i, not a running count: a null entry or an
                        // unknown type skips its index, so items [A, null, B] get tags 0 and 2.
                        for (int i = 0; i < questionnaireModel.getExamsList().size(); i++) {
                            InvestigationResultModel.ExamsListItemModel item = questionnaireModel.getExamsList().get(i);
                            if (item != null) {
                                BaseContainerFragment baseFragment = null;
                                // Types 0 to 3 each map to one fragment class; any other type gets
                                // no fragment but is still counted in totalOptions.
                                switch (item.getType()) {
                                    case 0: {
                                        baseFragment = InvestigationSingleChoiceFragment.newInstance(item, false);
                                        break;
                                    }
                                    case 1: {
                                        baseFragment = ExamItemFragment.newInstance(item, false);
                                        break;
                                    }
                                    case 2: {
                                        baseFragment = InvestigationInputQuestionFragment.newInstance(item, false);
                                        break;
                                    }
                                    case 3: {
                                        baseFragment = InvestigationSatisfactionFragment.newInstance(item, false);
                                        break;
                                    }
                                }
                                if (baseFragment != null) {
                                    fragmentTransaction.add(R.id.fragment_child_container, baseFragment,String.valueOf(i));
                                }
                            }
                        }
                        // Committed asynchronously, since the fragments are needed only once the
                        // start button is pressed; allowing state loss keeps a late response from
                        // throwing after the state is saved.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (ActivityUtil.isActivityUnusable(InvestigationRateActivity.this)) {
                    return;
                }

                hideResultLoading(InvestigationRateActivity.this);
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    /**
     * Result path: fetches the replies for the item's table id, builds the same kind of fragment
     * list with true as the newInstance flag, and shows page 0 right away.
     */
    private void loadQuestionnaireReply() {
        showLoading();

        ServiceProvider.getService(FaceCheckApi.class).getQuestionnaireReply(new InvestigationQuestionnaireReplyRequestModel(itemModel.getTableId())).enqueue(new ResponseCallback<InvestigationQuestionnaireReplyModel>() {
            @Override
            public void onSuccess(InvestigationQuestionnaireReplyModel data) {
                // Unlike the other callbacks, this one hides the loading indicator before the
                // usability check, so the indicator is cleared even when it returns early.
                hideQuestionnaireProgress(InvestigationRateActivity.this);
                if (ActivityUtil.isActivityUnusable(InvestigationRateActivity.this)) {
                    return;
                }

                if (data != null && data.isOk()) {
                    List<InvestigationResultModel.ExamsListItemModel> items = data.getMtplExams();
                    // A missing or empty list, like a non-ok response, shows the notice dialog,
                    // which can only be closed by its button and then finishes the screen.
                    if (CollectionUtil.isEmpty(items)) {
                        showNoticeDialog(InvestigationRateActivity.this);
                        return;
                    }

                    // 问卷总(项数)
                    data.setTotalOptions(items.size());
                    // 同意问卷的人数
                    data.setAgressUsers(data.getTj());
                    data.setTotalUsers(data.getValidUser());


                    // Null entries are counted too, so the seek bar maximum can be larger than the
                    // number of pages actually added.
                    totalOptions = items.size();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    for (int i = 0; i < items.size(); i++) {
                        InvestigationResultModel.ExamsListItemModel item = items.get(i);
                        if (item != null) {
                            BaseContainerFragment baseFragment = null;
                            switch (item.getType()) {
                                case 0: {
                                    baseFragment = InvestigationSingleChoiceFragment.newInstance(item, true);
                                    break;
                                }
                                case 1: {
                                    baseFragment = ExamItemFragment.newInstance(item, true);
                                    break;
                                }
                                case 2: {
                                    baseFragment = InvestigationInputQuestionFragment.newInstance(item, true);
                                    break;
                                }
                                case 3: {
                                    baseFragment = InvestigationSatisfactionFragment.newInstance(item, true);
                                    break;
                                }
                            }

                            if (baseFragment != null) {
                                fragmentTransaction.add(R.id.fragment_child_container, baseFragment,String.valueOf(i));
                            }
                        }
                    }
                    // Committed synchronously because showPage(0) on the next line reads
                    // getFragments, which would not yet list fragments from a pending transaction.
                    fragmentTransaction.commitNowAllowingStateLoss();
                    showPage(0);
                } else {
                    showNoticeDialog(InvestigationRateActivity.this);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (ActivityUtil.isActivityUnusable(InvestigationRateActivity.this)) {
                    return;
                }

                hideResultProgress(InvestigationRateActivity.this);
                // A fixed message is shown here instead of errorMessage.
                ToastUtils.showShort("【此问卷结果暂时无法在APP端查看】");
            }
        });
    }

    /**
     * Binds the views and sets which container is visible; it reads viewResultOnly, so
     * readIntentExtras must run first.
     */
    private void initViews() {
        contentContainer = (ViewGroup) findViewById(R.id.ll_content_container);
        descriptionContainer = (ViewGroup) findViewById(R.id.ll_description_container);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        startAnswerButton = (Button) findViewById(R.id.btn_start_answer);
        seekBarTips = (TextView) findViewById(R.id.seek_bar_tips);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);

        // The seek bar only displays the progress set by showPage, so user input on it is turned
        // off.
        seekBar.setEnabled(false);
        seekBar.setClickable(false);
        // Start button on the intro page: swaps to the content container and shows the first page.
        startAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContentContainer(InvestigationRateActivity.this).setVisibility(View.VISIBLE);
                getDescriptionContainer(InvestigationRateActivity.this).setVisibility(View.GONE);
                showPage(0);
            }
        });

        if (viewResultOnly) {
            contentContainer.setVisibility(View.VISIBLE);
            descriptionContainer.setVisibility(View.GONE);
        } else {
            contentContainer.setVisibility(View.GONE);
            descriptionContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirmation shown once every page has an answer; confirming runs submitAnswers, which opens
     * the sign screen.
     */
    private void showSubmitDialog() {
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }

        // Each dialog builder in this class dismisses whatever the dialog field holds before
        // replacing it, so only the newest dialog stays referenced.
        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_summit);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        sure.setText("确定");
        cancle.setText("取消");
        title.setText("您是否以当前完成项为本次民意调查结果？");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswers();
                DialogHelper.dismissDialog(dialog);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(dialog);
            }
        });
        DialogHelper.showDialog(dialog);
    }

    private void showCompleteDialog() {
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }

        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_complete);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        sure.setText("确定");
        title.setText("感谢您的查看");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is posted with a delay while the dialog is dismissed at once, so the
                // dialog closes before the activity does; the other close buttons use the same
                // order.
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                DialogHelper.dismissDialog(dialog);
            }
        });
        DialogHelper.showDialog(dialog);
    }

    /**
     * Shown by shouldInterceptBack while answering; confirming leaves the screen without
     * submitting anything.
     */
    private void showGiveUpDialog() {
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }

        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_give_up);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }


        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
        title.setText("您是否放弃调查？");
        sure.setText("确定");
        cancle.setText("取消");

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(dialog);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                DialogHelper.dismissDialog(dialog);
            }
        });
        DialogHelper.showDialog(dialog);
    }

    /**
     * Reports how many pages are unanswered; continue goes to nextPage, the lowest unanswered tag,
     * through ContinueClickListener and DelayedPageJump, and exit closes the screen without
     * submitting.
     */
    private void showNoCompleteDialog(final int noCompleteCount, final int nextPage) {
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }

        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_no_complete);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView continueTV = (TextView) dialog.findViewById(R.id.tv_continue);
        TextView exit = (TextView) dialog.findViewById(R.id.tv_exit);
        content.setText(FormatUtil.getFormattedString(R.string.vote_investigation_no_completed, noCompleteCount));
        continueTV.setText("继续填写");
        exit.setText("退出");
        continueTV.setOnClickListener(new ContinueClickListener(this,nextPage));

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                DialogHelper.dismissDialog(dialog);
            }
        });

        DialogHelper.showDialog(dialog);
    }

    /**
     * The given activity is used for the usability check and as the dialog context, but the dialog
     * is still stored in this activity's field.
     */
    private void showNoticeDialog(final Activity context) {
        if (ActivityUtil.isActivityUnusable(context)) {
            return;
        }

        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(context, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_vote_vote_notice_dialog);
        // Neither outside touches nor back dismiss it, so the close button, which finishes the
        // screen after a delay of 500, is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView confirm = (TextView) dialog.findViewById(R.id.tv_agree);

        title.setText("提示");
        content.setText("非常抱歉,系统暂未开放民意调查结果查询功能!");
        confirm.setText("关闭");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.postRunnableDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                DialogHelper.dismissDialog(dialog);
            }
        });

        DialogHelper.showDialog(dialog);
    }

    /**
     * Counts ExamItemHolder pages without an exam item and keeps the smallest such tag. Example:
     * tags 0 to 3 with 1 and 3 unanswered give a count of 2 and a first index of 1, so the dialog
     * offers a jump to page 1.
     */
    public void checkCompletionBeforeSubmit() {
        int noCompleteCount = 0;
        // MAX_VALUE is only the start value for the minimum; it is never passed on, because the
        // dialog is shown only when the count is above zero, and then a real tag has replaced it.
        int firstNotCompleteIndex = Integer.MAX_VALUE;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof ExamItemHolder) {
                ExamItemHolder holder = (ExamItemHolder) fragments.get(i);
                if (!holder.hasExamItem()) {
                    // Tags are the numeric strings set by the loads; a holder fragment without
                    // such a tag would make Integer.valueOf throw.
                    final int tag= Integer.valueOf(fragments.get(i).getTag());
                    if(tag<firstNotCompleteIndex){
                        firstNotCompleteIndex=tag;
                    }
                    noCompleteCount++;
                }
            }
        }

        if (noCompleteCount > 0) {
            showNoCompleteDialog(noCompleteCount,firstNotCompleteIndex);
        } else {
            showSubmitDialog();
        }
    }

    /**
     * Collects getExamItem from every ExamItemHolder fragment in tag order, wraps the list with
     * the table id and starts the sign screen with request code 1.
     */
    private void submitAnswers() {
        List<InvestigationResultUploadModel.ExamItemModel> items = new ArrayList<>();
        List<Integer> tags = new ArrayList<>();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Each answer is inserted after the answers with lower tags, so gaps in the tags are
        // allowed.
        for (int i = 0; i < fragments.size(); i++) {
            if (!(fragments.get(i) instanceof ExamItemHolder)) {
                continue;
            }
            // each answer goes to the position given by the order of its fragment tag
            int tag = Integer.valueOf(fragments.get(i).getTag());
            int pos = 0;
            // pos ends at the first slot whose tag is not lower. Example: fragments tagged 2, 0, 1
            // build [2], then [0, 2], then [0, 1, 2].
            while (pos < tags.size() && tags.get(pos) < tag) {
                pos++;
            }
            tags.add(pos, tag);
            // items is inserted at the same pos as tags, so items[k] always belongs to tags[k].
            items.add(pos, ((ExamItemHolder)fragments.get(i)).getExamItem());
        }

        InvestigationResultUploadModel resultUploadModel = new InvestigationResultUploadModel(itemModel.getTableId());
        resultUploadModel.setExams(items);
        startActivityForResult(InvestigationRateSignActivity.createIntent(this, resultUploadModel,roomNo,projectCode), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1, the sign screen, closes this screen; any other result
        // leaves the answers on screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages restored after a recreation have lost their exam items: they are dropped here,
        // before their views are built, and the load below adds them again.
        if (savedInstanceState != null) {
            // The removal is committed synchronously so it is done before the loads add fragments
            // with the same tags; otherwise showPage would find two fragments per tag.
            FragmentTransaction restoredPages = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                restoredPages.remove(fragment);
            }
            restoredPages.commitNowAllowingStateLoss();
        }

        // The order matters: extras before initViews, which needs viewResultOnly, and views bound
        // before loading, since both callbacks write to them.
        titleBar.setBackgroundResource(R.mipmap.my_mydc_title_bg);
        readIntentExtras();
        initViews();
        if(viewResultOnly){
            setTitleText("调查结果");
            loadQuestionnaireReply();
        }else{
            setTitleText("民意调查");
            loadInvestigationResult();
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        if (viewResultOnly || submitted) {
            return super.shouldInterceptBack();
        } else {
            showGiveUpDialog();
            return true;
        }
    }

    /**
     * There is no bounds check: nextPage on the last page or previousPage on page 0 gives an index
     * that matches no tag, so showPage hides every page.
     */
    public void nextPage(int currentPage) {
        showPage(currentPage + 1);
    }

    public void previousPage(int currentPage) {
        showPage(currentPage - 1);
    }

    /**
     * Updates the progress on the UI thread, then shows the fragment tagged with index and hides
     * all others. Example: with 5 entries, showPage(2) sets max 5, progress 3 and formats 3 and 5
     * into the progress text.
     */
    public void showPage(final int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSeekBar(InvestigationRateActivity.this).setMax(getTotalOptions(InvestigationRateActivity.this));
                getSeekBar(InvestigationRateActivity.this).setProgress(index + 1);
                getSeekBarTips(InvestigationRateActivity.this).setText(FormatUtil.getFormattedString(R.string.vote_rate_progress_percent, index + 1, getTotalOptions(InvestigationRateActivity.this)));
            }
        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments= getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Tags are compared as strings, so every fragment in the manager is either shown or
            // hidden, including any with a null or non-numeric tag.
            if(TextUtils.equals(fragment.getTag(),String.valueOf(index))){
                fragmentTransaction.show(fragment);
            }else{
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Writes the four extras under the keys readIntentExtras reads; a context that is not an
     * Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, InvestigationListItemModel itemModel, boolean viewResultOnly,String roomNo,String projectCode) {
        Intent intent = new Intent(context, InvestigationRateActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("item_model", itemModel);
        intent.putExtra("view_result", viewResultOnly);
        intent.putExtra("roomNo",roomNo);
        intent.putExtra("projectCode",projectCode);
        context.startActivity(intent);
    }

    /**
     * The static accessors and wrappers below expose fields and private methods to other classes,
     * such as ContinueClickListener reading the current dialog.
     */
    public static ViewGroup getContentContainer(InvestigationRateActivity activity) {
        return activity.contentContainer;
    }

    public static ViewGroup getDescriptionContainer(InvestigationRateActivity activity) {
        return activity.descriptionContainer;
    }

    public static int getTotalOptions(InvestigationRateActivity activity) {
        return activity.totalOptions;
    }

    public static TextView getSeekBarTips(InvestigationRateActivity activity) {
        return activity.seekBarTips;
    }

    public static TextView getDescriptionText(InvestigationRateActivity activity) {
        return activity.descriptionText;
    }

    public static SeekBar getSeekBar(InvestigationRateActivity activity) {
        return activity.seekBar;
    }

    /**
     * Stores the count and returns the same value; the seek bar picks it up only on the next
     * showPage.
     */
    public static int setTotalOptions(InvestigationRateActivity activity, int totalOptions){
        activity.totalOptions = totalOptions;
        return totalOptions;
    }

    public static Dialog getDialog(InvestigationRateActivity activity){
        return activity.dialog;
    }

    /**
     * Runs submitAnswers directly, with no completeness check and no confirmation dialog.
     */
    public static void submitFromActivity(InvestigationRateActivity activity) {
        activity.submitAnswers();
    }

    public static void showNoticeDialogFrom(InvestigationRateActivity activity,Activity toActivity) {
        activity.showNoticeDialog(toActivity);
    }
}

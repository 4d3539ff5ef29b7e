/*
 * Shows the details of one owner decision, identified by the tableId and ownerVoteOpinCode extras
 * that start() puts on the intent. onCreate reads the extras, binds views and click handlers, then
 * requests the detail from FaceCheckApi. The success callback fills the text fields and stores the
 * returned OwnerVoteModel in ownerVoteModel. The click handlers for related files, cost breakdown,
 * publicity list and plan document read that field later, so until the response arrives they see
 * null and show a toast instead of navigating. openRuleDialog builds the single rule dialog, and
 * compareDates decides from the vote end date whether the rule row is visible.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.vote.model.DecisionsDetailModel;
import com.valtatra.sipps.business.vote.model.DecisionsDetailRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import api.FaceCheckApi;
import app.network.config.FileServer;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.ToastUtils;

public class DecisionsDetailActivity extends BaseTitleActivity {

    public TextView identifierText;
    public TextView decisionTypeText;
    public TextView decisionItemText;
    public TextView decisionSubjectText;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView decisionNumberText;
    public TextView areaText;
    public TextView totalAmountText;
    public TextView totalWeightText;
    public TextView totalWeightQueryText;
    public TextView programmeDetailsText;
    public TextView wbjgzText;
    public LinearLayout wbjgzParent;
    public ImageView wbjgzDialogIcon;
    public RelativeLayout relatedLayout;
    public RelativeLayout costOfLayout;
    public TextView inventoryText;
    public TextView publicNoticeText;
    public ViewGroup programmeDetailsLayout;
    public ViewGroup inventoryLayout;
    public ViewGroup publicNoticeLayout;
    public LinearLayout buttonContainer;
    /**
     * Read from the intent and false when the extra is absent; in the shown code it never changes
     * which views are visible.
     */
    public boolean isCompleted;
    /**
     * Holds at most one rule dialog; openRuleDialog dismisses the previous one before replacing
     * it.
     */
    public Dialog dialog;
    /**
     * Stays null until loadData succeeds with a non-null model; every click handler that opens a
     * sub-screen checks it first.
     */
    public DecisionsDetailModel.OwnerVoteModel ownerVoteModel;
    /**
     * Defaults to 0 when the intent lacks the extra; it is sent both in the detail request and to
     * the inventory screen.
     */
    public long tableId;
    public String ownerVoteOpinCode;

    public static void start(Context context, boolean isCompleted, long tableId, String ownerVoteOpinCode) {
        Intent starter = new Intent(context, DecisionsDetailActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("isDecisionsCompleted", isCompleted);
        starter.putExtra("tableId", tableId);
        starter.putExtra("ownerVoteOpinCode", ownerVoteOpinCode);
        context.startActivity(starter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_vote_decision_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("决策详情");
        // Extras must be read before loadData, which builds its request from tableId and
        // ownerVoteOpinCode. initViews must also run first, because the response callback writes
        // into the bound views.
        readIntentExtras();
        initViews();
        loadData();
    }

    /**
     * With a null intent, the three fields keep their defaults: false, 0 and null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            isCompleted = intent.getBooleanExtra("isDecisionsCompleted", false);
            tableId = intent.getLongExtra("tableId", 0);
            ownerVoteOpinCode = intent.getStringExtra("ownerVoteOpinCode");
        }
    }

    private void initViews() {
        buttonContainer = findViewById(R.id.btn_container);
        identifierText = findViewById(R.id.tv_identifier_content);
        decisionTypeText = findViewById(R.id.tv_decision_type_content);
        decisionItemText = findViewById(R.id.tv_decision_matter_content);
        decisionSubjectText = findViewById(R.id.tv_decision_subject_content);
        startTimeText = findViewById(R.id.tv_decision_time_start);
        endTimeText = findViewById(R.id.tv_decision_time_end);
        decisionNumberText = findViewById(R.id.tv_decision_number);
        areaText = findViewById(R.id.tv_decision_area);
        totalAmountText = findViewById(R.id.tv_decision_total_amount_value);
        totalWeightText = findViewById(R.id.tv_decision_total_weight_value);
        totalWeightQueryText = findViewById(R.id.tv_decision_total_weight_query);
        programmeDetailsText = findViewById(R.id.tv_programme_details);
        relatedLayout = findViewById(R.id.ll_decision_related);
        costOfLayout = findViewById(R.id.ll_cost_of);
        inventoryText = findViewById(R.id.tv_decision_inventory);
        publicNoticeText = findViewById(R.id.tv_public_notice);
        programmeDetailsLayout = findViewById(R.id.ll_programme_details);
        inventoryLayout = findViewById(R.id.ll_decision_inventory);
        publicNoticeLayout = findViewById(R.id.ll_public_notice);
        wbjgzText = findViewById(R.id.tv_decision_wbjgz_content);
        wbjgzDialogIcon = findViewById(R.id.tv_decision_wbjgz_dialog);
        wbjgzParent = findViewById(R.id.tv_decision_wbjgz_parent);

        relatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ownerVoteModel == null) {
                    ToastUtils.showShort("暂无决策相关材料");
                } else if (ownerVoteModel.getFileList() != null) {
                    if (ownerVoteModel.getFileList().size() > 0) {
                        DecisionsRelatedActivity.start(getContext(), ownerVoteModel);
                    } else {
                        ToastUtils.showShort("暂无决策相关材料");
                    }
                }
            }
        });

        costOfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ownerVoteModel == null) {
                    ToastUtils.showShort("暂无费用组成");
                } else if (ownerVoteModel.getCostMakeUp().size() > 0) {
                    CostOfActivity.start(getContext(), ownerVoteModel);
                } else {
                    ToastUtils.showShort("暂无费用组成");
                }
            }
        });

        // Needs only tableId, not the loaded model, so this entry works even before or without a
        // successful response.
        inventoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DecisionInventoryActivity.start(view.getContext(), tableId);
            }
        });

        publicNoticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ownerVoteModel == null) {
                    ToastUtils.showShort("暂无公示单相关材料");
                } else if (ownerVoteModel.getPublicityList() != null) {
                    if (ownerVoteModel.getPublicityList().size() > 0) {
                        PublicOrderRelatedActivity.start(getContext(), ownerVoteModel);
                    } else {
                        ToastUtils.showShort("暂无公示单相关材料");
                    }
                }
            }
        });
        programmeDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plan URL that contains "http" is opened as given. Anything else is treated as
                // a path relative to the attachment server: for example, "docs/plan.pdf" becomes
                // FileServer.ATTACHMENT's URL followed by "docs/plan.pdf". The row's current label
                // text becomes the PDF screen's title.
                if (ownerVoteModel != null && !TextUtils.isEmpty(ownerVoteModel.getPlanUrl())) {
                    if (ownerVoteModel.getPlanUrl().contains("http")) {
                        PdfLoaderActivity.start(v.getContext(), ownerVoteModel.getPlanUrl(), programmeDetailsText.getText().toString());
                    } else {
                        PdfLoaderActivity.start(v.getContext(), FileServer.ATTACHMENT.getUrl() + ownerVoteModel.getPlanUrl(), programmeDetailsText.getText().toString());
                    }
                } else {
                    ToastUtils.showShort("暂无相关信息");
                }
            }
        });

        wbjgzDialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This icon always opens the dialog with a fixed title and rule text, unlike the
                // total-weight query, which passes empty strings.
                openRuleDialog("已送达未表决计算规则", "根据住建部《业主大会和业主委员指导规则》第二十六条规定，“业主因故不能参加业主大会会议的，可以书面委托代理人参加业主大会会议。未参与表决的业主，其投票权数是否可以计入已表决的多数票，由管理规约或者业主大会议事规则规定。”");
            }
        });
    }

    private void loadData() {

        // Each callback dismisses this loading indicator, but only after confirming the activity
        // is still usable.
        showLoading();

        ServiceProvider.getService(FaceCheckApi.class).getDecisionsDetail(new DecisionsDetailRequestModel(tableId, ownerVoteOpinCode))
                .enqueue(new ResponseCallback<DecisionsDetailModel>() {
                    @Override
                    public void onSuccess(DecisionsDetailModel data) {
                        // Returning before touching any view keeps a late response from writing
                        // into a finishing or destroyed activity.
                        if (ActivityUtil.isActivityUnusable(DecisionsDetailActivity.this)) {
                            return;
                        }
                        dismissLoading();

                        // A response that is not ok shows the server's info text and stops there,
                        // leaving the views and ownerVoteModel unchanged.
                        if (!data.isOk()) {
                            ToastUtils.showShort(data.getInfo());
                            return;
                        }
                        if (data == null || data.getMtplOwnerVoteModel() == null) {
                            return;
                        }
                        ownerVoteModel = data.getMtplOwnerVoteModel();
                        identifierText.setText(data.getMtplOwnerVoteModel().geteCode());
                        decisionTypeText.setText(data.getMtplOwnerVoteModel().getDecisionType());
                        decisionItemText.setText(data.getMtplOwnerVoteModel().getDecisionItem());
                        decisionSubjectText.setText(data.getMtplOwnerVoteModel().getDecisionSubject());
                        startTimeText.setText(data.getMtplOwnerVoteModel().getVoteStartDate());
                        endTimeText.setText(data.getMtplOwnerVoteModel().getVoteEndDate());
                        // String.valueOf turns the count into text; setText with an int would
                        // instead look up a string resource by that ID.
                        decisionNumberText.setText(String.valueOf(data.getMtplOwnerVoteModel().getHouseNumSum()));
                        areaText.setText(data.getMtplOwnerVoteModel().getAreaSum());

                        // Any ruleType other than 1 or 0 leaves the layout's default text in
                        // place.
                        if (data.getMtplOwnerVoteModel().getRuleType() == 1) {
                            wbjgzText.setText("计入已表决多数票");
                        } else if (data.getMtplOwnerVoteModel().getRuleType() == 0) {
                            wbjgzText.setText("不计入已表决多数票");
                        }

                        // The end date is d1 and the fixed cutoff is d2, so the row shows only for
                        // result 3, which means the cutoff is later than the end date. An end date
                        // on or after the cutoff gives 1 or 2 and hides the row. An unparseable
                        // end date gives 0 and leaves visibility as the layout set it.
                        if (compareDates(data.getMtplOwnerVoteModel().getVoteEndDate(), "2021/01/01 00:00:00") == 1) {
                            wbjgzParent.setVisibility(View.GONE);
                        } else if (compareDates(data.getMtplOwnerVoteModel().getVoteEndDate(), "2021/01/01 00:00:00") == 2) {
                            wbjgzParent.setVisibility(View.GONE);
                        } else if (compareDates(data.getMtplOwnerVoteModel().getVoteEndDate(), "2021/01/01 00:00:00") == 3) {
                            wbjgzParent.setVisibility(View.VISIBLE);
                        }

                        // A total amount exists only for this one decision type; every other type
                        // shows a dash.
                        if (TextUtils.equals(data.getMtplOwnerVoteModel().getDecisionType(), "方案表决")) {
                            totalAmountText.setText(data.getMtplOwnerVoteModel().getTotalSum());
                        } else {
                            totalAmountText.setText("——");
                        }

                        totalWeightText.setText(String.valueOf(data.getMtplOwnerVoteModel().getTotalNum()));

                        // This listener is attached only after a successful load. Its empty
                        // strings make openRuleDialog keep the layout's own title and content.
                        totalWeightQueryText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openRuleDialog("", "");
                            }
                        });

                        // Both branches behave the same: the button container is visible only when
                        // the decision type equals this string, whatever the value of isCompleted.
                        if (isCompleted) {
                            if (TextUtils.equals(data.getMtplOwnerVoteModel().getDecisionType(), "方案表决")) {
                                buttonContainer.setVisibility(View.VISIBLE);
                            } else {
                                buttonContainer.setVisibility(View.GONE);
                            }
                        } else {
                            if (TextUtils.equals(data.getMtplOwnerVoteModel().getDecisionType(), "方案表决")) {
                                buttonContainer.setVisibility(View.VISIBLE);
                            } else {
                                buttonContainer.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure follows the same guard-then-dismiss order as success, then shows
                        // the error message.
                        if (ActivityUtil.isActivityUnusable(DecisionsDetailActivity.this)) {
                            return;
                        }
                        dismissLoading();
                        ToastUtils.showShort(msg);
                    }
                });

    }

    /**
     * Checks first that the activity can still host a window, because showing a dialog on a
     * finishing activity would fail.
     */
    private void openRuleDialog(String title, String content) {
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }
        // Dismissing the old dialog before building a new one means repeated taps never stack two
        // dialogs on screen.
        DialogHelper.dismissDialog(dialog);
        dialog = new Dialog(DecisionsDetailActivity.this, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Dialog标题栏
        dialog.setContentView(R.layout.layout_vote_weights_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);//没有背景色
        }
        TextView positiveText = dialog.findViewById(R.id.tv_agree);
        TextView titleText = dialog.findViewById(R.id.title);
        TextView contentText = dialog.findViewById(R.id.tv_content);

        // Empty or null arguments leave the layout's text untouched, so a caller can pass "" to
        // keep the defaults.
        if (title != null && !"".equals(title)) {
            titleText.setText(title);
        }

        if (content != null && !"".equals(content)) {
            contentText.setText(content);
        }

        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button closes the dialog through the same helper used to show it; the dialog
                // field still points at the closed dialog until the next open replaces it.
                DialogHelper.dismissDialog(dialog);
            }
        });

        DialogHelper.showDialog(dialog);
    }


    // Returns 1 if d2 is earlier than d1, 2 if equal, 3 if later, 0 if a date can't be parsed.
    public static int compareDates(String d1, String d2) {
        // A new formatter is built on every call. Both strings must match this exact pattern, so a
        // dash-separated date, for example, makes parse throw.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date d1day = df.parse(d1);
            Date d2day = df.parse(d2);
            // Compares epoch milliseconds. Example: d1 at 10:00:00 and d2 at 09:00:00 on the same
            // day gives d2 below d1, so the result is 1.
            if (d2day.getTime() < d1day.getTime()) {
                return 1;
            } else if (d2day.getTime() == d1day.getTime()) {
                return 2;
            } else if (d2day.getTime() > d1day.getTime()) {
                return 3;
            }
        } catch (ParseException e) {
            // A parse failure only prints the stack trace and falls through to return 0, which
            // callers must treat as "unknown".
            e.printStackTrace();
        }
        return 0;
    }
}

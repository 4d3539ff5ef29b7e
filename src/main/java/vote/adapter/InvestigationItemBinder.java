/*
 * Binds one investigation list entry to its row view, setting a status badge, the title, a date
 * range, the bottom margin and a tip, and styling two action buttons by mode and, for the result
 * button, by whether the end time has passed. Tapping the participate button shows a shared
 * loading dialog and calls the rate-check service through FaceCheckApi. It opens
 * InvestigationRateActivity only on an ok result. The result button opens that activity directly,
 * and both paths pass the owner and unit ids fixed at construction.
 */
package vote.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import api.FaceCheckApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.ToastUtils;
import app.util2.UiUtil;
import com.valtatra.sipps.business.vote.activity.InvestigationActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateActivity;
import com.valtatra.sipps.business.vote.model.InvestigationListItemModel;
import com.valtatra.sipps.business.vote.model.InvestigationRateToRequestModel;
import com.valtatra.sipps.business.vote.view.InvestigationRecyclerItemView;
import result.BaseResult;
import ui.recycler.ItemPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class InvestigationItemBinder extends ItemPresenter<InvestigationRecyclerItemView, InvestigationListItemModel> {
    /**
     * Overwritten on every onBind, so when one binder serves many rows it holds the last bound
     * item; the click listeners use the item parameter instead.
     */
    public InvestigationListItemModel currentItem;
    public boolean showDivider;
    /**
     * 0 enables the participate button; 1 lets the result button be enabled once the item has
     * expired; any other value disables both.
     */
    public int mode;
    /**
     * Created on the first showLoading call and reused afterwards, so it stays tied to the first
     * Activity it was built with.
     */
    public Dialog loadingDialog;
    public Dialog dialog;
    public String rateOwnerId;
    public String rateUnitId;

    public InvestigationItemBinder(int mode, boolean showDivider, String rateOwnerId, String rateUnitId) {
        this.mode = mode;
        this.showDivider = showDivider;
        this.rateOwnerId = rateOwnerId;
        this.rateUnitId = rateUnitId;
    }

    @Override
    public void onBind(InvestigationRecyclerItemView view, InvestigationListItemModel item) {
        currentItem = item;
        // Each of the three known state strings picks a badge; any other state sets nothing, so a
        // recycled row keeps its previous badge.
        if ("未参与".equals(item.getQuestionState())) {
            view.getStateView().setBackgroundResource(R.mipmap.mydc_wcy_status);
        } else if ("填写中".equals(item.getQuestionState())) {
            view.getStateView().setBackgroundResource(R.mipmap.mydc_cyz_status);
        } else if ("已完成".equals(item.getQuestionState())) {
            view.getStateView().setBackgroundResource(R.mipmap.mydc_ywc_status);
        }
        view.getSubjectView().setText(item.getTitle());

        view.getDateView().setText(formatDateRange(item));

        // The cast requires RecyclerView layout params; showDivider gives a 10dp bottom margin,
        // and otherwise the margin is reset to 0 so a recycled row doesn't keep an old one.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (showDivider) {
            layoutParams.bottomMargin = UiUtil.dpToPx(10.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
        view.setLayoutParams(layoutParams);

        view.getParticipateInvestigationContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until the request returns, and both the success and the
                // failure path dismiss it.
                showLoading("正在验证中", v.getContext());
                ServiceProvider.getService(FaceCheckApi.class)
                        .checkInvestigationRate(new InvestigationRateToRequestModel(item.getTableId(), rateOwnerId, rateUnitId))
                        .enqueue(new ResponseCallback<BaseResult>() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                dismissLoading();
                                // A null body just ends the wait; a not-ok result shows its info
                                // text instead of opening the rate screen.
                                if (result == null) {
                                    return;
                                }
                                if (!result.isOk()) {
                                    ToastUtils.showShort(result.getInfo());
                                    return;
                                }
                                // Passes false here and true from the result button, each time
                                // with the binder's owner and unit ids.
                                InvestigationRateActivity.start(v.getContext(), item, false, rateOwnerId, rateUnitId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                dismissLoading();
                            }
                        });

            }
        });
        view.getInvestigationResultContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvestigationRateActivity.start(v.getContext(), item, true, rateOwnerId, rateUnitId);
            }
        });
        // The tip shows only for the same state string that selects the first badge at the top of
        // this method.
        if (TextUtils.equals(item.getQuestionState(), "未参与")) {
            view.getTipsView().setVisibility(View.VISIBLE);
        } else {
            view.getTipsView().setVisibility(View.GONE);
        }
        // Listeners are attached above before clickability is set here, because setOnClickListener
        // makes a view clickable again; reversing the order would leave disabled buttons tappable.
        if (mode == 0) {
            view.getParticipateInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
            view.getParticipateInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_selceted, 0, 0, 0);
            view.getParticipateInvestigationContainerView().setClickable(true);
        } else {
            view.getParticipateInvestigationView().setTextColor(Color.parseColor("#cccccc"));
            view.getParticipateInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_unselceted, 0, 0, 0);
            view.getParticipateInvestigationContainerView().setClickable(false);
        }
        // Because of the short-circuit, isExpired, with its activity lookup and date parsing, runs
        // only when mode is 1.
        if (mode == 1 && isExpired(view, item)) {
            view.getInvestigationResultView().setTextColor(Color.parseColor("#00A0E9"));
            view.getInvestigationResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_selected, 0, 0, 0);
            view.getInvestigationResultContainerView().setClickable(true);
        } else {
            view.getInvestigationResultView().setTextColor(Color.parseColor("#cccccc"));
            view.getInvestigationResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_unselected, 0, 0, 0);
            view.getInvestigationResultContainerView().setClickable(false);
        }

    }

    /**
     * Returns true when the reference time is after the item's end time. Inside
     * InvestigationActivity, getServerTime() supplies that time in place of the device clock. An
     * unparseable end time leaves end at 0, so the item counts as expired.
     */
    private boolean isExpired(View view, InvestigationListItemModel item) {
        long now = System.currentTimeMillis();
        InvestigationActivity activity = ActivityUtil.getActivityOfType(view, InvestigationActivity.class);
        if (activity != null) {
            now = activity.getServerTime();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long end = 0;
        try {
            end = sdf.parse(item.getEndTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The comparison is strict, so an end time exactly equal to now is not yet expired.
        if (now > end) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses start and end with the full date-time pattern and reformats each to its date part,
     * and a value that fails to parse becomes empty. Both empty gives an empty string, one empty
     * gives only the other date, and two dates are joined with " - ".
     */
    private String formatDateRange(InvestigationListItemModel item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        String start = "";
        try {
            start = sdf2.format(sdf.parse(item.getStartTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String end = "";
        try {
            end = sdf2.format(sdf.parse(item.getEndTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            return "";
        } else if (TextUtils.isEmpty(start)) {
            return end;
        } else if (TextUtils.isEmpty(end)) {
            return start;
        } else {
            return start + " - " + end;
        }
    }


    public void dismissLoading() {
        DialogHelper.dismissDialog(loadingDialog);
    }

    /**
     * The context must be an Activity because of the cast; loadingMsg is used only when the dialog
     * is first created, so later messages are ignored.
     */
    public void showLoading(String loadingMsg, Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createProgressDialog((Activity) context, loadingMsg);
        }
        DialogHelper.showDialog(loadingDialog);
    }
}

/*
 * Fills one row of an election list from an ElectionsListItemModel and wires its three action
 * areas, with the same bind steps as the decision list. The state string (未选举, 选举中, 已结束) alone
 * picks the badge and which of the go-to and result actions is active; no date is compared.
 * Tapping go-to shows a notice dialog whose agree button goes through ElectionNoticeAgreeListener
 * and, after a delay, GoToElectionRunnable, which reads editMode back from this binder. The dialog
 * in noticeDialog is shared with that listener, which dismisses it.
 */
package vote.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.HtmlActivity;
import com.valtatra.sipps.business.vote.activity.ElectionDetailActivity;
import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;
import com.valtatra.sipps.business.vote.view.ElectionRecyclerItemView;
import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.UiUtil;
import ui.recycler.ItemPresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.AppContext;
import app.config.ApiConfig;
import image.ImageLoader;

/**
 * 选举列表
 */
public class ElectionsItemBinder extends ItemPresenter<ElectionRecyclerItemView, ElectionsListItemModel> {

    /**
     * When true every row gets a 10dp bottom margin, otherwise 0.
     */
    public boolean showBottomSpace;

    /**
     * A value of 1 gives the 修改选举 label, any other 前往选举; the raw value is also passed to the
     * detail and election screens.
     */
    public int editMode;
    public String ownerName;
    public String remark;
    public String idNum;
    /**
     * The notice dialog last created by showNoticeDialog, read by ElectionNoticeAgreeListener
     * through getNoticeDialog so it can dismiss it.
     */
    public Dialog noticeDialog;

    public ElectionsItemBinder(int editMode, boolean showBottomSpace, String ownerName, String remark, String idNum) {
        this.editMode = editMode;
        this.showBottomSpace = showBottomSpace;
        this.ownerName = ownerName;
        this.remark = remark;
        this.idNum = idNum;
    }

    /**
     * Static bridge that lets the go-to click listener reach the private showNoticeDialog.
     */
    public static void openNoticeDialog(ElectionsItemBinder binder, Activity activity, ElectionsListItemModel itemModel) {
        binder.showNoticeDialog(activity, itemModel);
    }

    public static String getIdNum(ElectionsItemBinder binder) {
        return binder.idNum;
    }

    public static String getOwnerName(ElectionsItemBinder binder) {
        return binder.ownerName;
    }

    public static Dialog getNoticeDialog(ElectionsItemBinder binder) {
        return binder.noticeDialog;
    }

    /**
     * Read by GoToElectionRunnable so the election screen opens in the same mode as this list.
     */
    public static int getEditMode(ElectionsItemBinder binder) {
        return binder.editMode;
    }

    /**
     * Same order as the decision list: content, margins, badge, listeners, button styling, label.
     * Styling runs only for the three known states, so any other state keeps the buttons as the
     * view had them.
     */
    @Override
    public void onBind(final ElectionRecyclerItemView itemView, final ElectionsListItemModel itemModel) {
        ImageLoader.loadImage(AppContext.getContext(), itemModel.getPictureUrl(), itemView.getImageView(), R.mipmap.ic_house_img_item);
        itemView.getDecisionTypeView().setText(itemModel.getDecisionType());
        itemView.getDecisionSubjectView().setText(itemModel.getDecisionSubject());
        itemView.getProjectNameView().setText(itemModel.getProjectName());
        //表决日期
        itemView.getVoteDateView().setText(formatVoteDateRange(itemModel));
        //设置顶部的位置
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Position 0 gets no top margin; each later row gets 10dp above it.
        if (position == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = UiUtil.dpToPx(10.0F);
        }

        if (showBottomSpace) {
            layoutParams.bottomMargin = UiUtil.dpToPx(10.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }

        itemView.setLayoutParams(layoutParams);
        String state = itemModel.getVoteState();
        // 未选举 shows the unread dot and its badge; 选举中 and 已结束 hide the dot and set their own
        // badge; any other value hides the dot and leaves the badge untouched.
        if ("未选举".equals(state)) {
            //小圆点显示出来
            itemView.getPointView().setVisibility(View.VISIBLE);
            itemView.getDecisionStateView().setBackgroundResource(R.mipmap.wxj_state);
        } else if ("选举中".equals(state)) {
            itemView.getPointView().setVisibility(View.GONE);
            itemView.getDecisionStateView().setBackgroundResource(R.mipmap.xjz_state);
        } else if ("已结束".equals(state)) {
            itemView.getPointView().setVisibility(View.GONE);
            itemView.getDecisionStateView().setBackgroundResource(R.mipmap.election_end_state);
        } else {
            //小点隐藏
            itemView.getPointView().setVisibility(View.GONE);
        }

        itemView.getGotoInvestigationContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going to an election always passes through the notice dialog first; the screen
                // opens only after its agree button.
                openNoticeDialog(ElectionsItemBinder.this, ActivityUtil.getActivity(itemView), itemModel);
            }
        });

        itemView.getViewDetailsContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // editMode is passed here as the raw int.
                ElectionDetailActivity.start(view.getContext(), editMode, itemModel);
            }
        });

        itemView.getDecisionResultContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转选举结果详情界面
                String url = ApiConfig.BASE_URL + "/bjresultquery/elect/result/" + itemModel.getTableId() + "?ecode=" + itemModel.getOwnerVoteOpinCode() + "&idNum=" + idNum;//选举
                // The url above is BASE_URL +
                // /bjresultquery/elect/result/<tableId>?ecode=<code>&idNum=<idNum>, with one path
                // for every election; the title argument is empty.
                HtmlActivity.start(view.getContext(), itemModel.getTableId(), "", ownerName, url, itemModel.getOwnerVoteOpinCode());
            }
        });

        // Ended elections: go-to greyed and not clickable, result highlighted and clickable.
        if ("已结束".equals(state)) {
            Calendar calendar = Calendar.getInstance();
            itemView.getGotoInvestigationView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_unselceted, 0, 0, 0);// 设置左图标
            itemView.getGotoInvestigationContainerView().setClickable(false);
            itemView.getDecisionResultView().setTextColor(Color.parseColor("#00A0E9"));
            itemView.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_selected, 0, 0, 0);// 设置左图标
            itemView.getDecisionResultContainerView().setClickable(true);
        }
        // Elections not yet ended: go-to active, result disabled.
        if ("选举中".equals(state) || "未选举".equals(state)) {
            itemView.getGotoInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
            itemView.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_selceted, 0, 0, 0);// 设置左图标
            itemView.getGotoInvestigationContainerView().setClickable(true);
            itemView.getDecisionResultView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_unselected, 0, 0, 0);// 设置左图标
            itemView.getDecisionResultContainerView().setClickable(false);
        }
        if (editMode == 1) {
            itemView.getGotoInvestigationView().setText("修改选举");
        } else {
            itemView.getGotoInvestigationView().setText("前往选举");
        }
    }

    /**
     * Cuts both yyyy/MM/dd HH:mm:ss dates to their day; an unparseable side is dropped, and the
     * result is "start - end", one date, or "".
     */
    private String formatVoteDateRange(ElectionsListItemModel itemModel) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy/MM/dd");
        String start = "";
        String end = "";
        try {
            Date strToDate = fmt.parse(itemModel.getVoteStartDate());
            start = fmt2.format(strToDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            Date strToDate = fmt.parse(itemModel.getVoteEndDate());
            end = fmt2.format(strToDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            return "";
        } else if (TextUtils.isEmpty(start)) {
            return end;
        } else if (TextUtils.isEmpty(end)) {
            return start;
        }
        return start + " - " + end;
    }


    /**
     * True only when date1 (yyyy/MM/dd) is a strictly later day than date2 (yyyy/MM/dd HH:mm:ss
     * cut to its day); same day, earlier day or parse failure give false.
     */
    public boolean isDateAfter(String date1, String date2) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date strToDate = fmt.parse(date2);
            String dateNew = fmt2.format(strToDate);
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            Date dt1 = df.parse(dateNew);
            Date dt2 = df.parse(date1);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            } else if (dt2.getTime() < dt1.getTime()) {
                return false;
            } else {
                return false;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Adds one day to a yyyy-MM-dd string, rolling month and year over; unparseable input gives
     * "".
     */
    public String getNextDay(String nowdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String value = "";
        try {
            Date nowdate_date = sdf.parse(nowdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowdate_date);
            calendar.add(Calendar.DATE, 1);
            nowdate_date = calendar.getTime();
            value = sdf.format(nowdate_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds the election notice dialog from the _new layout, titleless, cancelable and with a
     * transparent window, and returns at once when ActivityUtil reports the Activity unusable.
     */
    private void showNoticeDialog(Activity activity, final ElectionsListItemModel itemModel) {
        if (ActivityUtil.isActivityUnusable(activity)) {
            return;
        }
        // The previous dialog is dismissed before noticeDialog is replaced.
        DialogHelper.dismissDialog(noticeDialog);
        noticeDialog = new Dialog(activity, R.style.Dialog_Customer);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setContentView(R.layout.layout_vote_vote_notice_dialog_new);
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.setCancelable(true);

        Window window = noticeDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView agreeButtonView = (TextView) noticeDialog.findViewById(R.id.tv_agree);
        agreeButtonView.setOnClickListener(new ElectionNoticeAgreeListener(this, activity, itemModel));
        DialogHelper.showDialog(noticeDialog);
    }
}

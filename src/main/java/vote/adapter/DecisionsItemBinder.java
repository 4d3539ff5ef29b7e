/*
 * Fills one row of a vote-decision list from a DecisionsListItemModel and wires its three action
 * areas. onBind loads picture, texts and date range, sets margins, then picks the state badge and
 * which of the go-to and result actions is highlighted and clickable. That choice comes from the
 * vote state string and, for voted items, from today compared with the vote end date. Clicks open
 * GoToDecisionsActivity, DecisionsDetailActivity or an HtmlActivity with a result URL that carries
 * idNum. showNoticeDialog keeps its dialog in noticeDialog, which NoticeAgreeClickListener later
 * dismisses through getNoticeDialog.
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
import com.valtatra.sipps.business.vote.activity.DecisionsDetailActivity;
import com.valtatra.sipps.business.vote.activity.GoToDecisionsActivity;
import com.valtatra.sipps.business.vote.model.DecisionsListItemModel;
import com.valtatra.sipps.business.vote.view.DecisionsRecyclerItemView;
import app.util2.ActivityUtil;
import app.util2.DateUtils;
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
 * 表决事项列表
 */
public class DecisionsItemBinder extends ItemPresenter<DecisionsRecyclerItemView, DecisionsListItemModel> {

    /**
     * When true every row gets a 10dp bottom margin; when false the bottom margin is reset to 0.
     */
    public boolean showBottomSpace;

    /**
     * A value of 1 switches the go-to label to 修改决策 and opens the detail screen with its boolean
     * flag true; any other value gives 前往决策 and false.
     */
    public int editMode;
    public String ownerName;
    public String remark;
    /**
     * Sent as the idNum query parameter of the result page URL.
     */
    public String idNum;
    /**
     * The notice dialog last created by showNoticeDialog; it is dismissed there before being
     * replaced, and by NoticeAgreeClickListener through getNoticeDialog.
     */
    public Dialog noticeDialog;

    public DecisionsItemBinder(int editMode, boolean showBottomSpace, String ownerName, String remark, String idNum) {
        this.editMode = editMode;
        this.showBottomSpace = showBottomSpace;
        this.ownerName = ownerName;
        this.remark = remark;
        this.idNum = idNum;
    }

    /**
     * These static accessors let the helper classes in this package read the binder's fields;
     * getNoticeDialog is the one NoticeAgreeClickListener uses.
     */
    public static int getEditMode(DecisionsItemBinder binder) {
        return binder.editMode;
    }

    public static String getIdNum(DecisionsItemBinder binder) {
        return binder.idNum;
    }

    public static String getOwnerName(DecisionsItemBinder binder) {
        return binder.ownerName;
    }

    public static Dialog getNoticeDialog(DecisionsItemBinder binder) {
        return binder.noticeDialog;
    }

    /**
     * Runs in a fixed order: content, margins, state badge, click listeners, action-button
     * styling, then the go-to label. The styling blocks run only for the four known states, so for
     * any other state the buttons keep the colors, icons and clickability the view already had.
     */
    @Override
    public void onBind(final DecisionsRecyclerItemView itemView, final DecisionsListItemModel itemModel) {
        ImageLoader.loadImage(AppContext.getContext(), itemModel.getPictureUrl(), itemView.getImageView(), R.mipmap.ic_house_img_item);
        itemView.getDecisionTypeView().setText(itemModel.getDecisionType());
        itemView.getDecisionSubjectView().setText(itemModel.getDecisionSubject());
        itemView.getProjectNameView().setText(itemModel.getProjectName());
        //表决日期
        itemView.getVoteDateView().setText(formatVoteDateRange(itemModel));
        //设置顶部的位置
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The first row (position 0) gets no top margin so the list starts flush; each later row
        // gets 10dp above it, so with showBottomSpace on rows end up 20dp apart.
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

        // 未表决 shows the unread dot and its badge; 表决中, 已表决 and 已过期 hide the dot and set their own
        // badge; any other value hides the dot and leaves the badge background untouched.
        String state = itemModel.getVoteState();
        if ("未表决".equals(state)) {
            //小圆点显示出来
            itemView.getPointView().setVisibility(View.VISIBLE);
            itemView.getDecisionStateView().setBackgroundResource(R.mipmap.wbj_state);
        } else if ("表决中".equals(state)) {
            itemView.getPointView().setVisibility(View.GONE);
            itemView.getDecisionStateView().setBackgroundResource(R.mipmap.bjz_state);
        } else if ("已表决".equals(state)) {
            itemView.getPointView().setVisibility(View.GONE);
            itemView.getDecisionStateView().setBackgroundResource(R.mipmap.ybjue_state);
        } else if ("已过期".equals(state)) {
            itemView.getPointView().setVisibility(View.GONE);
            itemView.getDecisionStateView().setBackgroundResource(R.mipmap.ygq_state);
        } else {
            //小点隐藏
            itemView.getPointView().setVisibility(View.GONE);
        }

        itemView.getGotoInvestigationContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the decision screen directly with this row's model, the Activity being
                // looked up from the row view.
                GoToDecisionsActivity.start(ActivityUtil.getActivity(itemView), itemModel);
            }
        });

        itemView.getViewDetailsContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // editMode becomes a boolean here: only the value 1 opens the detail screen in its
                // true mode.
                DecisionsDetailActivity.start(view.getContext(), editMode == 1, itemModel.getTableId(), itemModel.getOwnerVoteOpinCode());
            }
        });

        itemView.getDecisionResultContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转表决结果详情界面
                String surl = ApiConfig.BASE_URL;
                String url = surl + "/bjresultquery/decision/";
                String params = "/result/" + itemModel.getTableId() + "?ecode=" + itemModel.getOwnerVoteOpinCode() + "&idNum=" + idNum;
                // The path segment follows voteWayOption: "0" gives OPTION, "1" gives SORT,
                // anything else MAINTAIN; so option "1" yields BASE_URL +
                // /bjresultquery/decision/SORT/result/<tableId>?ecode=<code>&idNum=<idNum>.
                if (itemModel.getVoteWayOption().equals("0")) {
                    url = url + "OPTION" + params;
                } else if (itemModel.getVoteWayOption().equals("1")) {
                    url = url + "SORT" + params;
                } else {
                    url = url + "MAINTAIN" + params;
                }

                HtmlActivity.start(view.getContext(), itemModel.getTableId(), "表决结果", ownerName, url, itemModel.getOwnerVoteOpinCode());
            }
        });
        // Expired items: the go-to action is greyed (#B2B2B2) and not clickable, while the result
        // action is highlighted (#00A0E9) and clickable.
        if ("已过期".equals(state)) {
            itemView.getGotoInvestigationView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_unselceted, 0, 0, 0);// 设置左图标
            itemView.getGotoInvestigationContainerView().setClickable(false);
            itemView.getDecisionResultView().setTextColor(Color.parseColor("#00A0E9"));
            itemView.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_selected, 0, 0, 0);// 设置左图标
            itemView.getDecisionResultContainerView().setClickable(true);

        }

        if ("已表决".equals(state)) {
            Calendar calendar = Calendar.getInstance();
            Date previousDate = calendar.getTime();
            String sendTime = DateUtils.formatDate(previousDate, "yyyy/MM/dd");
            boolean isSend = isDateAfter(sendTime, itemModel.getVoteEndDate());
            // isDateAfter is true only when today is strictly later than the end day, so on the
            // end day itself isSend is false and voting can still be changed; from the next day
            // only the result opens.
            if (!isSend) {//未过表决截止日期，仍可前往决策
                itemView.getGotoInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
                itemView.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_selceted, 0, 0, 0);// 设置左图标
                itemView.getGotoInvestigationContainerView().setClickable(true);
                itemView.getDecisionResultView().setTextColor(Color.parseColor("#B2B2B2"));
                itemView.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_unselected, 0, 0, 0);// 设置左图标
                itemView.getDecisionResultContainerView().setClickable(false);
            } else {//已过表决截止日期，只可查看结果
                itemView.getGotoInvestigationView().setTextColor(Color.parseColor("#B2B2B2"));
                itemView.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_unselceted, 0, 0, 0);// 设置左图标
                itemView.getGotoInvestigationContainerView().setClickable(false);
                itemView.getDecisionResultView().setTextColor(Color.parseColor("#00A0E9"));
                itemView.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_selected, 0, 0, 0);// 设置左图标
                itemView.getDecisionResultContainerView().setClickable(true);
            }

        }
        // Items still open for voting get the go-to action highlighted and the result action
        // disabled.
        if ("表决中".equals(state) || "未表决".equals(state)) {
            itemView.getGotoInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
            itemView.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_investigation_selceted, 0, 0, 0);// 设置左图标
            itemView.getGotoInvestigationContainerView().setClickable(true);
            itemView.getDecisionResultView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_decision_result_unselected, 0, 0, 0);// 设置左图标
            itemView.getDecisionResultContainerView().setClickable(false);
        }
        if (editMode == 1) {
            itemView.getGotoInvestigationView().setText("修改决策");
        } else {
            itemView.getGotoInvestigationView().setText("前往决策");
        }
    }

    /**
     * Both dates arrive as yyyy/MM/dd HH:mm:ss and are cut to yyyy/MM/dd. A side that fails to
     * parse stays empty, so the result is "start - end", only the date that parsed, or an empty
     * string when neither did.
     */
    private String formatVoteDateRange(DecisionsListItemModel itemModel) {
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
     * Shows a titleless notice dialog that closes on back or outside touch, whose agree button
     * hands the Activity and model to NoticeAgreeClickListener; it returns at once when
     * ActivityUtil reports the Activity unusable.
     */
    private void showNoticeDialog(Activity activity, final DecisionsListItemModel itemModel) {
        if (ActivityUtil.isActivityUnusable(activity)) {
            return;
        }
        // The earlier notice dialog is dismissed first, so only the newest one stays on screen and
        // in noticeDialog.
        DialogHelper.dismissDialog(noticeDialog);
        noticeDialog = new Dialog(activity, R.style.Dialog_Customer);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setContentView(R.layout.layout_vote_vote_notice_dialog);
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.setCancelable(true);

        Window window = noticeDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView agreeButtonView = (TextView) noticeDialog.findViewById(R.id.tv_agree);
        agreeButtonView.setOnClickListener(new NoticeAgreeClickListener(this, activity, itemModel));
        DialogHelper.showDialog(noticeDialog);
    }


    /**
     * date2 must be yyyy/MM/dd HH:mm:ss and is cut to its day; date1 must already be yyyy/MM/dd.
     * True only when date1's day is strictly later: one day after gives true, the same day, an
     * earlier day or a parse failure gives false.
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
     * Takes and returns yyyy-MM-dd with dashes, unlike the other helpers. Calendar.add rolls month
     * and year over, so a month's last day gives the first of the next month; unparseable input
     * returns an empty string.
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
}

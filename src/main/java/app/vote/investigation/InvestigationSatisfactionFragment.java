/*
 * Shows a star-rating (satisfaction) question as one page of the paged flow run by
 * InvestigationRateActivity, with the same tag-indexed previous/next navigation as the other
 * question pages. In answer mode the single InvestigationTypeSatisfactionItemView starts at zero
 * stars, and getExamItem and hasExamItem read its star value back through countStarValue. In
 * result mode the same view shows a whole-number average star level computed from the model's
 * first getAgressUsers entry and getTotalUsers. The model and mode must be set through newInstance
 * before initView runs.
 */
package app.vote.investigation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fragment.BaseContainerFragment;
import app.util2.ActivityUtil;
import app.vote.callbacks.ExamItemHolder;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.activity.InvestigationRateActivity;
import com.valtatra.sipps.business.vote.model.InvestigationResultModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.sipps.business.vote.view.InvestigationTypeSatisfactionItemView;

import java.util.ArrayList;

public class InvestigationSatisfactionFragment extends BaseContainerFragment implements ExamItemHolder {
    public TextView requiredText;
    public TextView topicText;
    public Button previousButton;
    public Button nextButton;
    public LinearLayout optionContainer;
    public InvestigationTypeSatisfactionItemView satisfactionView;
    public InvestigationResultModel.ExamsListItemModel model;
    public TextView percentText;
    public boolean resultMode;

    public static InvestigationResultModel.ExamsListItemModel getModelOf(InvestigationSatisfactionFragment f) {
        return f.model;
    }

    public static boolean isResultModeOf(InvestigationSatisfactionFragment f) {
        return f.resultMode;
    }

    /**
     * Sums getStarValue over every satisfaction item in the container. initView adds exactly one,
     * so the sum equals that view's rating, and it is 0 when nothing is rated.
     */
    private int countStarValue() {
        int totalValue = 0;
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            View child = optionContainer.getChildAt(i);
            if (child instanceof InvestigationTypeSatisfactionItemView) {
                totalValue += ((InvestigationTypeSatisfactionItemView) child).getStarValue();
            }
        }
        return totalValue;
    }

    @Override
    public InvestigationResultUploadModel.ExamItemModel getExamItem() {
        InvestigationResultUploadModel.ExamItemModel examItem = new InvestigationResultUploadModel.ExamItemModel();
        examItem.setNo(model.getNo());
        examItem.setReplySatisfaction(countStarValue());
        //满意度类型不传输选中内容
        examItem.setReplyOptions(new ArrayList<String>());
        examItem.setReplyOptionsZW(model.getOptions());
        examItem.setTopic(model.getTopic());
        examItem.setType(model.getType());
        examItem.setOptions(model.getOptions());
        examItem.setRequired(model.getRequired());
        //满意度类型不传输选中内容
        examItem.setReplyText("");
        return examItem;
    }

    @Override
    public boolean hasExamItem() {
        if (model.getRequired() != 1) {
            return true;
        }

        if (countStarValue() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public static InvestigationSatisfactionFragment newInstance(InvestigationResultModel.ExamsListItemModel model, boolean isResultMode) {
        InvestigationSatisfactionFragment f = new InvestigationSatisfactionFragment();
        f.setModel(model);
        f.setResultMode(isResultMode);
        return f;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        requiredText = (TextView) view.findViewById(R.id.tv_required);
        topicText = (TextView) view.findViewById(R.id.tv_topic);
        previousButton = (Button) view.findViewById(R.id.btn_previous_page);
        nextButton = (Button) view.findViewById(R.id.btn_next_page);
        optionContainer = (LinearLayout) view.findViewById(R.id.ll_item_container);
        percentText = (TextView) view.findViewById(R.id.tv_percent);

        previousButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the hosting InvestigationRateActivity from the clicked view and only
                // navigates back if one is found.
                InvestigationRateActivity host = ActivityUtil.getActivityOfType(v, InvestigationRateActivity.class);
                if (host != null) {
                    host.previousPage(Integer.valueOf(getTag()));
                }
            }
        }));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvestigationRateActivity host = ActivityUtil.getActivityOfType(v, InvestigationRateActivity.class);
                // On the last page, result mode calls onViewComplete and returns without
                // submitting, while answer mode asks the host to check completion first. Other
                // pages move on by index.
                if (Integer.valueOf(getTag()) == getModelOf(InvestigationSatisfactionFragment.this).getTotalOptions() - 1) {
                    if (isResultModeOf(InvestigationSatisfactionFragment.this)) {
                        host.onViewComplete();
                        return;
                    }
                    host.checkCompletionBeforeSubmit();
                } else {
                    host.nextPage(Integer.valueOf(getTag()));
                }
            }
        });

        // The first page hides the previous button.
        if (Integer.valueOf(getTag()) == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }

        // On the last page the label depends on the mode; other pages show the next-item label.
        if (Integer.valueOf(getTag()) == model.getTotalOptions() - 1) {
            nextButton.setText(resultMode ? "完毕" : "提交");
        } else {
            nextButton.setText("下一项");
        }

        requiredText.setVisibility(model.getRequired() == 1 ? View.VISIBLE : View.GONE);
        topicText.setText(model.getNo() + "、" + model.getTopic());

        // Clears the container so that one satisfaction view exists per initView call;
        // countStarValue depends on what is in this container.
        optionContainer.removeAllViews();
        satisfactionView = InvestigationTypeSatisfactionItemView.inflate(optionContainer);
        optionContainer.addView(satisfactionView);
        // Unlike the text-question page, result mode keeps the container visible so the average
        // stars can be shown, and it hides the percent text.
        if (resultMode) {
            optionContainer.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.GONE);
            try {
                String size = model.getAgressUsers().get(0);
                // The float is truncated before dividing: "47.5" becomes 47, and with 10 users 47
                // / 10 gives 4 stars and a label value of 4 rather than 4.7.
                int s = (int) Float.parseFloat(size);
                // If total users is zero, the division throws before updateStars runs, so the view
                // keeps its freshly inflated state and no label is set.
                int numberValue = s / model.getTotalUsers();
                satisfactionView.updateStars(numberValue, false);
                String startValue= "平均星级:"+(s/model.getTotalUsers());
                satisfactionView.setStartText(startValue);
                satisfactionView.setStartTextIsVisable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Answer mode starts from zero stars and keeps the average label hidden; passing true
            // here is the only difference in the updateStars call from result mode.
            satisfactionView.updateStars(0, true);
            satisfactionView.setStartText("平均星级:0");
            satisfactionView.setStartTextIsVisable(false);
            optionContainer.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vote_investigation_type;
    }

    /**
     * Must be called before initView, which reads the model straight away.
     */
    public void setModel(InvestigationResultModel.ExamsListItemModel model) {
        this.model = model;
    }

    public void setResultMode(boolean resultMode) {
        this.resultMode = resultMode;
    }

}

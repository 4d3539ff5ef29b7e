/*
 * Shows one survey question answered by free text and/or flow items from an
 * InvestigationTypeQuestionItemView, as one page of a paged flow run by InvestigationRateActivity.
 * newInstance stores the question model and the mode before any view exists. initView then uses
 * the fragment tag as the page index to wire and label the previous/next buttons, and it either
 * shows the input view or, in result mode, hides it and shows a response percentage. getExamItem
 * and hasExamItem read the live itemView, so initView must have run before either is called.
 */
package app.vote.investigation;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.valtatra.sipps.business.vote.view.InvestigationFlowItemView;
import com.valtatra.sipps.business.vote.view.InvestigationTypeQuestionItemView;

public class InvestigationInputQuestionFragment extends BaseContainerFragment implements ExamItemHolder {
    public TextView requiredText;
    public TextView topicText;
    public Button previousButton;
    public Button nextButton;
    public LinearLayout optionContainer;
    public InvestigationTypeQuestionItemView itemView;
    /**
     * Question data supplied through newInstance; initView, getExamItem and hasExamItem all
     * dereference it, so it must be set before the view is built.
     */
    public InvestigationResultModel.ExamsListItemModel model;
    public TextView percentText;
    public boolean resultMode;

    /**
     * Static accessor used by the anonymous next-button listener to reach the enclosing fragment's
     * model.
     */
    public static InvestigationResultModel.ExamsListItemModel getModelOf(InvestigationInputQuestionFragment f) {
        return f.model;
    }

    public static boolean isResultModeOf(InvestigationInputQuestionFragment f) {
        return f.resultMode;
    }

    @Override
    public InvestigationResultUploadModel.ExamItemModel getExamItem() {
        InvestigationResultUploadModel.ExamItemModel examItem = new InvestigationResultUploadModel.ExamItemModel();
        examItem.setNo(model.getNo());
        examItem.setReplySatisfaction(0);
        examItem.setReplyOptions(itemView.getReplyOptions());
        examItem.setReplyOptionsZW(model.getOptions());
        examItem.setTopic(model.getTopic());
        examItem.setType(model.getType());
        examItem.setOptions(model.getOptions());
        examItem.setRequired(model.getRequired());
        examItem.setReplyText(itemView.getInputText());
        return examItem;
    }

    @Override
    public boolean hasExamItem() {
        if (model.getRequired() != 1) {
            return true;
        }

        String inputText = itemView.getInputText();
        // Starts true so that a flow layout with children but no InvestigationFlowItemView among
        // them still counts as answered.
        boolean selected = true;
        // No flow children and no text means nothing can have been answered.
        if (itemView.getFlowLayout().getChildCount() == 0 && TextUtils.isEmpty(inputText)) {
            return false;
        }

        if (!TextUtils.isEmpty(inputText)) {
            return true;
        }

        // Answered when one flow item is selected or there are no flow items at all
        for (int i = 0; i < itemView.getFlowLayout().getChildCount(); i++) {
            View child = itemView.getFlowLayout().getChildAt(i);
            if (child instanceof InvestigationFlowItemView) {
                if (child.isSelected()) {
                    return true;
                }
                selected = false;
            }
        }
        // For example, three flow items with none selected drive this to false, while a single
        // selected one returns true inside the loop.
        return selected;
    }

    /**
     * Model and mode are set before the fragment is attached; initView relies on both.
     */
    public static InvestigationInputQuestionFragment newInstance(InvestigationResultModel.ExamsListItemModel model, boolean isResultMode) {
        InvestigationInputQuestionFragment f = new InvestigationInputQuestionFragment();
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
                // Walks from the clicked view to its InvestigationRateActivity; the previous-page
                // handler does nothing when none is found.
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
                // The last page is index getTotalOptions() - 1. There, result mode only calls
                // onViewComplete and never submits, while answer mode goes through
                // checkCompletionBeforeSubmit.
                if (Integer.valueOf(getTag()) == getModelOf(InvestigationInputQuestionFragment.this).getTotalOptions() - 1) {
                    if (isResultModeOf(InvestigationInputQuestionFragment.this)) {
                        host.onViewComplete();
                        return;
                    }
                    host.checkCompletionBeforeSubmit();
                } else {
                    host.nextPage(Integer.valueOf(getTag()));
                }
            }
        });

        // The first page has no previous page, so its button is removed from the layout.
        if (Integer.valueOf(getTag()) == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }

        // The last page shows a finish label in result mode and a submit label in answer mode;
        // every other page shows the next-item label.
        if (Integer.valueOf(getTag()) == model.getTotalOptions() - 1) {
            nextButton.setText(resultMode ? "完毕" : "提交");
        } else {
            nextButton.setText("下一项");
        }

        requiredText.setVisibility(model.getRequired() == 1 ? View.VISIBLE : View.GONE);
        topicText.setText(model.getNo() + "、" + model.getTopic());

        // Clears the container first so a repeated initView does not stack a second item view.
        optionContainer.removeAllViews();
        itemView = InvestigationTypeQuestionItemView.inflate(optionContainer);
        itemView.setOptions(model.getOptions());
        optionContainer.addView(itemView);
        // Result mode replaces the input with a percentage: the first getAgressUsers entry times
        // 100, integer-divided by getTotalUsers.
        if (resultMode) {
            optionContainer.setVisibility(View.GONE);
            percentText.setVisibility(View.VISIBLE);
            try {
                String size = model.getAgressUsers().get(0);
                // The entry is parsed as a float and then truncated, so "7.9" becomes 7. With 20
                // total users the result is 700 / 20 = 35, shown as 35%, and 7 of 30 gives 23%
                // because integer division drops the fraction.
                int s = (int) Float.parseFloat(size);
                int i1 = s * 100;
                int i2 = model.getTotalUsers();
                int i = i1 / i2;
                percentText.setText("有效回答率：" + (i) + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            optionContainer.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vote_investigation_type;
    }

    /**
     * Must be called before initView; newInstance does this.
     */
    public void setModel(InvestigationResultModel.ExamsListItemModel model) {
        this.model = model;
    }

    public void setResultMode(boolean resultMode) {
        this.resultMode = resultMode;
    }

}

/*
 * Shows a single-choice survey question as one page of the paged flow run by
 * InvestigationRateActivity. initView builds one InvestigationTypeSingleItemView per model option,
 * tagged with its index as a string, and a click selects that item and clears all the others. In
 * result mode clicks are ignored and each item shows the share of users for that option instead.
 * getExamItem turns the selection into a list with one "1" or "0" per option, built by
 * collectSelections, and hasExamItem checks that some option is selected.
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
import com.valtatra.sipps.business.vote.view.InvestigationTypeSingleItemView;

import java.util.ArrayList;
import java.util.List;

import app.util2.UiUtil;

public class InvestigationSingleChoiceFragment extends BaseContainerFragment implements ExamItemHolder {
    public TextView requiredText;
    public TextView topicText;
    public Button previousButton;
    public Button nextButton;
    public LinearLayout optionContainer;
    public InvestigationResultModel.ExamsListItemModel model;
    public boolean resultMode;

    public static InvestigationResultModel.ExamsListItemModel getModelOf(InvestigationSingleChoiceFragment f) {
        return f.model;
    }

    public static boolean isResultModeOf(InvestigationSingleChoiceFragment f) {
        return f.resultMode;
    }

    /**
     * Lets the item click listeners reach the current container through the enclosing fragment.
     */
    public static LinearLayout getContainerOf(InvestigationSingleChoiceFragment f) {
        return f.optionContainer;
    }

    /**
     * Inserts each item's flag at the index held in its tag. This works only because initView adds
     * items in tag order 0, 1, 2, so every insert is an append. For options A, B, C with B chosen
     * the result is ["0", "1", "0"], and a tag greater than the list size would throw
     * IndexOutOfBoundsException.
     */
    private List<String> collectSelections() {
        List<String> selections = new ArrayList<>();
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            View child = optionContainer.getChildAt(i);
            if (child instanceof InvestigationTypeSingleItemView) {
                selections.add(Integer.valueOf(String.valueOf(child.getTag())), child.isSelected() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        return selections;
    }

    @Override
    public boolean hasExamItem() {
        if (model.getRequired() != 1) {
            return true;
        }
        boolean selected = false;
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            View child = optionContainer.getChildAt(i);
            if (child instanceof InvestigationTypeSingleItemView) {
                if (child.isSelected()) {
                    selected = true;
                    break;
                }
            }
        }
        return selected;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public static InvestigationSingleChoiceFragment newInstance(InvestigationResultModel.ExamsListItemModel model, boolean isResultMode) {
        InvestigationSingleChoiceFragment f = new InvestigationSingleChoiceFragment();
        f.setModel(model);
        f.setResultMode(isResultMode);
        return f;
    }

    @Override
    public InvestigationResultUploadModel.ExamItemModel getExamItem() {
        InvestigationResultUploadModel.ExamItemModel examItem = new InvestigationResultUploadModel.ExamItemModel();
        examItem.setNo(model.getNo());
        examItem.setReplySatisfaction(0);
        examItem.setReplyOptions(collectSelections());
        examItem.setReplyOptionsZW(model.getOptions());
        examItem.setTopic(model.getTopic());
        examItem.setType(model.getType());
        examItem.setOptions(model.getOptions());
        examItem.setRequired(model.getRequired());
        examItem.setReplyText("");
        return examItem;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        requiredText = (TextView) view.findViewById(R.id.tv_required);
        topicText = (TextView) view.findViewById(R.id.tv_topic);
        previousButton = (Button) view.findViewById(R.id.btn_previous_page);
        nextButton = (Button) view.findViewById(R.id.btn_next_page);
        optionContainer = (LinearLayout) view.findViewById(R.id.ll_item_container);

        // The previous button uses the inner ButtonHandler, which does the same back-navigation as
        // the other question pages.
        previousButton.setOnClickListener((new ButtonHandler()));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolves the hosting InvestigationRateActivity from the clicked button.
                InvestigationRateActivity host = ActivityUtil.getActivityOfType(v, InvestigationRateActivity.class);
                // On the last page, result mode only calls onViewComplete, while answer mode
                // checks completion before submitting.
                if (Integer.valueOf(getTag()) == getModelOf(InvestigationSingleChoiceFragment.this).getTotalOptions() - 1) {
                    if (isResultModeOf(InvestigationSingleChoiceFragment.this)) {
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

        // The last page gets the finish or submit label depending on the mode; other pages get the
        // next-item label.
        if (Integer.valueOf(getTag()) == model.getTotalOptions() - 1) {
            nextButton.setText(resultMode ? "完毕" : "提交");
        } else {
            nextButton.setText("下一项");
        }

        requiredText.setVisibility(model.getRequired() == 1 ? View.VISIBLE : View.GONE);
        // The topic gets a suffix marking the question as single choice.
        topicText.setText(model.getNo() + "、" + model.getTopic() + "(单选题)");

        // Clears old items so that the tags stay unique and sequential, which collectSelections
        // needs.
        optionContainer.removeAllViews();
        optionContainer.setPadding(0, UiUtil.dpToPx(5.0F), 0, UiUtil.dpToPx(5.0F));
        // One item per option, in option order, so item i matches option i.
        for (int i = 0; i < model.getOptions().size(); i++) {
            InvestigationTypeSingleItemView itemView = InvestigationTypeSingleItemView.inflate(optionContainer);
            itemView.setText(model.getOptions().get(i));
            // The string index is what collectSelections parses and what the click listener
            // compares.
            itemView.setTag(String.valueOf(i));
            // Both the View selected state, read by hasExamItem and collectSelections, and
            // setViewSelected start cleared.
            itemView.setSelected(false);
            itemView.setViewSelected(false);
            if (resultMode) {
                itemView.resetToUnchecked();
                try {
                    // Percent is the entry times 100, integer-divided by total users: "3" with 12
                    // users gives 300 / 12 = 25%. Integer.valueOf here rejects a value such as
                    // "3.0", and that case, a missing entry or zero users is caught and printed,
                    // leaving that item without a percent.
                    String size = model.getAgressUsers().get(i);
                    itemView.setPercent((Integer.valueOf(size) * 100) / model.getTotalUsers() + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In result mode a click leaves the selection unchanged.
                    if (isResultModeOf(InvestigationSingleChoiceFragment.this)) {
                        return;
                    }
                    // Rescans the whole container and selects only the item whose tag equals the
                    // clicked view's tag, so at most one option ends up selected.
                    for (int i = 0; i < getContainerOf(InvestigationSingleChoiceFragment.this).getChildCount(); i++) {
                        View child = getContainerOf(InvestigationSingleChoiceFragment.this).getChildAt(i);
                        if (child instanceof InvestigationTypeSingleItemView) {
                            if (TextUtils.equals(child.getTag().toString(), v.getTag().toString())) {
                                ((InvestigationTypeSingleItemView) child).setSelected(true);
                                ((InvestigationTypeSingleItemView) child).setViewSelected(true);
                            } else {
                                ((InvestigationTypeSingleItemView) child).setSelected(false);
                                ((InvestigationTypeSingleItemView) child).setViewSelected(false);
                            }
                        }
                    }
                }
            });
            // Adding after configuring keeps the child order equal to the tag order.
            optionContainer.addView(itemView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vote_investigation_type;
    }

    public void setModel(InvestigationResultModel.ExamsListItemModel model) {
        this.model = model;
    }

    public void setResultMode(boolean resultMode) {
        this.resultMode = resultMode;
    }

    /**
     * Inner (non-static) class, so getTag() returns the enclosing fragment's page tag.
     */
    class ButtonHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            InvestigationRateActivity host = ActivityUtil.getActivityOfType(v, InvestigationRateActivity.class);
            // Without a hosting InvestigationRateActivity the click does nothing.
            if (host != null) {
                host.previousPage(Integer.valueOf(getTag()));
            }
        }
    }
}

/*
 * Renders one multiple-choice question as one page of InvestigationRateActivity. The fragment's
 * tag must hold that page index as a decimal string, and newInstance or setDecisionsModel must
 * supply the question before initView runs. initView builds one selectable row per option, tags
 * each row with its option index and wires the previous and next buttons to the activity.
 * selectNum counts the selected rows so clicks can enforce the getNochoisenum() cap. Through
 * ExamItemHolder, getExamItem turns the rows' selected states into the answer model, and
 * hasExamItem reports whether a required question has been answered.
 */
package app.vote.investigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.sipps.R;
import app.fragment.BaseContainerFragment;
import app.util2.ActivityUtil;
import app.util2.ToastUtils;
import app.util2.UiUtil;
import app.vote.callbacks.ExamItemHolder;
import com.valtatra.sipps.business.vote.activity.InvestigationRateActivity;
import com.valtatra.sipps.business.vote.model.InvestigationResultModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.sipps.business.vote.view.InvestigationTypeMultipleItemView;

import java.util.ArrayList;
import java.util.List;

public class ExamItemFragment extends BaseContainerFragment implements ExamItemHolder {

    /**
     * Question being shown. initView, getExamItem and hasExamItem all read it, so it must be set
     * before any of them run.
     */
    public InvestigationResultModel.ExamsListItemModel itemsListItemModel;

    public LinearLayout itemsContainer;
    public Button previousPage;
    public Button nextPage;
    public TextView topic;
    public TextView tvRequired;

    //设置是否完成模式
    public boolean isFinishMode = false;
    /**
     * Count of rows currently selected. initView resets it to 0 when the rows are rebuilt, and
     * each toggle raises or lowers it by one.
     */
    public int selectNum = 0;


    /**
     * Sets the question and the mode only. The caller must still attach the fragment with a tag
     * holding its page index, because initView and both buttons parse getTag() as an integer.
     */
    public static ExamItemFragment newInstance(InvestigationResultModel.ExamsListItemModel examsListItemModel, boolean isFinishMode) {
        ExamItemFragment fragment = new ExamItemFragment();
        fragment.setDecisionsModel(examsListItemModel);
        fragment.setIsFinishMode(isFinishMode);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vote_investigation_type;
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        tvRequired = parentView.findViewById(R.id.tv_required);
        topic = parentView.findViewById(R.id.tv_topic);
        previousPage = parentView.findViewById(R.id.btn_previous_page);
        nextPage = parentView.findViewById(R.id.btn_next_page);
        itemsContainer = parentView.findViewById(R.id.ll_item_container);

        previousPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ActivityUtil finds no InvestigationRateActivity for the view, the click
                // does nothing.
                InvestigationRateActivity activity = ActivityUtil.getActivityOfType(v, InvestigationRateActivity.class);
                if (null != activity) {
                    activity.previousPage(Integer.valueOf(getTag()));
                }
            }
        });

        nextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last page is the one whose tag equals getTotalOptions() - 1. With
                // getTotalOptions() 5, tag "4" ends the flow, while tags "0" to "3" call nextPage
                // with their own index.
                InvestigationRateActivity activity = ActivityUtil.getActivityOfType(v, InvestigationRateActivity.class);
                if (null == activity) {
                    return;
                }
                // 加载下一页的时候判断是否到了最后一页
                if (Integer.valueOf(getTag()) == itemsListItemModel.getTotalOptions() - 1) {
                    // 判断是否为完成模式
                    if (isFinishMode) {
                        // On the last page, finish mode calls onViewComplete() instead of
                        // checkCompletionBeforeSubmit().
                        activity.onViewComplete();
                    } else {
                        activity.checkCompletionBeforeSubmit();
                    }
                } else {
                    activity.nextPage(Integer.valueOf(getTag()));
                }

            }
        });

        // Only the first page, tag "0", hides the previous button.
        if (Integer.valueOf(getTag()) == 0) {
            previousPage.setVisibility(View.GONE);
        } else {
            previousPage.setVisibility(View.VISIBLE);
        }

        // Uses the same last-page test as the click handler. On the last page the label reads 完毕
        // in finish mode and 提交 otherwise; every other page shows 下一项.
        if (Integer.valueOf(getTag()) == itemsListItemModel.getTotalOptions() - 1) {
            String string = "";
            if (isFinishMode) {
                string = "完毕";
            } else {
                string = "提交";
            }
            nextPage.setText(string);
        } else {
            nextPage.setText("下一项");
        }


        // Only a required value of 1 shows the marker; hasExamItem applies the same test.
        int required = itemsListItemModel.getRequired();
        tvRequired.setVisibility(required == 1 ? View.VISIBLE : View.GONE);

        // A null getNochoisenumPJ() becomes an empty string, so string concatenation does not put
        // the text "null" into the heading.
        String nochoisenumPJ = itemsListItemModel.getNochoisenumPJ();
        if (nochoisenumPJ == null) {
            nochoisenumPJ = "";
        }
        topic.setText(itemsListItemModel.getNo() + "、" + itemsListItemModel.getTopic() + nochoisenumPJ + "(多选题)");
        // Clearing the old rows and resetting selectNum makes a repeated initView start from
        // unselected rows instead of stacking a second set.
        itemsContainer.removeAllViews();
        selectNum = 0;
        itemsContainer.setPadding(0, UiUtil.dpToPx(5.0F), 0, UiUtil.dpToPx(5.0F));

        // Each row's tag is its option index as a string. The click handler matches rows by that
        // tag, and collectSelectOption places each answer at that position.
        for (int i = 0; i < itemsListItemModel.getOptions().size(); i++) {

            InvestigationTypeMultipleItemView investigationTypeMultipleItemView = InvestigationTypeMultipleItemView.inflate(itemsContainer);
            investigationTypeMultipleItemView.setText(itemsListItemModel.getOptions().get(i));
            investigationTypeMultipleItemView.setTag(String.valueOf(i));
            // setSelected drives View.isSelected(), which the click handler, collectSelectOption
            // and hasExamItem all read; setViewSelected is kept in step with it.
            investigationTypeMultipleItemView.setSelected(false);
            investigationTypeMultipleItemView.setViewSelected(false);

            // 完成模式下显示各选项的选择比例
            if (isFinishMode) {
                investigationTypeMultipleItemView.resetSelection();
                try {
                    // The percentage is the agree count times 100, divided by the total users in
                    // integer arithmetic, so it truncates: 3 of 8 users gives 300 / 8 = 37, shown
                    // as "37%". A non-numeric count, a missing entry or a zero total throws, the
                    // catch absorbs it, and the row is left without a percentage.
                    investigationTypeMultipleItemView.setPercent(Integer.valueOf(itemsListItemModel.getAgressUsers().get(i)) * 100 / itemsListItemModel.getTotalUsers() + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            investigationTypeMultipleItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFinishMode) { // 完成模式下不可进行点击
                        return;
                    }

                    // 在没有被选中，且选择的多选题的数量达到last值的时候进行提示
                    if (!investigationTypeMultipleItemView.isSelected()){
                        if (itemsListItemModel!=null) {
                            // The cap applies only when a row is being selected and only when
                            // getNochoisenum() is positive. With a cap of 2 and selectNum already
                            // 2, a third selection shows a toast and stops, while deselecting
                            // still works.
                            if (itemsListItemModel.getNochoisenum() > 0){
                                if (selectNum >= itemsListItemModel.getNochoisenum()) {
                                    ToastUtils.showShort("最多可以选择"+itemsListItemModel.getNochoisenum()+"个选项!");
                                    return;
                                }
                            }
                        }
                    }

                    // 切换与被点击项标签相同的子项的选中状态
                    for (int j = 0; j < itemsContainer.getChildCount(); j++) {
                        // Row tags are unique option indexes, so only the clicked row matches. Its
                        // current state, read from the captured row, decides whether selectNum
                        // goes up or down.
                        View childAt = itemsContainer.getChildAt(j);
                        if (childAt instanceof InvestigationTypeMultipleItemView) {
                            if (TextUtils.equals(childAt.getTag().toString(), v.getTag().toString())) {
                                if (!investigationTypeMultipleItemView.isSelected()) {
                                    ((InvestigationTypeMultipleItemView) childAt).setViewSelected(true);
                                    ((InvestigationTypeMultipleItemView) childAt).setSelected(true);
                                    selectNum = selectNum + 1;
                                } else {
                                    selectNum = selectNum - 1;
                                    ((InvestigationTypeMultipleItemView) childAt).setViewSelected(false);
                                    ((InvestigationTypeMultipleItemView) childAt).setSelected(false);
                                }
                            }
                        }
                    }
                }
            });

            // Rows are appended in index order, and collectSelectOption depends on that order.
            itemsContainer.addView(investigationTypeMultipleItemView);

        }

    }


    public void setDecisionsModel(InvestigationResultModel.ExamsListItemModel itemsListItemModel) {
        this.itemsListItemModel = itemsListItemModel;
    }

    public void setIsFinishMode(boolean isFinishMode) {
        this.isFinishMode = isFinishMode;
    }

    @Override
    public InvestigationResultUploadModel.ExamItemModel getExamItem() {

        // Builds the answer for submission. replyOptions holds one 0/1 flag per option from
        // collectSelectOption, while replyOptionsZW and options both carry the full option list.
        // Satisfaction is fixed at 0 and the reply text is empty.
        InvestigationResultUploadModel.ExamItemModel model = new InvestigationResultUploadModel.ExamItemModel();
        model.setNo(itemsListItemModel.getNo());
        model.setReplySatisfaction(0);
        model.setReplyOptions(collectSelectOption());
        model.setReplyOptionsZW(itemsListItemModel.getOptions());
        model.setTopic(itemsListItemModel.getTopic());
        model.setType(itemsListItemModel.getType());
        model.setOptions(itemsListItemModel.getOptions());
        model.setRequired(itemsListItemModel.getRequired());
        model.setReplyText("");
        return model;
    }

    private List<String> collectSelectOption() {
        // Inserts each flag at its row's tag index with List.add(index, element). This works
        // because the rows sit in index order, so each index equals the list's current size. With
        // three options and only the second one selected, the result is ["0", "1", "0"].
        List<String> list = new ArrayList<>();
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            View childAt = itemsContainer.getChildAt(i);
            if (childAt instanceof InvestigationTypeMultipleItemView) {
                // 按选项序号记录是否选中，1为选中，0为未选中
                list.add(Integer.valueOf(String.valueOf(childAt.getTag())), childAt.isSelected() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        return list;
    }

    @Override
    public boolean hasExamItem() {
        // 参数为1表示必填
        if (itemsListItemModel.getRequired() == 1) {
            // A required question counts as answered once any one row is selected. A question that
            // is not required returns true even when nothing is selected.
            boolean bool = false;
            for (int i = 0; i < itemsContainer.getChildCount(); i++) {
                View childAt = itemsContainer.getChildAt(i);
                if (childAt instanceof InvestigationTypeMultipleItemView) {
                    if (childAt.isSelected()) {
                        bool = true;
                        break;
                    }
                }
            }
            return bool;
        }
        return true;
    }
}

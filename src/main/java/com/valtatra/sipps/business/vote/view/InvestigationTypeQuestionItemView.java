/*
 * Question item that combines a free-text field with a set of toggleable option chips. setOptions
 * rebuilds the chips in a FlowLayout and tags each with its position, and each tap flips that
 * chip's selected flag, colour and background. A TextWatcher on the input keeps inputText current
 * and updates a remaining-characters hint. onFinishInflate must have run before setOptions, since
 * it binds the FlowLayout and container; callers read answers back through getInputText and
 * getReplyOptions.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.util2.CollectionUtil;
import app.util2.ImageDecoder;
import app.util2.UiUtil;

public class InvestigationTypeQuestionItemView extends LinearLayout {

    public TextView inputTipsView;
    public EditText inputEditText;
    public FlowLayout flowLayout;
    public ViewGroup flowContainer;


    /**
     * Last text seen by the watcher; it stays null until the user first edits the field, so
     * getInputText returns null for an untouched item.
     */
    public String inputText;

    public InvestigationTypeQuestionItemView(Context context) {
        super(context);
    }

    public InvestigationTypeQuestionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationTypeQuestionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static InvestigationTypeQuestionItemView inflate(ViewGroup parent) {
        InvestigationTypeQuestionItemView view = (InvestigationTypeQuestionItemView) ImageDecoder
                .inflate(parent, R.layout.layout_vote_investigation_type_question);
        return view;
    }

    public FlowLayout getFlowLayout() {
        return flowLayout;
    }

    /**
     * 获取填写的内容
     */
    public String getInputText() {
        return inputText;
    }

    /**
     * 获取已选项的排序列表，0未选中，1已选中，长度等于可选项个数
     */
    public List<String> getReplyOptions() {
        // Each chip's isSelected flag gives its answer, and its String tag gives its slot.
        // list.add(index, value) needs an index no larger than the current size, which holds
        // because setOptions adds chips tagged "0", "1", ... in child order. Example: options A,
        // B, C with only B tapped yield ["0", "1", "0"]. Children without a String tag are
        // skipped, and with no options the list is empty.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            View childView = flowLayout.getChildAt(i);
            if (childView.getTag() instanceof String) {
                String index = (String) childView.getTag();
                list.add(Integer.valueOf(index), childView.isSelected() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        return list;
    }

    public void setOptions(List<String> optionList) {
        // Clearing first makes a repeated call replace the chips instead of appending to them.
        flowLayout.removeAllViews();
        // When CollectionUtil.isEmpty reports no options, the container is hidden and no chips
        // remain, so getReplyOptions then returns an empty list.
        if (CollectionUtil.isEmpty(optionList)) {
            flowContainer.setVisibility(View.GONE);
            return;
        }
        flowContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < optionList.size(); i++) {
            String option = optionList.get(i);
            InvestigationFlowItemView flowItem = InvestigationFlowItemView.inflate(flowLayout);
            flowItem.setText(option);
            flowItem.setTextColor(Color.parseColor("#248fed"));
            flowItem.setSelected(false);
            // getReplyOptions uses this position tag to place the chip's answer.
            flowItem.setTag(String.valueOf(i));
            // Every chip starts unselected, with a blue outline and blue text.
            flowItem.setBackground(createOptionBackground(false));
            flowItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles on the view's own selected flag: a selected chip goes back to blue
                    // outline and blue text, and an unselected one gets a solid blue fill and
                    // white text.
                    if (v.isSelected()) {
                        flowItem.setTextColor(Color.parseColor("#248fed"));
                        flowItem.setBackground(createOptionBackground(false));
                        flowItem.setSelected(false);
                    } else {
                        flowItem.setTextColor(Color.parseColor("#ffffff"));
                        flowItem.setBackground(createOptionBackground(true));
                        flowItem.setSelected(true);
                    }
                }
            });
            flowLayout.addView(flowItem);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        inputTipsView = (TextView) findViewById(R.id.tv_input_tips);
        inputEditText = (EditText) findViewById(R.id.et_input);
        flowContainer = (ViewGroup) findViewById(R.id.ll_flow_container);
        flowLayout = (FlowLayout) findViewById(R.id.fl_flow);

        // Only afterTextChanged does any work; the other two callbacks are empty.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputText = s.toString();
                // Shows the characters left out of 200, e.g. 15 typed characters show 185/200字;
                // length() counts UTF-16 chars.
                inputTipsView.setText(200 - inputText.length() + "/200字");
            }
        });
    }

    /**
     * Selected gives a solid #248fed fill; unselected gives only a 1 dp #248fed stroke with no
     * fill. Both have 4 dp corners, and each call builds a new drawable, so chips never share one.
     */
    private GradientDrawable createOptionBackground(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(UiUtil.dpToPx(4.0F));
        if (selected) {
            drawable.setColor(Color.parseColor("#248fed"));
        } else {
            drawable.setStroke(UiUtil.dpToPx(1.0F), Color.parseColor("#248fed"));
        }
        return drawable;
    }
}

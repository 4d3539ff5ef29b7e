/*
 * Shows vote options as checkable rows and keeps the user's picks in a map from row position to
 * the option at that position. Tapping a row adds or removes its position within the limits set by
 * maxSelect and selectMode, then refreshes the affected rows so convert redraws the check box and
 * border from the map. selectPositions preselects rows from code, and getSelectedItems hands
 * callers the same live map.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.MtplOwnerVoteOptionList;

import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ToastUtils;

public class DescionVoteAdapter extends BaseQuickAdapter<MtplOwnerVoteOptionList, BaseViewHolder> {

    /**
     * Works together with maxSelect to decide single-choice behaviour; only the value 1 is tested,
     * in isSingleChoice.
     */
    public int selectMode = 1;
    /**
     * Upper bound on how many rows can be selected at once; the default sets no practical limit.
     */
    public int maxSelect = Integer.MAX_VALUE;

    public DescionVoteAdapter(int layoutResId, @Nullable List<MtplOwnerVoteOptionList> data) {
        super(layoutResId, data);
    }

    @SuppressLint("UseSparseArrays")
    public final HashMap<Integer, Object> selectedItems = new HashMap<>();

    public int getSelectMode() {
        return selectMode;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Returns to single choice: one pick is allowed, and tapping the picked row again does not
     * unselect it.
     */
    public void resetSelection() {
        setMaxSelect(1);
        setSelectMode(1);
    }

    public OnSelectChangeListener listener;

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public boolean isSelected(int position) {
        if (selectedItems == null) {
            return false;
        }
        return selectedItems.get(position) != null;
    }

    public HashMap<Integer, Object> getSelectedItems() {
        return selectedItems;
    }

    /**
     * True only when both values are 1. With maxSelect 1 and selectMode 2, one pick is still the
     * limit, but tapping that pick again clears it.
     */
    public boolean isSingleChoice() {
        return maxSelect == 1 && selectMode == 1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final MtplOwnerVoteOptionList item) {
        helper.setText(R.id.tv_content, item.getOptionName());
        final RelativeLayout rl_parent = helper.getView(R.id.rl_parent);
        CheckBox cx_select = helper.getView(R.id.cx_select);
        // The check state and the border both follow the map, so a recycled row always shows the
        // state of the position it now holds.
        cx_select.setChecked(selectedItems.containsKey(helper.getPosition()));
        if (selectedItems.containsKey(helper.getPosition())) {
            rl_parent.setBackgroundResource(R.drawable.wuye_blue_shape);
        } else {
            rl_parent.setBackgroundResource(R.drawable.wuye_shape);
        }
        helper.addOnClickListener(R.id.iv_more);
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row that is already picked clears it only in multi-choice; in single
                // choice it stays picked.
                if (getSelectedItems().containsKey(helper.getPosition())) {
                    //如果是允许选择多个，则取消选择
                    if (!isSingleChoice()) {
                        getSelectedItems().remove(helper.getPosition());
                        notifyItemChanged(helper.getPosition());
                    }
                } else {
                    //如果只能选择一个，那么不论是否能选择多个，都先清空之前选中项
                    if (maxSelect == 1) {
                        // With a limit of one, a new tap replaces the old pick: the map is emptied
                        // and every row redrawn before the new position is added below.
                        getSelectedItems().clear();
                        notifyDataSetChanged();
                    }
                    // Example with maxSelect 3: holding 2 picks, a tap adds a third; holding 3,
                    // the next tap only shows the limit message.
                    if (getSelectedItems().size() < maxSelect) {
                        getSelectedItems().put(helper.getPosition(), getItem(helper.getPosition()));
                        notifyItemChanged(helper.getPosition());
                    } else {
                        ToastUtils.showShort(String.format("最多只能选择 %d 项", maxSelect));
                    }
                }
            }
        });

    }

    /**
     * Adds the given positions without checking maxSelect, then redraws every row.
     */
    public void selectPositions(int... positions) {
        for (int position : positions) {
            selectedItems.put(position, getItem(position));
        }
        notifyDataSetChanged();
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(int position, boolean isSelected);

    }
}

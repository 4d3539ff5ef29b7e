/*
 * Shows vote options for ranking, each row with the option name, its getOldSortFrac value and a
 * sort-number badge. Taps on the choose area and on the more icon go to the adapter's child-click
 * listener, so the caller's registered listener handles them.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.MtplOwnerVoteOptionList;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DescionSortAdapter extends BaseQuickAdapter<MtplOwnerVoteOptionList, BaseViewHolder> {

    public DescionSortAdapter(int layoutResId, @Nullable List<MtplOwnerVoteOptionList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final MtplOwnerVoteOptionList item) {
        TextView iv_sore = helper.getView(R.id.iv_sore);
        // Both views report through BaseQuickAdapter's child-click callback, together with this
        // row's position.
        helper.addOnClickListener(R.id.rl_sort_choose)
                .addOnClickListener(R.id.iv_more);
        // Appending "" turns each value into text, so a null value is shown as "null".
        helper.setText(R.id.tv_content, item.getOptionName() + "")
                .setText(R.id.tv_sort_num, item.getOldSortFrac() + "");
        // A sort number of "0" clears the badge text. getOldSortFracNo must not be null
        // here, or equals throws.
        if (!item.getOldSortFracNo().equals("0")) {
            iv_sore.setText(item.getOldSortFracNo() + "");
        } else {
            iv_sore.setText("");
        }
    }
}

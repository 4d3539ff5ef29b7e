/*
 * Lists individual votes with time, voter and the vote opinion as text, turning the opinion codes
 * "0" to "3" into fixed labels.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.VoteResultListData;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoteOpinAdapter extends BaseQuickAdapter<VoteResultListData, BaseViewHolder> {

    public String filterText = "";
    public boolean filterEnabled = false;
    public int filterCount = 0;

    public VoteOpinAdapter(int layoutResId, @Nullable List<VoteResultListData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final VoteResultListData item) {
        helper.setText(R.id.opin_item_time, item.getVoteDateTime())
                .setText(R.id.opin_item_person, item.getVotePerson());
        // Codes are matched with "code".equals, so a null opinion matches nothing; any code
        // outside "0" to "3" sets no text, and the view keeps its previous label.
        TextView opin_item = helper.getView(R.id.opin_item);
        //0：同意；1:不同意；2：弃权 3未表决
        if ("0".equals(item.getVoteOpin())) {
            opin_item.setText("同意");
        } else if ("1".equals(item.getVoteOpin())) {
            opin_item.setText("不同意");
        } else if ("2".equals(item.getVoteOpin())) {
            opin_item.setText("弃权");
        } else if ("3".equals(item.getVoteOpin())) {
            opin_item.setText("未表决");
        }
    }
}

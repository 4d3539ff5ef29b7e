/*
 * Renders ranked election candidates with name, position, vote share, area share, rank number and
 * photo. The candidate's ShowOwnerNewBS flag decides which pair of share fields is shown. The row
 * colour is chosen either by people type or by rank against highlightThreshold; the caller sets
 * both before the list is drawn. Rank numbers come from the row position, so row order is the
 * ranking shown.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageLoader;

import app.network.config.FileServer;

public class ElectionResultAdapter extends BaseQuickAdapter<ElectionGoHandleModel.CandiDataBean, BaseViewHolder> {
    public ElectionResultAdapter(int layoutResId, @Nullable List<ElectionGoHandleModel.CandiDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the photo path of the most recently bound candidate; convert overwrites it for every
     * row.
     */
    public String currentHeadPath = "";

    @Override
    public void convert(@NonNull BaseViewHolder helper, final ElectionGoHandleModel.CandiDataBean item) {
        ImageView election_result_head = helper.getView(R.id.election_result_head);
        LinearLayout election_result_parent = helper.getView(R.id.election_result_parent);
        TextView election_result_num = helper.getView(R.id.election_result_num);
        //显示业主新表态
        if ("1".equals(item.getShowOwnerNewBS())) {
            // With the flag "1", the Part figures are shown; any other value falls through to the
            // general proportions below.
            String areaProportion = item.getAgreeAreaProportionPart() + "";
            // A candidate with some votes but an area share of zero or less shows "<0.01%" for
            // area rather than 0. For example, votes 3.5 and area 0.0 give "3.5%" and "<0.01%".
            if (item.getPartInAgree().doubleValue() > 0.0D && item.getAgreeAreaProportionPart().doubleValue() <= 0.0D) {
                areaProportion = "<0.01";
            }
            helper.setText(R.id.election_result_name, item.getCandidateName())
                    .setText(R.id.election_result_votes, item.getPartInAgree() + "%")
                    .setText(R.id.election_result_area, areaProportion + "%")
                    .setText(R.id.election_result_position, item.getPosition());
        } else {

            String areaProportion = item.getAgreeAreaProportion() + "";
            if (item.getAgreeProportion().doubleValue() > 0.0D && item.getAgreeAreaProportion().doubleValue() <= 0.0D) {
                areaProportion = "<0.01";
            }

            helper.setText(R.id.election_result_name, item.getCandidateName())
                    .setText(R.id.election_result_votes, item.getAgreeProportion() + "%")
                    .setText(R.id.election_result_area, areaProportion + "%")
                    .setText(R.id.election_result_position, item.getPosition());
        }
        // Rank is 1-based, so the first row shows 1.
        election_result_num.setText((helper.getAdapterPosition() + 1) + "");
        //按人员类型设置背景色
        if (colorByPeopleType) {
            // Only types "0", "1" and "2" set a colour; any other type leaves the background as it
            // was.
            if ("0".equals(item.getPeopleType())) {
                //设置白色
                election_result_parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if ("1".equals(item.getPeopleType())) {
                //设置浅绿色
                election_result_parent.setBackgroundColor(Color.parseColor("#D5F4D6"));
            } else if ("2".equals(item.getPeopleType())) {
                //设置浅黄色
                election_result_parent.setBackgroundColor(Color.parseColor("#FFE9C3"));
            }
        } else {
            //排在阈值之前的项高亮
            if (getData().size() >= highlightThreshold) {
                // Rows ranked within the threshold are highlighted. With threshold 3 and 5 rows,
                // positions 0 to 2 are light blue and 3 and 4 are white; with only 2 rows every
                // row is light blue. At the default of 0, all rows are white.
                if (helper.getPosition() >= highlightThreshold) {
                    //设置白色
                    election_result_parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    //设置浅蓝色
                    election_result_parent.setBackgroundColor(Color.parseColor("#bcf7f9"));
                }
            } else {
                //设置浅蓝色
                election_result_parent.setBackgroundColor(Color.parseColor("#bcf7f9"));
            }
        }
        // A null or empty path loads nothing, so the photo view keeps what it showed; a path with
        // "http" is used directly, and others get the attachment server prefix.
        currentHeadPath = item.getHeadPath();
        if (currentHeadPath != null && !"".equals(currentHeadPath)) {
            //加载头像
            if (currentHeadPath.contains("http")) {
                ImageLoader.loadImage(mContext, currentHeadPath, election_result_head, R.mipmap.person_head_img_holder);
            } else {
                ImageLoader.loadImage(mContext, FileServer.ATTACHMENT.getUrl() + currentHeadPath, election_result_head, R.mipmap.person_head_img_holder);
            }
        }
        View line_view = helper.getView(R.id.election_related_line);
        //最后一条隐藏分割线
        if (helper.getPosition() == getData().size() - 1) {
            line_view.setVisibility(View.GONE);
        } else {
            line_view.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Number of top rows to highlight when rows are not coloured by people type.
     */
    public int highlightThreshold = 0;

    public void setHighlightThreshold(int threshold) {
        this.highlightThreshold = threshold;
    }

    /**
     * When true, people type decides the row colour and highlightThreshold is ignored.
     */
    public boolean colorByPeopleType = false;

    public void setColorByPeopleType(boolean isVoteMeeting) {
        this.colorByPeopleType = isVoteMeeting;
    }
}

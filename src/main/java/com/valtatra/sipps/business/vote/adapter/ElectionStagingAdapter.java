/*
 * Shows election candidates with name, position text, photo and a marker icon. The photo is
 * registered for the adapter's child-click callback so the screen can react when it is tapped.
 * Photo paths are used directly when they contain "http" and otherwise get the attachment server
 * URL as a prefix.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageLoader;

import app.network.config.FileServer;

public class ElectionStagingAdapter extends BaseQuickAdapter<ElectionGoHandleModel.CandiDataBean, BaseViewHolder> {
    public ElectionStagingAdapter(int layoutResId, @Nullable List<ElectionGoHandleModel.CandiDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Overwritten on every bind with the current candidate's path, so afterwards it holds the last
     * one bound.
     */
    public String currentHeadPath = "";

    @Override
    public void convert(@NonNull BaseViewHolder helper, final ElectionGoHandleModel.CandiDataBean item) {
        ImageView election_head = helper.getView(R.id.election_head);
        ImageView dangyuan_icon = helper.getView(R.id.dangyuan_icon);
        helper.setText(R.id.election_name, item.getCandidateName())
                .setText(R.id.tv_description, item.getPosition());
        // Taps on the photo reach the listener set through BaseQuickAdapter's child-click
        // callback, not a handler in this class.
        helper.addOnClickListener(R.id.election_head);
        currentHeadPath = item.getHeadPath();
        // No photo is requested for a null or empty path.
        if (currentHeadPath != null && !"".equals(currentHeadPath)) {
            //加载头像
            if (currentHeadPath.contains("http")) {
                ImageLoader.loadImage(mContext, currentHeadPath, election_head, R.mipmap.person_head_img_holder);
            } else {
                ImageLoader.loadImage(mContext, FileServer.ATTACHMENT.getUrl() + currentHeadPath, election_head, R.mipmap.person_head_img_holder);
            }

        }

        // Only the status "01" shows the icon; null or any other status hides it, which also
        // clears it on recycled rows.
        if (item.getPoliticalStatus() != null && "01".equals(item.getPoliticalStatus())) {//党员标识
            //设置党员图标
            dangyuan_icon.setVisibility(View.VISIBLE);
        } else {
            dangyuan_icon.setVisibility(View.GONE);
        }
    }
}

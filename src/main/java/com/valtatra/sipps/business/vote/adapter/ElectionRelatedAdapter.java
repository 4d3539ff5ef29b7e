/*
 * Lists the files related to an election, each with a name, an image or PDF icon and a separator,
 * and can collapse the list to its first two rows. The expanded flag is read in convert;
 * setExpanded changes it and redraws all rows, so hidden rows appear or vanish together.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.FileListBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageLoader;

import app.network.config.FileServer;

public class ElectionRelatedAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {

    /**
     * While false, rows at position 2 and beyond are hidden.
     */
    public boolean expanded = false;

    public ElectionRelatedAdapter(int layoutResId, @Nullable List<FileListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final FileListBean item) {
        // The same params object is edited further down, so the size chosen there is what this row
        // uses on its next layout pass.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.election_related_text, item.getFileName());
        String img = "";
        // Same path rule as the other file adapters: use it whole if it contains "http", otherwise
        // prefix the attachment server URL.
        if (item.getFilePath().contains("http")) {
            img = item.getFilePath();
        } else {
            img = FileServer.ATTACHMENT.getUrl() + item.getFilePath();
        }
        ImageView imageView = helper.getView(R.id.election_related_icon);
        View line_view = helper.getView(R.id.election_related_line);
        if (item.getFileType().contains("pdf")) {
            ImageLoader.load(mContext, null, imageView, 0);
            imageView.setBackgroundResource(R.mipmap.pdf_defualt_icon);
        } else {
            imageView.setBackgroundResource(0);
            ImageLoader.load(mContext, img, imageView, R.mipmap.xgcl_img_place_holder);
        }
        //最后一条隐藏分割线
        if (helper.getPosition() == getData().size() - 1) {
            line_view.setVisibility(View.GONE);
        } else {
            line_view.setVisibility(View.VISIBLE);
        }
        // Collapsed rows are shrunk to 0 by 0 as well as set to GONE, so they take no room; with 5
        // files and expanded false, only positions 0 and 1 show.
        if (!expanded && helper.getPosition() > 1) {
            helper.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        } else {
            // Size and visibility are restored explicitly because a holder hidden for position 4
            // may be reused for position 0.
            helper.itemView.setVisibility(View.VISIBLE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Every row from position 2 on may change, so the whole list is redrawn.
     */
    public void setExpanded(boolean isExpanded) {
        expanded = isExpanded;
        notifyDataSetChanged();
    }


}

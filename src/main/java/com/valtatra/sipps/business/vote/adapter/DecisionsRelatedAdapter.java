/*
 * Binds each attachment record to a list row that shows its date and either a preview image or a
 * PDF icon. The stored path is first turned into a loadable URL, then the file type decides
 * between loading that URL and showing the fixed PDF icon as the view's background.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.FileListBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageLoader;

import app.network.config.FileServer;

public class DecisionsRelatedAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {
    public DecisionsRelatedAdapter(int layoutResId, @Nullable List<FileListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final FileListBean item) {
        helper.setText(R.id.time_text, item.getFileDate());
        // A path that already contains "http" is used as is; any other path is joined to the
        // attachment server base, so "docs/a.jpg" becomes FileServer.ATTACHMENT.getUrl() +
        // "docs/a.jpg".
        String img = "";
        if (item.getFilePath().contains("http")) {
            img = item.getFilePath();
        } else {
            img = FileServer.ATTACHMENT.getUrl() + item.getFilePath();
        }
        ImageView imageView = helper.getView(R.id.img);
        // Any file type containing "pdf" gets no image URL and shows the PDF icon as its
        // background instead.
        if (item.getFileType().contains("pdf")) {
            ImageLoader.load(mContext, null, imageView, 0);
            imageView.setBackgroundResource(R.mipmap.pdf_defualt_icon);
        } else {
            // Rows are recycled, so the background is cleared here; otherwise a PDF icon set for
            // an earlier item would stay behind this item's picture.
            imageView.setBackgroundResource(0);
            ImageLoader.load(mContext, img, imageView, R.mipmap.xgcl_img_place_holder);
        }


    }
}

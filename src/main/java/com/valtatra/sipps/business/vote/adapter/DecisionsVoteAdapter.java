/*
 * Binds each sorted file record to a row that shows either a preview image or a PDF icon. The
 * stored path is turned into a loadable URL, and the file type then decides between loading that
 * URL and showing the PDF icon as the background.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.FileSortListBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageLoader;

import app.network.config.FileServer;

public class DecisionsVoteAdapter extends BaseQuickAdapter<FileSortListBean, BaseViewHolder> {
    public DecisionsVoteAdapter(int layoutResId, @Nullable List<FileSortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final FileSortListBean item) {
        // Paths containing "http" are taken whole; others are prefixed with the attachment server
        // base, e.g. "f/1.png" becomes FileServer.ATTACHMENT.getUrl() + "f/1.png".
        String img = "";
        if (item.getFilePath().contains("http")) {
            img = item.getFilePath();
        } else {
            img = FileServer.ATTACHMENT.getUrl() + item.getFilePath();
        }
        ImageView imageView = helper.getView(R.id.img);
        // PDF files load no URL and rely on the icon set as the background.
        if (item.getFileType().contains("pdf")) {
            ImageLoader.load(mContext, null, imageView, 0);
            imageView.setBackgroundResource(R.mipmap.pdf_defualt_icon);
        } else {
            // Clearing the background keeps a PDF icon from an earlier, recycled row out of this
            // image row.
            imageView.setBackgroundResource(0);
            ImageLoader.load(mContext, img, imageView, R.mipmap.xgcl_img_place_holder);
        }
    }
}

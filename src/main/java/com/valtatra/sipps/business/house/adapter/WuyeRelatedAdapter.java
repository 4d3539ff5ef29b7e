/*
 * Binds each FileListBean to the img view of a row. PDF entries show a fixed PDF icon, and any
 * other entry is loaded as an image from a full URL built from its file path.
 */
package com.valtatra.sipps.business.house.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.FileListBean;

import image.ImageLoader;

import app.network.config.FileServer;

import java.util.List;

/**
 * Binds FileListBean items to a layout that must contain an ImageView with id img.
 */
public class WuyeRelatedAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {


    public WuyeRelatedAdapter(int layoutResId, @Nullable List<FileListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Expects a non-null file path and file type. A path containing "http" is used as-is; any
     * other path gets the attachment server URL prefixed, so "a/b.jpg" becomes
     * FileServer.ATTACHMENT.getUrl() + "a/b.jpg".
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, FileListBean item) {
        String path;
        if (item.getFilePath().contains("http")) {
            path = item.getFilePath();
        } else {
            path = FileServer.ATTACHMENT.getUrl() + item.getFilePath();
        }
        ImageView imageView = helper.getView(R.id.img);
        // Rows are reused, so each branch clears what the other sets: a PDF row loads null to drop
        // an earlier image, and a non-PDF row resets the background to 0 to drop the PDF icon.
        if (item.getFileType().contains("pdf")) {
            ImageLoader.load(mContext, null, imageView, 0);
            imageView.setBackgroundResource(R.mipmap.pdf_defualt_icon);
        } else {
            imageView.setBackgroundResource(0);
            ImageLoader.load(mContext, path, imageView, R.mipmap.img_place_holder);
        }

    }
}

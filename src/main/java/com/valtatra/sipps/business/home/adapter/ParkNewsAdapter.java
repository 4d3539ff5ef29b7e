/*
 * Binds each park news item to a row: BaseQuickAdapter inflates the given layout and calls
 * convert, which sets the title, author and publish date text and loads the article image through
 * ImageLoader.loadRoundedImage.
 */
package com.valtatra.sipps.business.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.ParkNewsDataModel;

import app.util2.UiUtil;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageLoader;

/**
 * 园区新闻Adapter
 */
public class ParkNewsAdapter extends BaseQuickAdapter<ParkNewsDataModel.MediaConvergencesBean, BaseViewHolder> {

    public ParkNewsAdapter(int layoutResId, @Nullable List<ParkNewsDataModel.MediaConvergencesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ParkNewsDataModel.MediaConvergencesBean item) {
        // Appending "" turns a null field into the text null rather than an empty view.
        helper
                .setText(R.id.park_news_list_content, item.getArticleTitle() + "")
                .setText(R.id.park_news_list_source, item.getArticleAuthor() + "")
                .setText(R.id.park_news_list_time, item.getPubDate() + "");
        ImageView imageView = helper.getView(R.id.park_news_list_img);
        // The 6 dp value is converted to pixels for the current screen before it is passed on,
        // together with a mipmap image resource.
        ImageLoader.loadRoundedImage(mContext, item.getArticleImgUrl(), imageView, UiUtil.dpToPx(6), R.mipmap.translate_error_default_img);
    }
}

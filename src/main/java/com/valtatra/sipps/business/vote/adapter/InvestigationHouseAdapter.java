/*
 * Lists the houses in an investigation with project name, address, picture and a red count badge.
 * Each bind builds a new rounded red background for the badge through createRoundBackground and
 * hides the badge when the count is zero.
 */
package com.valtatra.sipps.business.vote.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.IncestigationRateHouseModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageLoader;

import app.util2.UiUtil;

/*调查取证 房屋适配器*/
public class InvestigationHouseAdapter extends BaseQuickAdapter<IncestigationRateHouseModel.QuestionHouseList, BaseViewHolder> {

    public InvestigationHouseAdapter(int layoutResId, @Nullable List<IncestigationRateHouseModel.QuestionHouseList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IncestigationRateHouseModel.QuestionHouseList item) {
        helper.setText(R.id.inves_house_name, item.getProjectName())
                .setText(R.id.inves_house_address, item.getAddress());
        ImageView ivHouse = helper.getView(R.id.inves_house_item_img);
        TextView tvCount = helper.getView(R.id.inves_mes_count);
        // The radius of 20 is in dp and is converted to pixels inside createRoundBackground.
        GradientDrawable drawable = createRoundBackground(Color.RED, 20);
        tvCount.setBackground(drawable);
        // A count of 0 hides the badge; any other value is shown as text, so 7 shows "7".
        if ( item.getExamineNum() == 0) {
            tvCount.setVisibility(View.GONE);  // 数量为0时隐藏
        } else {
            tvCount.setText(item.getExamineNum() + "");
            tvCount.setVisibility(View.VISIBLE);
        }
        // The picture URL is used exactly as given, with no attachment server prefix, unlike the
        // other adapters.
        ImageLoader.loadImage(mContext,item.getPictureUrl(),ivHouse,R.mipmap.ic_house_img_item);
    }
    //圆角背景
    private GradientDrawable createRoundBackground(int color, int radius) {
        // A new drawable is made on every call, so no two rows share one background object.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(UiUtil.dpToPx((float) radius)); // 转换dp为像素
        return drawable;
    }

}

/*
 * Binds each register-house record to one list row. The project name, the address and a one-based
 * row number are set as text. A fixed background image and the record's own picture are then
 * loaded into the row's two image views.
 */
package com.valtatra.sipps.business.personal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.result.PersonZkHouseData;

import java.util.List;

import image.ImageLoader;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class PersonZkHouseAdapter extends BaseQuickAdapter<PersonZkHouseData.SmPersonRegisterHouse, BaseViewHolder> {

    public PersonZkHouseAdapter(int layoutResId, @Nullable List<PersonZkHouseData.SmPersonRegisterHouse> data) {
        super(layoutResId, data);
    }

    @Override public void convert(@NonNull BaseViewHolder helper, PersonZkHouseData.SmPersonRegisterHouse item) {
        // The holder position counts from zero, so the row at position 4 shows "5". The int
        // addition runs before the string concatenation.
        int position = helper.getPosition();
        helper.setText(R.id.person_house_username, item.getProjectName())
            .setText(R.id.person_house_address, item.getAddress())
            .setText(R.id.person_house_index, position + 1 + "");
        ImageView imageIcon = helper.getView(R.id.person_house_item_img);
        ImageView image = helper.getView(R.id.person_house_item_bg);
        // The background is the same bundled drawable for every row, passed as both the source and
        // the last argument. The 30 and false arguments go to ImageLoader.load as they stand.
        ImageLoader.load(mContext, R.mipmap.ic_fwtjbj_new, image, 30, false, R.mipmap.ic_fwtjbj_new);
        // The picture comes from the item's URL, with a bundled house image as the fallback
        // argument.
        ImageLoader.loadImage(mContext, item.getPictureUrl(), imageIcon, R.mipmap.ic_house_img_item);

    }

}

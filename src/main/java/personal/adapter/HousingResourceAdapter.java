/*
 * Shows housing resource rows: each row gets the obligee name, the house address, a 1-based index,
 * and a picture loaded from the item's URL through the holder's loadImage.
 */
package personal.adapter;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.EmpjHousingResourcesApp;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HousingResourceAdapter extends BaseRecyclerAdapter<EmpjHousingResourcesApp> {

    public HousingResourceAdapter(Context context, List<EmpjHousingResourcesApp> list) {
        super(context, list, R.layout.item_person_house_new);
    }

    @Override
    public void bindViewHolder(
            RecyclerViewHolder holder,
            EmpjHousingResourcesApp item,
            int position
    ) {
        // The index is position + 1, so the first row shows "1". The picture URL goes to loadImage
        // together with 0, true and the house mipmap resource.
        holder.setText(R.id.person_house_username, item.getObligeeName())
                .setText(R.id.person_house_address, item.getHouseAddress())
                .setText(R.id.person_house_index, (position + 1) + "")
                .loadImage(R.id.person_house_item_img, item.getPictureUrl(), 0, true, R.mipmap.ic_house_img_item);
    }
}

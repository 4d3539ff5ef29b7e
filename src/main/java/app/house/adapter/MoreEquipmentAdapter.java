/*
 * Lists facility categories in the item_shebei_gengduo layout, each showing its sortName. Tapping
 * a row opens HouseSheBeiActivity with the project code, sort code and the adapter-wide code, as
 * the common-facility list does.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.activity.HouseSheBeiActivity;
import com.valtatra.sipps.business.house.model.SheBeiSheShi;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

public class MoreEquipmentAdapter extends BaseRecyclerAdapter<SheBeiSheShi>{

    public String code;

    public MoreEquipmentAdapter(Context context, List<SheBeiSheShi> datas,String code) {
        super(context, datas, R.layout.item_shebei_gengduo);
        this.code = code;
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final SheBeiSheShi item, int position) {
        holder.setText(R.id.item_gengduo_name, item.getSortName());
        // The listener sits on the item_gengduo_linear container rather than on the name text view
        // itself.
        holder.getView(R.id.item_gengduo_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseSheBeiActivity.start(context,item.getProjectECode(),item.getSorteCode(),code);
            }
        });
    }
}

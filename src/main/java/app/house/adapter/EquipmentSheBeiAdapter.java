/*
 * Shows each facility category by its sortName in item_shebei_changyong. Tapping the name opens
 * HouseSheBeiActivity with the category's project code and sort code plus the adapter-wide code
 * given at construction.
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

public class EquipmentSheBeiAdapter extends BaseRecyclerAdapter<SheBeiSheShi> {

    /**
     * A single code shared by all rows, read when a name is tapped rather than when the row is
     * bound.
     */
    public String code;

    public EquipmentSheBeiAdapter(Context context, List<SheBeiSheShi> datas,String code) {
        super(context, datas, R.layout.item_shebei_changyong);
        this.code = code;
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final SheBeiSheShi item, int position) {
        holder.setText(R.id.shebei_name, item.getSortName());
        holder.getView(R.id.shebei_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseSheBeiActivity.start(context,item.getProjectECode(),item.getSorteCode(),code);
            }
        });
    }
}

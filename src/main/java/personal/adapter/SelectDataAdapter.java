/*
 * Shows one level of a project, building, unit and room picker. The level given at construction
 * decides which map key supplies each row's name.
 */
package personal.adapter;

import android.content.Context;

import com.valtatra.sipps.R;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Map;

public class SelectDataAdapter extends BaseRecyclerAdapter<Map<String, Object>> {

    public int level;

    public SelectDataAdapter(Context context, List<Map<String, Object>> list, int level) {
        super(context, list, R.layout.item_person_select_data);
        this.level = level;
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, Map<String, Object> item, int position) {
        // Levels 0 to 3 read projectName, buildingName, unitName and roomName; any other level
        // shows an empty string. The chosen key must be present, because toString is called on its
        // value.
        holder.setText(R.id.person_select_data_name,//设置名字
                level == 0 ? item.get("projectName").toString() : level == 1 ? item.get("buildingName").toString() : level == 2 ? item.get("unitName").toString() : level == 3 ? item.get("roomName").toString() : "");
    }
}

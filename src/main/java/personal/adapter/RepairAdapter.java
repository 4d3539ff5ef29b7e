/*
 * Lists repair reports: each row shows the code, the description, the report date and a 1-based
 * index, plus a background image chosen by business state. Tapping the detail view opens
 * PersonMyRepairDetailActivity with the report's table id, using the context held by the base
 * adapter.
 */
package personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.activity.PersonMyRepairDetailActivity;
import com.valtatra.sipps.business.personal.model.Repair;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class RepairAdapter extends BaseRecyclerAdapter<Repair> {

    public RepairAdapter(Context context, List<Repair> list) {
        super(context, list, R.layout.item_person_my_repair);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final Repair item, int position) {

        holder.setText(R.id.person_repair_name, item.geteCode())
                .setText(R.id.person_repair_bxnr,item.getReportRepairIllustrate())
                .setText(R.id.person_repair_rzsj,"报修日期："+item.getReportRepairTime())
                .setText(R.id.person_repair_index, (position + 1) + "");
        View repairView = holder.getView(R.id.person_repair_ywxq);
        TextView stateTv = (TextView) holder.getView(R.id.person_repair_state);

        // Only states "1", "2" and "3" set a background. Any other value, null included, leaves
        // the view's current background, which may come from an earlier bind of the same holder.
        String state = item.getBusiState();
        if("1".equals(state))
        {
            stateTv.setBackgroundResource(R.mipmap.declare_state);

        }
        else if("2".equals(state)){
            stateTv.setBackgroundResource(R.mipmap.maintenance_state);
        }else if("3".equals(state)){
            stateTv.setBackgroundResource(R.mipmap.maintenance_complete_state);
        }

        // The listener captures this item, so each bind points the tap at the report now shown in
        // the row.
        repairView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonMyRepairDetailActivity.start(context, item.getTableId());
            }
        });
    }
}

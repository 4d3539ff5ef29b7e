/*
 * Shows repair records in item_house_repair_note: the repair date split into month-day and year,
 * and the repair content as the row's main text.
 */
package app.house.adapter;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.RepairModel;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import app.util2.DateUtils;
import ui.adapter.BaseRecyclerAdapter;

public class RepairNoteAdapter extends BaseRecyclerAdapter<RepairModel> {

    public RepairNoteAdapter(Context context, List<RepairModel> datas) {
        super(context, datas, R.layout.item_house_repair_note);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, RepairModel item, int position) {
        // The view ids reuse the szmx_ names; here szmx_money holds the repair content text, not
        // an amount.
        holder.setText(R.id.szmx_riqi, DateUtils.format(item.getRepairDate(), "yyyy/MM/dd HH:mm:ss", "MM-dd"))
                .setText(R.id.szmx_year,DateUtils.format(item.getRepairDate(), "yyyy/MM/dd HH:mm:ss", "yyyy"))
                .setText(R.id.szmx_money,item.getRepairContent());
    }
}

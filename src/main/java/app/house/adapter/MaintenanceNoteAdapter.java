/*
 * Renders maintenance note rows from transaction records in item_baoyang_note, showing the
 * transaction date as separate month-day and year fields and the business type as the note text.
 */
package app.house.adapter;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.wxzj.model.TransactionDetail;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;
import app.util2.DateUtils;

public class MaintenanceNoteAdapter extends BaseRecyclerAdapter<TransactionDetail> {


    public MaintenanceNoteAdapter(Context context, List<TransactionDetail> datas) {
        super(context, datas, R.layout.item_baoyang_note);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, TransactionDetail item, int position) {
        // Both date fields derive from one transaction date, reformatted from the "yyyy/MM/dd
        // HH:mm:ss" pattern into "MM-dd" and "yyyy".
        holder.setText(R.id.item_baoyang_note_riqi, DateUtils.format(item.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "MM-dd"))
                .setText(R.id.item_baoyang_note_year, DateUtils.format(item.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "yyyy"))
                .setText(R.id.item_baoyang_note_content, item.getBusinessType());    // 业务类型
    }

}

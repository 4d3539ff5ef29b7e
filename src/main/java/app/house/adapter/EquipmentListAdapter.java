/*
 * Lists equipment in item_house_shebei with name and address and gives each row four buttons. They
 * open the equipment detail, a new repair request, the repair record list and
 * PersonZanWeiKaiFangActivity. The tableCode and sortCode given at construction are shared by
 * every row. They are forwarded only to the repair-request screen, together with the row's own
 * tableId and sort code.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.activity.HouseRepairNoteActivity;
import com.valtatra.sipps.business.house.activity.HouseSheBeiDetailActivity;
import com.valtatra.sipps.business.house.activity.PersonRepairCreateActivity;
import com.valtatra.sipps.business.house.model.SheBei;
import com.valtatra.sipps.business.personal.activity.PersonZanWeiKaiFangActivity;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

public class EquipmentListAdapter extends BaseRecyclerAdapter<SheBei> {

    /**
     * Set once per adapter rather than per item; the listeners read these fields when clicked, so
     * a later change also affects rows bound earlier.
     */
    public String tableCode;
    public String sortCode;

    public EquipmentListAdapter(Context context, List<SheBei> datas,String tableCode,String sortCode) {
        super(context, datas, R.layout.item_house_shebei);
        this.tableCode = tableCode;
        this.sortCode = sortCode;
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final SheBei item, int position) {
        holder.setText(R.id.shebei_name,item.getEquipmentName())
              .setText(R.id.shebei_address,item.getAddress());
        final View shebeiInfoBtn = holder.getView(R.id.shebei_detail_btn);
        final View wxjlBtn = holder.getView(R.id.shebei_weixiu_btn);
        final View wxjlList = holder.getView(R.id.shebei_wxjl_btn);
        final View byjl = holder.getView(R.id.shebei_byjl_btn);
        shebeiInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseSheBeiDetailActivity.launch(context,item.getTableId(),item.getSortECode());
            }
        });
        wxjlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order matters: the item's tableId and sort code come first, then the
                // adapter-wide tableCode and sortCode.
                PersonRepairCreateActivity.start(context,item.getTableId(),item.getSortECode(),tableCode,sortCode);
            }
        });
        wxjlList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseRepairNoteActivity.start(context,item.getEquipmentEode());
            }
        });

        byjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonZanWeiKaiFangActivity.start(context,10);
            }
        });
    }
}

/*
 * Binds each building record to a row of item_house_zhuang, showing its construction number and
 * unit count under fixed Chinese labels, and wires the row's button to open LouDongActivity for
 * that building's tableId.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.activity.LouDongActivity;
import com.valtatra.sipps.business.house.model.EmpjBuildingInfoApp;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

public class BuildingListAdapter extends BaseRecyclerAdapter<EmpjBuildingInfoApp> {

    public BuildingListAdapter(Context context, List<EmpjBuildingInfoApp> datas) {
        super(context, datas, R.layout.item_house_zhuang);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final EmpjBuildingInfoApp item, int position) {
        // String concatenation turns a null construction number or unit count into the text "null"
        // rather than failing.
        holder.setText(R.id.houseLdName, "楼幢名称："+item.getConstructionNo())
                .setText(R.id.houseLdDys, "单元数："+item.getUnitNumber());
        final TextView houseLdBtn = (TextView) holder.getView(R.id.houseLdBtn);
        houseLdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final in the signature so this anonymous listener can capture it; each
                // row's listener keeps the record it was bound with.
                LouDongActivity.start(context,item.getTableId());
            }
        });
    }
}

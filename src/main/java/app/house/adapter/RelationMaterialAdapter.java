/*
 * Lists related materials in item_relation_cailiao, one row per record showing its file type and
 * file code; the rows have no click handling.
 */
package app.house.adapter;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.RelationCaiLiao;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

public class RelationMaterialAdapter extends BaseRecyclerAdapter<RelationCaiLiao> {

    public RelationMaterialAdapter(Context context, List<RelationCaiLiao> datas) {
        super(context, datas, R.layout.item_relation_cailiao);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, RelationCaiLiao item, int position) {
        // Both values are set as received, with no label prefix or formatting applied.
        holder.setText(R.id.item_relation_cl_name, item.getFileType())
                .setText(R.id.item_relation_cl_no, item.getFileEcode());
    }
}

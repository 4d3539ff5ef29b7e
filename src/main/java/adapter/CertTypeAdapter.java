/*
 * Shows one certificate type name per row and colours the row whose name equals the current
 * selection. setSelected replaces the selection and redraws the list, so the next bind pass picks
 * the new colour.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.valtatra.sipps.R;

import app.adapter.InflatedViewHolder;
import ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * 证件类型选择弹窗的适配器：逐行显示证件类型名称，当前选中的一项高亮
 */
public class CertTypeAdapter extends BaseListAdapter<String> {

    public String selected;

    public CertTypeAdapter(Context context, List<String> items, String selected) {
        super(context, items, R.layout.item_cert_type);
        this.selected = selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(InflatedViewHolder holder, String name, int i) {
        TextView nameText = holder.getView(R.id.cert_type_name_tv);
        nameText.setText(name);
        // Matching is exact string equality with selected, so a null selected matches no row and
        // every row gets the plain dark grey.
        nameText.setTextColor(name.equals(selected) ? context.getResources().getColor(R.color.color_cert_type_selected) : Color.parseColor("#333333"));
    }
}

package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtatra.sipps.R;

import java.util.List;

/**
 * 证件类型选择弹窗的适配器：逐行显示证件类型名称，当前选中的一项高亮
 */
public class CertTypeAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;
    public String selected;

    public CertTypeAdapter(Context context, List<String> items, String selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setSelected(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cert_type, parent, false);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.cert_type_name_tv);
        String name = items.get(position);
        nameText.setText(name);
        nameText.setTextColor(name.equals(selected) ? context.getResources().getColor(R.color.color_cert_type_selected) : Color.parseColor("#333333"));
        return convertView;
    }
}

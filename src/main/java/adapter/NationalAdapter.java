package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.model.National;

import app.util2.PinyinIndexComparator;

import java.util.Collections;
import java.util.List;

/**
 * 国籍列表适配器：按拼音首字母分组，每组第一行显示字母标题；SideBar 通过 SectionIndexer 定位字母所在行
 */
public class NationalAdapter extends BaseAdapter implements SectionIndexer {

    public Context context;
    public List<National> nationals;

    public NationalAdapter(Context context, List<National> nationals) {
        this.context = context;
        this.nationals = nationals;
    }

    /**
     * 按拼音首字母排序（就地排序传入的列表）
     */
    public void sort(List<National> list) {
        Collections.sort(list, new PinyinIndexComparator());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return nationals != null ? nationals.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return nationals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_national, parent, false);
        }
        TextView letterText = (TextView) convertView.findViewById(R.id.national_letter_tv);
        TextView nameText = (TextView) convertView.findViewById(R.id.national_name_tv);
        National national = nationals.get(position);
        int section = getSectionForPosition(position);
        // 该组的第一行显示字母标题
        if (position == getPositionForSection(section)) {
            letterText.setVisibility(View.VISIBLE);
            letterText.setText(national.getPinyin_index());
        } else {
            letterText.setVisibility(View.GONE);
        }
        nameText.setText(national.getValue());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 字母（字符码）所在组的第一行，没有该字母时返回 -1
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String index = nationals.get(i).getPinyin_index();
            if (index != null && index.length() > 0 && Character.toUpperCase(index.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String index = nationals.get(position).getPinyin_index();
        return index != null && index.length() > 0 ? Character.toUpperCase(index.charAt(0)) : -1;
    }
}

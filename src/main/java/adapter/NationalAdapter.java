/*
 * Lists nationalities grouped by the first letter of their pinyin index. A row's section is that
 * letter upper-cased, as a char code. bindViewHolder shows the letter header only on the first row
 * of its section, which it finds by a linear scan from the top. The list needs sort first so that
 * each letter forms a single block and gets one header.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.model.National;

import app.adapter.InflatedViewHolder;
import app.util2.PinyinIndexComparator;
import ui.adapter.BaseListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 国籍列表适配器：按拼音首字母分组，每组第一行显示字母标题；SideBar 通过 SectionIndexer 定位字母所在行
 */
public class NationalAdapter extends BaseListAdapter<National> implements SectionIndexer {

    public NationalAdapter(Context context, List<National> nationals) {
        super(context, nationals, R.layout.item_national);
    }

    /**
     * 按拼音首字母排序（就地排序传入的列表）
     */
    public void sort(List<National> list) {
        Collections.sort(list, new PinyinIndexComparator());
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(InflatedViewHolder holder, National national, int position) {
        TextView letterText = holder.getView(R.id.national_letter_tv);
        int section = getSectionForPosition(position);
        // 该组的第一行显示字母标题
        if (position == getPositionForSection(section)) {
            letterText.setVisibility(View.VISIBLE);
            letterText.setText(national.getPinyin_index());
        } else {
            letterText.setVisibility(View.GONE);
        }
        holder.setText(R.id.national_name_tv, national.getValue());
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
            String index = items.get(i).getPinyin_index();
            // Example: an index of "b" gives section 'B' = 66, so getPositionForSection(66)
            // returns the first row whose index starts with b or B.
            if (index != null && index.length() > 0 && Character.toUpperCase(index.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String index = items.get(position).getPinyin_index();
        // A null or empty index gives -1, and getPositionForSection(-1) matches no row, so such a
        // row never shows a header.
        return index != null && index.length() > 0 ? Character.toUpperCase(index.charAt(0)) : -1;
    }
}

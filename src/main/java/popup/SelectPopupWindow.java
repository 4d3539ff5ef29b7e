/*
 * A focusable popup holding a ListView of strings, shown as a drop-down below an anchor. The
 * adapter colours the row at selectedPosition with the theme colour and aligns every text by
 * gravity. Changing either field through its setter redraws the rows. A tap closes the popup first
 * and then passes the tapped index and its string to the listener.
 */
package popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtatra.sipps.R;

import java.util.List;

/**
 * 下拉选择框：列出各个选项，当前选中项高亮，点击某项后关闭并通过 onItemSelected 返回
 */
public class SelectPopupWindow extends PopupWindow {

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String model);
    }

    /**
     * Index of the highlighted row; a value outside the list, such as -1, highlights nothing.
     */
    public int selectedPosition;
    public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    public ArrayAdapter<String> adapter;

    /** A height of 0 makes the popup as tall as its list. */
    public SelectPopupWindow(final Context context, int width, int height, final OnItemSelectedListener listener,
                             final List<String> items, int selectedPosition) {
        super(context);
        this.selectedPosition = selectedPosition;
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 is a single TextView, so the cast holds; recycled views get
                // their gravity and colour set again on every call.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(gravity);
                textView.setTextColor(context.getResources().getColor(position == SelectPopupWindow.this.selectedPosition
                        ? R.color.color_app_theme : R.color.dialogs_text));
                return textView;
            }
        };
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the callback runs, and the callback gets the index
                // and the string at that index in items.
                dismiss();
                listener.onItemSelected(position, items.get(position));
            }
        });
        setContentView(listView);
        setWidth(width);
        // Any height of 0 or less, not only 0, falls back to WRAP_CONTENT.
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged makes getView run again, so the new highlight appears.
        adapter.notifyDataSetChanged();
    }

    /** Gravity of the option texts. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        adapter.notifyDataSetChanged();
    }

    public void setBackgroundResource(int resId) {
        setBackgroundDrawable(getContentView().getContext().getDrawable(resId));
    }

    /** Drops the list below the anchor, shifted by the offsets. */
    public void show(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
    }
}

/*
 * Supplies a string array to a Spinner, drawing the closed selection and each dropdown entry from
 * platform layouts with size-14 black text. Both view methods reuse convertView when given and
 * inflate otherwise, then style the text1 TextView.
 */
package app.house.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerAdapter extends ArrayAdapter<String> {

    public Context context;
    /**
     * Both view methods read text from this array directly rather than through getItem; a position
     * outside its bounds throws ArrayIndexOutOfBoundsException.
     */
    public String[] items;

    public SpinnerAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false uses parent only for layout parameters; the Spinner
        // adds the returned view itself.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        // 获取 TextView 并设置自定义样式
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        textView.setTextSize(14); // 设置字体大小
        textView.setTextColor(Color.BLACK); // 设置字体颜色

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        // 获取 TextView 并设置自定义样式
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        textView.setTextSize(14); // 设置字体大小
        textView.setTextColor(Color.BLACK); // 设置字体颜色

        return convertView;
    }
}

/*
 * Uses ready-made View objects as pager pages, with optional titles per page. Each page is the
 * list element itself, so binding has nothing to do.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;

import app.adapter.CommonViewHolder;

import java.util.List;

public class ViewListAdapter extends ViewPagerListAdapter<View> {
    public String[] titles;

    public ViewListAdapter(Context context, List<View> items, String[] titles) {
        super(context, items);
        this.titles = titles;
    }

    @Override
    public View createView(int position) {
        // Reads the list directly, so unlike getItem an out-of-range position throws.
        return getItems().get(position);
    }

    @Override
    public void bindView(CommonViewHolder holder, View item, int position) {

    }

    public void setItemsAndTitles(List<View> items, String[] titles) {
        // Titles are stored first so the refresh inside setItems already sees them.
        this.titles = titles;
        setItems(items);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles get the PagerAdapter default.
        if (titles != null && titles.length > position) {
            return titles[position];
        } else {
            return super.getPageTitle(position);
        }
    }
}

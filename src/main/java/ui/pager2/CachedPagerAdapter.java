/*
 * A ViewPager adapter that keeps every view it creates and reuses them by position. The cache is a
 * list of views, each tagged with its Integer position. Returning POSITION_NONE makes ViewPager
 * rebuild every page on notifyDataSetChanged. Clearing the cache first means each page then comes
 * from createView again.
 */
package ui.pager2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class CachedPagerAdapter extends PagerAdapter {

    /**
     * The list grows by one for every view created and is emptied only in notifyDataSetChanged.
     */
    public ArrayList<View> views = new ArrayList<>();

    /**
     * A view is reused only if its tag matches and it has no parent, that is, destroyItem has
     * already removed it. Otherwise a new view is created, tagged and cached, so one position can
     * hold several cached views.
     */
    private View getOrCreateView(ViewGroup container, int position) {
        for (View view : views) {
            // Unboxing the tag needs the Integer that this method sets below on every cached view.
            int tag = (int) view.getTag();
            if (tag == position && view.getParent() == null) {
                return view;
            }
        }
        View v = createView(container, position);
        v.setTag(position);
        views.add(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public abstract View createView(ViewGroup container, int position);

    @Override
    public void notifyDataSetChanged() {
        // The cache is emptied before super notifies ViewPager, so rebuilt pages cannot pick up
        // stale views.
        views.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = getOrCreateView(container, position);
        container.addView(v);
        // Runs on every instantiation, including reused views, so per-position data belongs here
        // rather than in createView.
        onBindView(v, position);
        return v;
    }

    public void onBindView(View view, int position) {

    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

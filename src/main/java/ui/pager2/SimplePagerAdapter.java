/*
 * The simplest ViewPager adapter: each instantiateItem calls createView and attaches the result,
 * and destroyItem detaches it, with no caching. getItemPosition keeps PagerAdapter's default of
 * POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages that already exist.
 */
package ui.pager2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SimplePagerAdapter extends PagerAdapter {

    public SimplePagerAdapter() {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built on every instantiation; nothing is reused.
        View view = createView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract View createView(ViewGroup container, int position);
}

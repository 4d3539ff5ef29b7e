/*
 * Shows a list of fragments as ViewPager pages, optionally with one title per page. The fragment
 * list and the titles array are replaced together by setData, which triggers a page refresh. Page
 * titles fall back to the PagerAdapter default when no title exists for a position.
 */
package ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public String[] titles;
    public List<? extends Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // A null list becomes an empty list here, unlike the three-argument constructor, which
        // stores null and relies on getCount returning 0.
        if (fragments != null) {
            this.fragments = fragments;
        } else {
            this.fragments = new ArrayList<>();
        }
    }

    public void setData(List<? extends Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The index is not range-checked.
        return fragments.get(position);
    }

    public FragmentListAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than pages; with 3 fragments and 2 titles, page 2 uses the default
        // title.
        if (titles != null && titles.length > position) {
            return titles[position];
        } else {
            return super.getPageTitle(position);
        }
    }

}

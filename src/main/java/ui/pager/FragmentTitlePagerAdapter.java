/*
 * Pager adapter that serves a fixed list of fragments and their page titles. Titles are copied
 * into a list of its own, while the fragment list is kept as passed in. destroyItem has an empty
 * body and does not call super, so FragmentStatePagerAdapter never removes a page's fragment when
 * it leaves the pager.
 */
package ui.pager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带页面标题的Fragment分页适配器
 * @param <T> Fragment类型
 */
public class FragmentTitlePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    public List<T> fragments;
    public List<String> titles = new ArrayList<>();


    public FragmentTitlePagerAdapter(FragmentManager fm,
                                     List<T> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        // Titles are appended to the list created at field initialisation, so titles is never
        // null.
        addTitles(titles);
    }

    @Override public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override public Fragment getItem(int i) {
        return fragments.get(i);
    }

    public List<String> getTitles(){
        return titles;
    }

    @Override public CharSequence getPageTitle(int position) {
        // With no titles the base class's title is used; otherwise titles needs an entry for every
        // position, or get throws IndexOutOfBoundsException.
        if (titles == null || titles.isEmpty()) {
            return super.getPageTitle(position);
        }
        return titles.get(position);
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //do nothing
    }

    /**
     * Appends to the titles already held; a null argument adds nothing.
     */
    public void addTitles(List<String> titles) {
        if (titles != null){
            this.titles.addAll(titles);
        }
    }
}

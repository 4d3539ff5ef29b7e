package ui.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.i0_2;

import java.util.ArrayList;
import java.util.List;

import m1.g_2;
import m1.l_2;

/**
 * 带页面标题的Fragment分页适配器
 * @param <T> Fragment类型
 */
public class FragmentTitlePagerAdapter<T extends Fragment> extends l_2 {
    /**
     * Held by reference, while titles are copied into a list of this adapter's own.
     */
    public List<T> fragments;
    public List<String> titles = new ArrayList<>();


    public FragmentTitlePagerAdapter(g_2 fm,
                                     List<T> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        addTitles(titles);
    }

    @Override public int a() {
        // A null fragment list gives zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Override public Fragment c(int i) {
        return fragments.get(i);
    }

    public List<String> getTitles(){
        return titles;
    }

    @Override public CharSequence a(int position) {
        if (titles == null || titles.isEmpty()) {
            return super.a(position);
        }
        // When titles are present, there must be one per position, or get() throws.
        return titles.get(position);
    }

    @Override public void a(@i0_2 ViewGroup container, int position, @i0_2 Object object) {
        //do nothing
    }

    /**
     * This appends, so calling it again adds after the existing titles.
     */
    public void addTitles(List<String> titles) {
        if (titles != null){
            this.titles.addAll(titles);
        }
    }
}

/*
 * Two-page fragment pager: position 0 shows ElectionListFragment, position 1 DecisionListFragment.
 * instantiateItem and destroyItem keep the pages list indexed by position, so getPages exposes the
 * fragment currently attached at each position, or null after destruction.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import investigation.DecisionListFragment;
import app.vote.investigation.ElectionListFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DecisionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index equals pager position; missing slots are padded with nulls, so entries may be null.
     */
    public List<Fragment> pages = new ArrayList<>();

    public DecisionsPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    // Instantiates the page and remembers its fragment by position.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        while (pages.size() <= position) pages.add(null);
        // The padding loop before this keeps set(position) in range; e.g. position 1 on an empty
        // list gives [null, null] first. Super can return a fragment the FragmentManager already
        // holds without calling getItem, so this result is recorded.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) pages.set(position, ((Fragment) object));
        return object;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 0 takes the else branch; getCount limits positions to 0 and 1.
        if (position == 0) {
            fragment = new ElectionListFragment();
        } else {
            fragment = new DecisionListFragment();
        }
        return fragment;
    }

    public List<Fragment> getPages() {
        return pages;
    }

    // Destroys the page and forgets its fragment.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        while (pages.size() <= position) pages.add(null);
        // Nulls the slot instead of removing it, so later entries keep their position index.
        pages.set(position, null);
    }

    @Override
    public int getCount() {
        return 2;
    }
}

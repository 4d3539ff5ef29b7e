/*
 * Two-page fragment pager for one owner: position 0 shows SurveyListFragment, position 1
 * InvestigationListFragment, each given the owner id and name through setAccountInfo when getItem
 * creates it. instantiateItem and destroyItem keep the pages list indexed by position, so getPages
 * exposes the fragment attached at each position, or null after destruction.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.vote.investigation.InvestigationListFragment;
import app.vote.investigation.SurveyListFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class VoteInfoPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only inside getItem, so changing ownerId or ownerName later does not reach pages
     * already created.
     */
    public String ownerId;
    public String ownerName;
    /**
     * Index equals pager position; slots are padded with nulls and may be null.
     */
    public List<Fragment> pages = new ArrayList<>();

    public VoteInfoPagerAdapter(FragmentManager manager, String ownerId, String ownerName) {
        super(manager);
        this.ownerId = ownerId;
        this.ownerName = ownerName;
    }

    // Instantiates the page and remembers its fragment by position.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        while (pages.size() <= position) pages.add(null);
        // The padding loop before this keeps set(position) in range; e.g. position 1 on an empty
        // list gives [null, null] first. Super can return a fragment the FragmentManager already
        // holds without calling getItem; such a fragment gets no setAccountInfo call from this
        // adapter.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) pages.set(position, ((Fragment) object));
        return object;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 0 takes the else branch; getCount limits positions to 0 and 1.
        if (position == 0) {
            SurveyListFragment f = new SurveyListFragment();
            // Account info is set before the fragment is returned to the pager.
            f.setAccountInfo(ownerId, ownerName);
            fragment = f;
        } else {
            InvestigationListFragment f = new InvestigationListFragment();
            f.setAccountInfo(ownerId, ownerName);
            fragment = f;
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

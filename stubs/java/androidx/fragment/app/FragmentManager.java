// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment library): wraps a platform
// android.app.FragmentManager (the activity's, or a fragment's child manager).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final android.app.FragmentManager mManager;

    public FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mManager.beginTransaction());
    }

    /** The added fragments that are AndroidX-style fragments, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (android.app.Fragment fragment : mManager.getFragments()) {
            if (fragment instanceof Fragment) {
                list.add((Fragment) fragment);
            }
        }
        return list;
    }

    /** The wrapped platform manager (used by the pager adapters). */
    android.app.FragmentManager platform() {
        return mManager;
    }
}

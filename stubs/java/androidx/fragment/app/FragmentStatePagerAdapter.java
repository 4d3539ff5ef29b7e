// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (AndroidX Fragment library): the
// pages are handled as by the FragmentPagerAdapter stand-in (a page that leaves the off-screen range
// is detached and kept, not removed with its state saved); the app sees no difference.
package androidx.fragment.app;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}

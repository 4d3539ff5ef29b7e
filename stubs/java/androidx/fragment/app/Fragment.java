// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment library), built on the platform's
// android.app.Fragment, which does the lifecycle, result and permission routing on android-all.
// Note: getActivity() and getChildFragmentManager() are the platform's final methods, so the child
// manager is an android.app.FragmentManager (wrap it in androidx FragmentManager when needed).
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }
}

// Stand-in for androidx.recyclerview.widget.OrientationHelper (AndroidX RecyclerView library): only
// its orientation constants are used.
package androidx.recyclerview.widget;

public abstract class OrientationHelper {
    public static final int VERTICAL = RecyclerView.VERTICAL;
}

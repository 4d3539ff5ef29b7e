/*
 * Turns a list of items into ViewPager pages: instantiateItem takes a view from the position cache
 * or builds one with createView, binds it with bindView and adds it to the container. destroyItem
 * only detaches the view, so it stays cached and is reattached when the pager returns to that
 * position. After setItems empties the cache, getItemPosition reports POSITION_NONE for old views,
 * which makes the pager drop and rebuild those pages. Clicks from the views are passed to the
 * OnItemActionListener when one is set.
 */
package ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import app.adapter.CommonViewHolder;
import listener.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds each page once and caches it by position until the items are
 * replaced.
 */
public abstract class ViewPagerListAdapter<T> extends PagerAdapter implements CommonViewHolder.ItemClickListener {

    public Context context;
    public List<T> items;
    /**
     * Built page for each position; entries are removed only by setItems.
     */
    public SparseArray<View> views;
    public OnItemActionListener listener;

    public ViewPagerListAdapter(Context context) {
        // This constructor leaves items null; getCount treats that as no pages.
        this.context = context;
        this.views = new SparseArray<>();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public abstract View createView(int position);

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public T getItem(int position) {
        // A null list or out-of-range position gives null.
        if (items != null && position >= 0 && position <= items.size() - 1)
            return items.get(position);
        else
            return null;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Null becomes an empty list. The view cache is cleared, so every position builds its
        // page again from the new items.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        views.clear();
        notifyDataSetChanged();
    }

    public ViewPagerListAdapter(Context context, List<T> items) {
        this.context = context;
        this.views = new SparseArray<>();
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }


    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        // A cached view is rebound only when shouldUpdateItem allows it, so by default changes
        // made to the items in place never reach a page that was already built; setItems clears
        // the cache.
        View view = views.get(position);
        if (view == null) {
            view = createView(position);
            bindView(CommonViewHolder.obtain(view, viewGroup, position, this), getItem(position), position);
            views.put(position, view);
        } else if (shouldUpdateItem(position)) {
            bindView(CommonViewHolder.obtain(view, viewGroup, position, this), getItem(position), position);
        }
        viewGroup.addView(view);
        // The view itself serves as the page key, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is detached but kept in the cache.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Views still cached keep their page; views dropped by setItems are reported as gone so
        // the pager asks for new ones.
        return views.indexOfValue((View) object) < 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public abstract void bindView(CommonViewHolder holder, T item, int position);

    @Override
    public void onViewClick(View view, int i) {
        if (listener != null) {
            // The clicked view's id tells the listener which part of the page was hit.
            listener.onItemClick(i, view.getId());
        }
    }

    @Override
    public void onItemClick3(AdapterView<?> parent, int position, int id) {
        if (listener != null) {
            listener.onItemChildClick(position, id, parent.getId());
        }
    }

    /**
     * Returning true makes instantiateItem bind a cached page again each time it is attached.
     */
    public boolean shouldUpdateItem(final int position) {
        return false;
    }

}

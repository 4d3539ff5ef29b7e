/*
 * Wraps a RecyclerView row in a holder that registers itself for clicks and long clicks on the
 * whole row and for clicks on chosen children. Both constructors attach those listeners, so a
 * holder is ready as soon as it exists, whether it inflates the layout itself or wraps a given
 * view. Chainable setters reach children through getView's per-id cache. Row clicks, long clicks
 * and clicks coming from a nested BaseRecyclerAdapter all end at one ItemActionListener, and each
 * reports the holder's current adapter position.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import callback.ImageLoadListener;
import image.ImageLoader;
import listener.OnItemClickListener;
import ui.adapter.BaseRecyclerAdapter;

public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, OnItemClickListener {

    public ItemActionListener listener;
    public final SparseArray<View> views = new SparseArray<>();

    /**
     * Inflates with attachToRoot false so RecyclerView can add the row itself while the parent's
     * LayoutParams still apply.
     */
    public RecyclerViewHolder(ViewGroup parent, @LayoutRes int layoutId, ItemActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.listener = listener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public RecyclerViewHolder(View itemView, ItemActionListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public RecyclerViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public RecyclerViewHolder setText(int viewId, int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    // Forwards child clicks of a nested list to this holder's listener
    public RecyclerViewHolder bindNestedAdapter(int recyclerViewId) {
        RecyclerView recyclerView = getView(recyclerViewId);
        RecyclerView.Adapter a = recyclerView.getAdapter();
        if (a instanceof BaseRecyclerAdapter)
            ((BaseRecyclerAdapter) a).setItemListener(this);
        return this;
    }

    /**
     * Clicks on this child reach the same onClick as the whole row, so the listener sees the child
     * as the View argument with the row's position.
     */
    public RecyclerViewHolder setOnClickListener(int viewId) {
        View view = getView(viewId);
        view.setOnClickListener(this);
        return this;
    }

    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageResId);
        return this;
    }

    public RecyclerViewHolder setImageBitmap(int viewResId, Bitmap bitmap) {
        ImageView imageView = getView(viewResId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public RecyclerViewHolder loadImage(int viewResId, String url, int defaultImage) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, defaultImage);
        return this;
    }

    /**
     * Radius 0 and circle false give the same load as the default-image overload, plus a result
     * listener.
     */
    public RecyclerViewHolder loadImage(int viewResId, String url, int defaultImage, ImageLoadListener<Drawable> listener) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, 0, false, defaultImage, listener);
        return this;
    }

    public RecyclerViewHolder loadImage(int viewResId, String url, int radius, boolean circle, int placeholder) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, radius, circle, placeholder);
        return this;
    }

    public RecyclerViewHolder loadImage(int viewResId, String url, int radius, boolean circle, int placeholder, ImageLoadListener<Drawable> listener) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, radius, circle, placeholder, listener);
        return this;
    }

    public RecyclerViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public RecyclerViewHolder setEnabled3(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public RecyclerViewHolder setAdapter7(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView v = getView(viewId);
        v.setAdapter(adapter);
        return this;
    }

    public RecyclerView.Adapter getAdapter3(int viewId) {
        RecyclerView v = getView(viewId);
        return v.getAdapter();
    }

    /**
     * Caches each child after the first findViewById; a missing id caches null and is searched
     * again next time, and a wrong generic type throws ClassCastException at the caller.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time so it reflects later inserts and removals; it can be
        // RecyclerView.NO_POSITION (-1) when the holder is no longer bound, and that value is
        // passed on unchanged.
        int position = getAdapterPosition();
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = getAdapterPosition();
        if (listener != null) {
            listener.onItemLongClick(v, position);
        }

        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    /**
     * Called by a nested adapter linked through bindNestedAdapter; index is this row's adapter
     * position and position is the tapped child inside the nested list.
     */
    @Override
    public void onItemClick(View childView, int position) {
        int index = getAdapterPosition();
        if (listener != null) {
            listener.onItemChildClick(childView, index, position);
        }
    }

    public interface ItemActionListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onItemChildClick(View childView, int parentPosition, int childPosition);
    }
}

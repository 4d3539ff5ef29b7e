/*
 * Inflates a row layout, wraps it in a holder stored in the view's tag, and reuses that holder
 * when the adapter passes the row back as a convert view. obtain decides between a fresh inflate
 * and a reused holder; chainable setters then reach children through getView's per-id cache.
 * Clicks on registered children and on nested AdapterView items go to one
 * InflatedItemClickListener together with the row position stored in the holder. Unlike the
 * tag-based holder that wraps an existing view, this one owns its inflation, and the adapter must
 * return getItemView() as the row so the tag travels with it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import callback.ImageLoadListener;
import image.ImageLoader;

public class InflatedViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {

    public View itemView;
    public int position;
    public final SparseArray<View> views;
    public InflatedItemClickListener listener;

    public InflatedViewHolder(Context context, ViewGroup parent,
                              int resLayoutId, int position, InflatedItemClickListener listener) {
        this.position = position;
        views = new SparseArray<>();
        // attachToRoot is false so the parent's LayoutParams apply but the adapter, not the
        // inflater, adds the row to the list.
        itemView = LayoutInflater.from(context).inflate(resLayoutId, parent, false);
        // Storing the holder in the tag is what later lets obtain recover it from a convert view.
        itemView.setTag(this);
        this.listener = listener;
    }

    public static InflatedViewHolder obtain(Context context, View convertView, ViewGroup parent,
                                            int layoutId, int position, InflatedItemClickListener listener) {
        // A null convert view means the list has no row to recycle, so a new layout is inflated.
        if (convertView == null) {
            return new InflatedViewHolder(context, parent, layoutId, position, listener);
        }

        // Only the position is refreshed on reuse; the listener passed here is ignored, so the
        // holder keeps the listener it was built with.
        InflatedViewHolder holder = (InflatedViewHolder) convertView.getTag();
        holder.setPosition(position);

        return holder;
    }

    /**
     * Caches each child by id after its first findViewById; an id that is absent is cached as null
     * and searched again on the next call, and a wrong generic type fails with ClassCastException
     * at the caller.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public InflatedViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public InflatedViewHolder setText5(int viewId, int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public InflatedViewHolder setTextColor3(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public InflatedViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public InflatedViewHolder loadImage(int viewResId, String url, int defaultImage) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, defaultImage);
        return this;
    }

    /**
     * Radius 0 and circle false make this overload behave like the default-image load, only with a
     * result listener.
     */
    public InflatedViewHolder loadImage(int viewResId, String url, int defaultImage,
                                        ImageLoadListener<Drawable> listener) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, 0, false, defaultImage, listener);
        return this;
    }

    public InflatedViewHolder loadImage(int viewResId, String url, int radius, boolean circle, int placeholder) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, radius, circle, placeholder);
        return this;
    }

    public InflatedViewHolder loadImage(int viewResId, String url, int radius,
                                        boolean circle, int placeholder, ImageLoadListener<Drawable> listener) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, radius, circle, placeholder, listener);
        return this;
    }

    /**
     * All views registered here share this holder's onClick, which reports the row position and
     * the clicked View.
     */
    public InflatedViewHolder setOnClickListener(int viewId) {
        View view = getView(viewId);
        view.setOnClickListener(this);
        return this;
    }

    /**
     * Requires the view with this id to be an AdapterView, otherwise the assignment throws
     * ClassCastException.
     */
    public InflatedViewHolder setOnItemClickListener3(int viewId) {
        AdapterView view = getView(viewId);
        view.setOnItemClickListener(this);
        return this;
    }

    public InflatedViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public InflatedViewHolder setEnabled4(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public <T extends Adapter> T getAdapter4(int viewId) {
        return (T) ((AdapterView) getView(viewId)).getAdapter();
    }

    public InflatedViewHolder setAdapter8(int viewId, Adapter adapter) {
        ((AdapterView) getView(viewId)).setAdapter(adapter);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onViewClick(v, position);
    }

    /**
     * this.position is the outer row held by the holder; the position parameter is the item tapped
     * in the nested list; both are forwarded in that order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null)
            listener.onItemClick2(parent, this.position, position);
    }

    public InflatedViewHolder setImageResource(int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageResId);
        return this;
    }

    public InflatedViewHolder setImageBitmap3(int viewResId, Bitmap bitmap) {
        ImageView imageView = getView(viewResId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * onItemClick2 receives the outer row as i and the nested item position as i1.
     */
    public interface InflatedItemClickListener {
        void onViewClick(View v, int position);

        void onItemClick2(AdapterView<?> parent, int i, int i1);
    }
}

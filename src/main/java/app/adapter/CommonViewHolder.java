/*
 * Provides a view holder for adapter-backed lists that attaches itself to an existing row view
 * through the view's tag and hands out chainable setters for that row's children. An adapter calls
 * obtain with each row view, then uses the setters, which all go through getView's per-id cache of
 * child views. Child clicks and nested-list item clicks are routed back to one ItemClickListener,
 * tagged with the row position that obtain last stored. Because the holder lives in the tag, a
 * recycled row view keeps its holder and its cached children, and only its position and listener
 * change.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import callback.ImageLoadListener;
import image.ImageLoader;

public class CommonViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {

    public View itemView;
    public int position;
    public final SparseArray<View> views;
    public ItemClickListener listener;

    public CommonViewHolder(ViewGroup parent, View convertView, int position, ItemClickListener listener) {
        this.position = position;
        this.itemView = convertView;
        views = new SparseArray<>();
        this.listener = listener;
    }

    // Reuses the holder stored in the view's tag, creating and attaching one if absent
    public static CommonViewHolder obtain(View convertView, ViewGroup parent,
                                          int position, ItemClickListener listener) {
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new CommonViewHolder(parent, convertView, position, listener);
            convertView.setTag(holder);
        } else {
            // Updating these lets click callbacks on a recycled row report the row it now shows
            // rather than the one it was created for.
            holder.position = position;
            holder.listener = listener;
        }
        return holder;
    }

    /**
     * Looks the child up once with findViewById and caches it by id; a missing id is stored as
     * null, so each later call searches again. The unchecked cast means a wrong target type only
     * fails with ClassCastException where the result is assigned.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }

    public <T extends View> T getItemView() {
        return (T) itemView;
    }

    public int getPosition() {
        return position;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setText2(int viewId, int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public CommonViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public CommonViewHolder setVisibility2(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public CommonViewHolder loadImage(int viewResId, String url, int defaultImage) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, defaultImage);
        return this;
    }

    /**
     * Radius 0 and circle false are passed so the listener overload matches the plain load with a
     * default image.
     */
    public CommonViewHolder loadImage(int viewResId, String url, int defaultImage,
                                      ImageLoadListener<Drawable> listener) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, 0, false, defaultImage, listener);
        return this;
    }

    public CommonViewHolder loadImage(int viewResId, String url, int radius, boolean circle, int placeholder) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, radius, circle, placeholder);
        return this;
    }

    public CommonViewHolder loadImage(int viewResId, String url, int radius,
                                      boolean circle, int placeholder, ImageLoadListener<Drawable> listener) {
        ImageView imageView = getView(viewResId);
        ImageLoader.load(itemView.getContext(), url, imageView, radius, circle, placeholder, listener);
        return this;
    }

    /**
     * Every view registered here reports to onClick, so the listener gets the row position, not an
     * id-specific value; it must tell views apart by the View argument.
     */
    public CommonViewHolder setOnClickListener2(int viewId) {
        View view = getView(viewId);
        view.setOnClickListener(this);
        return this;
    }

    /**
     * The view with this id must be an AdapterView or the assignment throws ClassCastException.
     */
    public CommonViewHolder setOnItemClickListener2(int viewId) {
        AdapterView view = getView(viewId);
        view.setOnItemClickListener(this);
        return this;
    }

    public CommonViewHolder setBackgroundResource2(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setEnabled2(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public <T extends Adapter> T getAdapter2(int viewId) {
        return (T) ((AdapterView) getView(viewId)).getAdapter();
    }

    public CommonViewHolder setAdapter6(int viewId, Adapter adapter) {
        ((AdapterView) getView(viewId)).setAdapter(adapter);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onViewClick(v, position);
        }
    }

    /**
     * The outer row comes from this.position, while the parameter of the same name is the tapped
     * item inside the nested AdapterView; both are forwarded, outer first.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemClick3(parent, this.position, position);
        }
    }

    public CommonViewHolder setImageResource2(int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageResId);
        return this;
    }

    public CommonViewHolder setImageBitmap2(int viewResId, Bitmap bitmap) {
        ImageView imageView = getView(viewResId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * onViewClick gets the row position; onItemClick3 gets the outer row as i and the nested item
     * position as i1.
     */
    public interface ItemClickListener {
        void onViewClick(View v, int position);

        void onItemClick3(AdapterView<?> parent, int i, int i1);
    }
}

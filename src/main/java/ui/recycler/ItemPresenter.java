/*
 * Binds one model to one ItemView; bind stores both and calls onBind only when neither is null.
 * position stays -1 until the adapter sets it.
 */
package ui.recycler;

@SuppressWarnings("rawtypes")
public abstract class ItemPresenter<V extends ItemView, M> {

    public V view;
    public M model;
    public int position = -1;

    public abstract void onBind(V v, M m);

    public ItemPresenter() {
    }


    public M getModel() {
        return model;
    }

    public void bind(V v, M m) {
        view = v;
        model = m;
        if (null != view && null != model) {
            onBind(view, m);
        }
    }

    public V getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }
}

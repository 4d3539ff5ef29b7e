package callback;

/** Told when an image load into a view ends. */
public interface ImageLoadListener<T> {

    void onLoaded(T resource);

    void onFailed();
}

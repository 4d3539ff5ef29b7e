/*
 * Queue whose poll() drops SimpleQueue's checked Exception and may return null.
 */
package reactive.api;

public interface FusedQueue<T> extends SimpleQueue<T> {
    @Override
    @io.reactivex.annotations.Nullable
    public T poll();
}

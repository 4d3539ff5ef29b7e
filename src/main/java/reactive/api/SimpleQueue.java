/*
 * Minimal queue contract: offer one or two non-null items with a boolean result, poll a nullable
 * item that may throw, check emptiness, and clear.
 */
package reactive.api;

/**
 * 简单队列抽象化 接口
 */
public interface SimpleQueue<T> {
    boolean offer(@io.reactivex.annotations.NonNull T t);

    boolean offer(@io.reactivex.annotations.NonNull T t1, @io.reactivex.annotations.NonNull T t2);

    @io.reactivex.annotations.Nullable
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}

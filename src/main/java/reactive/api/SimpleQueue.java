package reactive.api;

/**
 * 简单队列抽象化 接口
 */
public interface SimpleQueue<T> {
    boolean offer(@jc.f_2 T t);

    boolean offer(@jc.f_2 T t1, @jc.f_2 T t2);

    /**
     * poll() may throw Exception here, while FusedQueue narrows it to none.
     */
    @jc.g_2
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}

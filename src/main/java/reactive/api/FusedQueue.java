package reactive.api;

public interface FusedQueue<T> extends SimpleQueue<T> {
    @Override
    @jc.g_2
    public T poll();
}

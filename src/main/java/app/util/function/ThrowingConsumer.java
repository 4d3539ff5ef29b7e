package app.util.function;

/**
 * Consumes one value and may throw any checked Exception.
 */
public interface ThrowingConsumer<T> {

    void accept(T t) throws Exception;

}

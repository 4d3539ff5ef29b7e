package app.util.function;

import jc.f_2;

/**
 * A one-argument function whose apply may throw any checked Exception.
 */
public interface ThrowingFunction<T, R> {

    R apply(@f_2 T t) throws Exception;

}

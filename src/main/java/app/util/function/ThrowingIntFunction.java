package app.util.function;

import jc.f_2;

/**
 * Builds a T from an int, and create may throw any checked Exception.
 */
public interface ThrowingIntFunction<T> {

    @f_2
    T create(int i) throws Exception;

}

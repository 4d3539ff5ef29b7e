package app.util.function;

import jc.f_2;

/**
 * A one-argument predicate whose test may throw any checked Exception.
 */
public interface ThrowingPredicate<T> {

    boolean test(@f_2 T t) throws Exception;

}

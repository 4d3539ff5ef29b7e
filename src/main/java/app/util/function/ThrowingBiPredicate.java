package app.util.function;

import jc.f_2;

/**
 * A two-argument predicate whose test may throw any checked Exception.
 */
public interface ThrowingBiPredicate<T1, T2> {

    boolean test(@f_2 T1 t1, @f_2 T2 t2) throws Exception;


}

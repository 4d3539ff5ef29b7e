package app.util.function;

import jc.f_2;

/**
 * A three-argument function whose apply may throw any checked Exception.
 */
public interface ThrowingFunction3<T1, T2, T3, R> {

    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2, @f_2 T3 t3) throws Exception;

}

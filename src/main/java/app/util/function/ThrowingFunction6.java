package app.util.function;

import jc.f_2;

/**
 * A six-argument function whose apply may throw any checked Exception.
 */
public interface ThrowingFunction6<T1, T2, T3, T4, T5, T6, R> {

    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2, @f_2 T3 t3, @f_2 T4 t4, @f_2 T5 t5, @f_2 T6 t6) throws Exception;

}

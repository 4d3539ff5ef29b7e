package app.util.function;

import jc.f_2;

/**
 * A two-argument function whose apply may throw any checked Exception.
 */
public interface ThrowingBiFunction<T1, T2, R> {

    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2) throws Exception;
    
}

/*
 * Two-argument function that may throw any Exception, with non-null arguments and result.
 */
package app.util.function;

import io.reactivex.annotations.NonNull;

public interface ThrowingBiFunction<T1, T2, R> {

    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
    
}

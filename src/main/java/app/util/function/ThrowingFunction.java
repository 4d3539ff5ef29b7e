/*
 * One-argument function that may throw any Exception, with a non-null argument.
 */
package app.util.function;

import io.reactivex.annotations.NonNull;

public interface ThrowingFunction<T, R> {

    R apply(@NonNull T t) throws Exception;

}

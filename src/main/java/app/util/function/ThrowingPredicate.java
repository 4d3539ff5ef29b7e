/*
 * One-argument boolean test that may throw any Exception, with a non-null argument.
 */
package app.util.function;

import io.reactivex.annotations.NonNull;

public interface ThrowingPredicate<T> {

    boolean test(@NonNull T t) throws Exception;

}

/*
 * Builds a non-null object from an int and may throw any Exception.
 */
package app.util.function;

import io.reactivex.annotations.NonNull;

public interface ThrowingIntFunction<T> {

    @NonNull
    T create(int i) throws Exception;

}

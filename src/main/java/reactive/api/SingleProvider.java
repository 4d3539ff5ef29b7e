package reactive.api;

import io.reactivex.Maybe;

public interface SingleProvider<T> {
    /**
     * Lets callers get a Maybe<T> without knowing the implementing type.
     */
    Maybe<T> getSingle();
}

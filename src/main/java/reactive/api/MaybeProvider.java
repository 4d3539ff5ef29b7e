package reactive.api;

import io.reactivex.MaybeSource;

public interface MaybeProvider<T> {
    /**
     * Lets callers get a MaybeSource<T> without knowing the implementing type.
     */
    MaybeSource<T> getMaybe();
}

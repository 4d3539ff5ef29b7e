package reactive.api;

import fc.y_2;

public interface MaybeProvider<T> {
    /**
     * Lets callers get a y_2<T> without knowing the implementing type.
     */
    y_2<T> getMaybe();
}

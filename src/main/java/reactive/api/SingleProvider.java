package reactive.api;

import fc.s_2;

public interface SingleProvider<T> {
    /**
     * Lets callers get an s_2<T> without knowing the implementing type.
     */
    s_2<T> getSingle();
}

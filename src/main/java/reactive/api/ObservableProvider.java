package reactive.api;

import fc.b0_2;

public interface ObservableProvider<T> {
    /**
     * Lets callers get a b0_2<T> without knowing the implementing type.
     */
    b0_2<T> getObservable();
}

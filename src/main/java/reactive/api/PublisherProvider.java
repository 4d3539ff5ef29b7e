package reactive.api;

import ce.b_2;

public interface PublisherProvider<T> {
    /**
     * Lets callers get a b_2<T> without knowing the implementing type.
     */
    b_2<T> getPublisher();
}

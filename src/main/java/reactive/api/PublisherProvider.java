package reactive.api;

import org.reactivestreams.Publisher;

public interface PublisherProvider<T> {
    /**
     * Lets callers get a Publisher<T> without knowing the implementing type.
     */
    Publisher<T> getPublisher();
}

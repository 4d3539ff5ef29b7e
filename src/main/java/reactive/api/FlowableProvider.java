package reactive.api;

import io.reactivex.Flowable;

public interface FlowableProvider<T> {
    /**
     * Lets callers get a Flowable<T> without knowing the implementing type.
     */
    Flowable<T> getFlowable();
}

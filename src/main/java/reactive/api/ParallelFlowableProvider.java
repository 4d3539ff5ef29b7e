package reactive.api;

import io.reactivex.SingleSource;

public interface ParallelFlowableProvider<T> {
    /**
     * Lets callers get a SingleSource<T> without knowing the implementing type.
     */
    SingleSource<T> getParallelFlowable();

}

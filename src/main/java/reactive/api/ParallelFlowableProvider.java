package reactive.api;

import fc.q0_2;

public interface ParallelFlowableProvider<T> {
    /**
     * Lets callers get a q0_2<T> without knowing the implementing type.
     */
    q0_2<T> getParallelFlowable();

}

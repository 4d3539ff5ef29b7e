package reactive.api;

import fc.l_2;

public interface FlowableProvider<T> {
    /**
     * Lets callers get an l_2<T> without knowing the implementing type.
     */
    l_2<T> getFlowable();
}

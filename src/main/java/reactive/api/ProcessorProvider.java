package reactive.api;

import fc.g0_2;

public interface ProcessorProvider<T> {
    /**
     * Lets callers get a g0_2<T> without knowing the implementing type.
     */
    g0_2<T> getProcessor();
}

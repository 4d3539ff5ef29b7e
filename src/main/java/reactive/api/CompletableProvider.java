package reactive.api;

import fc.i_2;

public interface CompletableProvider {
    /**
     * Lets callers get an i_2 without knowing the implementing type.
     */
    i_2 getCompletable();
}

package reactive.api;

import io.reactivex.CompletableSource;

public interface CompletableProvider {
    /**
     * Lets callers get a CompletableSource without knowing the implementing type.
     */
    CompletableSource getCompletable();
}

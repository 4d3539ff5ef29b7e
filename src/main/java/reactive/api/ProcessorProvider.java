package reactive.api;

import io.reactivex.ObservableSource;

public interface ProcessorProvider<T> {
    /**
     * Lets callers get an ObservableSource<T> without knowing the implementing type.
     */
    ObservableSource<T> getProcessor();
}

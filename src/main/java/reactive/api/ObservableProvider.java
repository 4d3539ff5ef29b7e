package reactive.api;

import io.reactivex.Observable;

public interface ObservableProvider<T> {
    /**
     * Lets callers get an Observable<T> without knowing the implementing type.
     */
    Observable<T> getObservable();
}

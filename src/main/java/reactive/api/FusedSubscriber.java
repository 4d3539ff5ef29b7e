package reactive.api;

import io.reactivex.disposables.Disposable;

/**
 * Combines fusion negotiation and queue access with Disposable in one type.
 */
public interface FusedSubscriber<T> extends FuseableSubscriber<T>, Disposable {
}

package reactive.api;

import ce.d_2;

/**
 * Combines fusion negotiation and queue access with d_2 in one type.
 */
public interface FuseableSubscription<T> extends FuseableSubscriber<T>, d_2 {
}

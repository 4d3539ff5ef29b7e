package reactive.api;

import org.reactivestreams.Subscription;

/**
 * Combines fusion negotiation and queue access with Subscription in one type.
 */
public interface FuseableSubscription<T> extends FuseableSubscriber<T>, Subscription {
}

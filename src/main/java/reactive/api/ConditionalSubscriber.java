/*
 * Flowable subscriber that can also take an item through tryOnNext, which returns a boolean.
 */
package reactive.api;

import io.reactivex.FlowableSubscriber;

public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {
    boolean tryOnNext(T t);
}

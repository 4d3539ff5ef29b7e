package reactive.api;

import fc.q_2;

public interface ConditionalSubscriber<T> extends q_2<T> {
    /**
     * Returns whether t was accepted, so the caller can react to a rejection.
     */
    boolean tryOnNext(T t);
}

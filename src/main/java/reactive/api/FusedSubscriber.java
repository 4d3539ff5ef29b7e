package reactive.api;

import kc.c_2;

/**
 * Combines fusion negotiation and queue access with c_2 in one type.
 */
public interface FusedSubscriber<T> extends FuseableSubscriber<T>, c_2 {
}

package app.rx.subscriber;

import cd.j_2;

import dd.i_2;

import fc.q_2;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSubscriber<T> implements q_2<T>, kc.c_2 {

    public final AtomicReference<ce.d_2> subscription = new AtomicReference<ce.d_2>();

    /**
     * Unlike BaseSubscriber, calling this before onSubscribe throws NullPointerException, because
     * the reference is still empty.
     */
    public final void request(long n) {
        subscription.get().request(n);
    }

    public void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        j_2.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        // A fresh subscriber reports false; it is true only once the reference holds CANCELLED.
        return subscription.get() == j_2.CANCELLED;
    }

    @Override
    public final void onSubscribe(ce.d_2 s) {
        if (i_2.a(subscription, s, getClass())) {
            onStart();
        }
    }

    public final void cancel() {
        dispose();
    }
}

package app.rx.subscriber;

import cd.j_2;

import dd.i_2;

import fc.q_2;

public abstract class BaseSubscriber<T> implements q_2<T> {

    public ce.d_2 subscription;


    /**
     * Requests made before onSubscribe are dropped, because subscription is still null then.
     */
    public final void request(long n) {
        ce.d_2 s = this.subscription;
        if (s != null) {
            s.request(n);
        }
    }

    public void onStart() {
        request(Long.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(ce.d_2 s) {
        if (i_2.a(this.subscription, s, getClass())) {
            this.subscription = s;
            onStart();
        }
    }


    public final void cancel() {
        ce.d_2 s = subscription;
        subscription = j_2.CANCELLED;
        // Throws NullPointerException if called before onSubscribe.
        s.cancel();
    }
}

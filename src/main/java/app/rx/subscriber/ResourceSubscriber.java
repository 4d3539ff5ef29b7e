package app.rx.subscriber;

import cd.j_2;

import dd.i_2;

import fc.q_2;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceSubscriber<T> implements q_2<T>, kc.c_2 {

    public final AtomicReference<ce.d_2> subscription = new AtomicReference<ce.d_2>();

    public final oc.f_2 resources = new oc.f_2();


    /**
     * Holds demand requested before onSubscribe; onSubscribe forwards this amount and resets it to
     * 0.
     */
    public final AtomicLong requested = new AtomicLong();

    public final void add(kc.c_2 resource) {
        pc.b_2.a(resource, "resource is null");
        resources.c(resource);
    }

    @Override
    public final void dispose() {
        if (j_2.cancel(subscription)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == j_2.CANCELLED;
    }

    @Override
    public final void onSubscribe(ce.d_2 s) {
        if (i_2.a(subscription, s, ResourceSubscriber.class)) {
            // requests made before subscription are passed on now
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.request(r);
            }

            // Runs after the stored demand is forwarded, so the request it makes adds to that
            // demand.
            onStart();
        }
    }

    public void onStart() {
        // Asks for Long.MAX_VALUE, meaning no limit; override onStart to request less.
        request(Long.MAX_VALUE);
    }

    public final void request(long n) {
        j_2.deferredRequest(subscription, requested, n);
    }
}

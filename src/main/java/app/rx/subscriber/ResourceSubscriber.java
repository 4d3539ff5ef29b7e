/*
 * Flowable consumer that is also a Disposable and owns extra resources. Anything passed to add is
 * disposed together with the upstream subscription. Demand requested before onSubscribe is parked
 * in the requested counter and passed on once the subscription arrives, after which onStart asks
 * for Long.MAX_VALUE by default.
 */
package app.rx.subscriber;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    public final ListCompositeDisposable resources = new ListCompositeDisposable();


    public final AtomicLong requested = new AtomicLong();

    public final void add(Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void dispose() {
        // cancel returns true only for the call that swaps in CANCELLED, so the resources are
        // disposed once even when dispose is called again.
        if (SubscriptionHelper.cancel(subscription)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(subscription, s, ResourceSubscriber.class)) {
            // requests made before subscription are passed on now
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.request(r);
            }

            onStart();
        }
    }

    public void onStart() {
        request(Long.MAX_VALUE);
    }

    public final void request(long n) {
        SubscriptionHelper.deferredRequest(subscription, requested, n);
    }
}

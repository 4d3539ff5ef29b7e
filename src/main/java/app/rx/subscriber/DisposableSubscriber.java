/*
 * Flowable consumer that also acts as a Disposable. It holds its Subscription in an
 * AtomicReference, so dispose may run on another thread. onSubscribe sets the reference once and
 * then calls onStart. dispose and cancel swap in the CANCELLED marker and cancel whatever
 * subscription was held.
 */
package app.rx.subscriber;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    /**
     * Forwards straight to the stored subscription, so it must be called only after onSubscribe
     * has run.
     */
    public final void request(long n) {
        subscription.get().request(n);
    }

    public void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce stores s only while the reference is still empty. After dispose the reference
        // holds CANCELLED, so a late subscription is rejected and onStart does not run.
        if (EndConsumerHelper.setOnce(subscription, s, getClass())) {
            onStart();
        }
    }

    public final void cancel() {
        dispose();
    }
}

/*
 * Base for Flowable consumers that keeps the upstream Subscription in a plain field. onSubscribe
 * accepts only the first subscription and then calls onStart, which by default requests
 * Long.MAX_VALUE, meaning unbounded demand. Subclasses supply onNext, onError and onComplete.
 */
package app.rx.subscriber;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements FlowableSubscriber<T> {

    public Subscription subscription;


    public final void request(long n) {
        Subscription s = this.subscription;
        if (s != null) {
            s.request(n);
        }
    }

    public void onStart() {
        request(Long.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.validate(this.subscription, s, getClass())) {
            this.subscription = s;
            onStart();
        }
    }


    public final void cancel() {
        Subscription s = subscription;
        // CANCELLED is stored before cancelling so that the field is no longer null, and validate
        // then rejects any later onSubscribe instead of storing it.
        subscription = SubscriptionHelper.CANCELLED;
        s.cancel();
    }
}

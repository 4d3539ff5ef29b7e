/*
 * Deferred task that opens GoToDecisionsActivity with the Activity and item model held by the
 * NoticeAgreeClickListener that created it.
 */
package vote.adapter;

import com.valtatra.sipps.business.vote.activity.GoToDecisionsActivity;

public class GoToDecisionsRunnable implements Runnable {
    public final NoticeAgreeClickListener listener;

    public GoToDecisionsRunnable(NoticeAgreeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        GoToDecisionsActivity.start(listener.activity, listener.model);
    }
}

/*
 * Deferred task that opens GoToElectionActivity with the listener's Activity and model plus the
 * edit mode read from the listener's ElectionsItemBinder.
 */
package vote.adapter;

import com.valtatra.sipps.business.vote.activity.GoToElectionActivity;

public class GoToElectionRunnable implements Runnable {
    public final ElectionNoticeAgreeListener listener;

    public GoToElectionRunnable(ElectionNoticeAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        GoToElectionActivity.start(listener.activity, listener.model, ElectionsItemBinder.getEditMode(listener.binder));
    }
}

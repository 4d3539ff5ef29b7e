/*
 * Runnable that, when the delayed post runs, shows the listener's stored page on the listener's
 * activity.
 */
package com.valtatra.sipps.business.vote.activity;

public class DelayedPageJump implements Runnable {
    public final ContinueClickListener listener;

    public DelayedPageJump(ContinueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showPage(listener.page);
    }
}

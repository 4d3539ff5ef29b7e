/*
 * Callback with two no-argument actions, submit and dismiss.
 */
package app.vote.callbacks;

public interface VoteCallback {
    void submit();
    void dismiss();
}

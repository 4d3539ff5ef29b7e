/*
 * Handles the agree button of the decision notice dialog: it schedules a GoToDecisionsRunnable to
 * run after 500 ms and dismisses the binder's current notice dialog right away. The runnable reads
 * the activity and model fields stored here.
 */
package vote.adapter;

import android.app.Activity;
import android.view.View;

import com.valtatra.sipps.business.vote.model.DecisionsListItemModel;

import app.util2.DialogHelper;
import app.util2.ToastUtils;

public class NoticeAgreeClickListener implements View.OnClickListener {
    public final DecisionsItemBinder binder;
    public final Activity activity;
    public final DecisionsListItemModel model;

    public NoticeAgreeClickListener(DecisionsItemBinder binder, Activity activity, DecisionsListItemModel model) {
        this.binder = binder;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.postRunnableDelayed(new GoToDecisionsRunnable(this), 500L);
        DialogHelper.dismissDialog(DecisionsItemBinder.getNoticeDialog(binder));
    }
}

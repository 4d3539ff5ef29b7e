/*
 * Handles the agree button of the election notice dialog: it schedules a GoToElectionRunnable 500
 * ms later and dismisses the binder's current notice dialog at once. The runnable reads the
 * binder, activity and model stored here.
 */
package vote.adapter;

import android.app.Activity;
import android.view.View;

import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;

import app.util2.DialogHelper;
import app.util2.ToastUtils;

public class ElectionNoticeAgreeListener implements View.OnClickListener {
    public final ElectionsItemBinder binder;
    public final Activity activity;
    public final ElectionsListItemModel model;

    public ElectionNoticeAgreeListener(ElectionsItemBinder binder, Activity activity, ElectionsListItemModel model) {
        this.binder = binder;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.postRunnableDelayed(new GoToElectionRunnable(this), 500L);
        DialogHelper.dismissDialog(ElectionsItemBinder.getNoticeDialog(binder));
    }
}

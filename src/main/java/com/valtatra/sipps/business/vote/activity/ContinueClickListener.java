/*
 * Click handler that posts a DelayedPageJump with a delay of 300, then dismisses the activity's
 * current dialog at once, so the page changes only after the dialog has closed.
 */
package com.valtatra.sipps.business.vote.activity;

import android.view.View;

import app.util2.DialogHelper;
import app.util2.ToastUtils;

public class ContinueClickListener implements View.OnClickListener {
    public final InvestigationRateActivity activity;
    public final int page;

    public ContinueClickListener(InvestigationRateActivity activity, int page){
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.postRunnableDelayed(new DelayedPageJump(this), 300);
        DialogHelper.dismissDialog(InvestigationRateActivity.getDialog(activity));
    }
}

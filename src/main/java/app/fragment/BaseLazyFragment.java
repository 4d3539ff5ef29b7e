/*
 * Defers loadData until the view exists and the fragment is marked visible. onActivityCreated,
 * final here, runs onPrepareLoad and then posts a check to contentView's message queue: if
 * userVisible holds it loads, otherwise it sets pendingLoad. A later setUserVisible(true) clears
 * that flag and runs lazyLoad. One loading dialog is also kept for reuse, then dismissed and
 * released in onDestroy.
 */
package app.fragment;

import android.app.Dialog;
import android.os.Bundle;

import app.util2.DialogHelper;

/**
 * 进行按需加载：视图创建后，可见时加载数据，不可见时延后到可见时再加载
 */
public abstract class BaseLazyFragment extends BaseContainerFragment {
    public Dialog loadingDialog;
    /**
     * Starts true, so a fragment that never calls setUserVisible loads as soon as it is created.
     */
    public boolean userVisible = true;
    public boolean pendingLoad = false;

    public final boolean isUserVisible() {
        return userVisible;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public abstract void loadData();

    public void onPrepareLoad() {

    }

    public final void setUserVisible(boolean visible) {
        userVisible = visible;
        // The flag is cleared before lazyLoad runs, so a repeated true does not load a second
        // time.
        if (visible && pendingLoad) {
            pendingLoad = false;
            lazyLoad();
        }
    }


      public void dismissLoading() {
        DialogHelper.dismissDialog(loadingDialog);
    }

    public void showLoading(String content) {

            // Created only once; later calls reuse the dialog and ignore the new content text.
            if (loadingDialog == null) {
                loadingDialog = DialogHelper.createProgressDialog(getActivity(),content);
            }

            DialogHelper.showDialog(loadingDialog);
    }

    public final void lazyLoad() {


        // viewCreated is set in the superclass onActivityCreated, so an earlier call returns
        // without loading; each call that gets past this check runs onPrepareLoad again.
        if (!isViewCreated()) return;

        onPrepareLoad();

        if (userVisible) {
            loadData();
        } else {
            pendingLoad = true;
        }

    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!isViewCreated()) return;

        onPrepareLoad();


        contentView.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may be removed before the posted task runs, and then it must not
                // load.
                if (!isAdded()) return;



                if (userVisible) {
                    loadData();
                } else {
                    pendingLoad = true;
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
             // Dismisses the dialog, then drops the reference.
             DialogHelper.dismissDialog(loadingDialog);
             loadingDialog = null;
        }

    }
}

/*
 * Keeps one app-wide progress dialog in a static field. Showing first dismisses and drops any
 * existing dialog, then builds a new one in the given context with a transparent window and an
 * optional message. Dismissing checks whether the owning Activity is finishing or destroyed; if so
 * it drops the reference without calling dismiss, otherwise it dismisses and ignores any
 * exception.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valtatra.sipps.R;

/**
 * 对话框管理工具类
 */
public class DialogUtil {

    /**
     * Holds the current dialog, which keeps the Context it was built with until the field is
     * cleared.
     */
    public static Dialog progressDialog;

    public static final Object lock = new Object();

    /**
     * 显示进度提示框。
     */
    public static void showProgressDialog(Context context) {
        showProgressDialog(context, "");
    }

    /**
     * 显示进度提示框
     */
    public static void showProgressDialog(Context context, String message) {
        // Clearing first means each call builds a new dialog bound to the current context rather
        // than reusing one from an earlier screen.
        dismissProgressDialog();

        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.Dialog_Customer);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.layout_common_round_corner_bg_with_progress_view);
            Window dialogWindow = progressDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // A null or empty message hides the text view so only the progress indicator shows.
            if (!TextUtils.isEmpty(message)) {
                ((TextView) progressDialog.findViewById(R.id.content)).setText(message);
            } else {
                ((TextView) progressDialog.findViewById(R.id.content)).setVisibility(View.GONE);
            }
        }
        progressDialog.show();
    }

    public static void showProgressDialogRes(Context context, int resId) {
        showProgressDialog(context, context.getString(resId));
    }

    /**
     * 取消进度提示框
     */
    public static void dismissProgressDialog() {
        synchronized (lock) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    // Expects the dialog's context to be a ContextWrapper, as the themed context a
                    // Dialog creates is; its base is the context given to showProgressDialog.
                    Context baseContext = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                    if (baseContext instanceof Activity) {
                        Activity activity = (Activity) baseContext;
                        // API 17 added isDestroyed; a dialog whose activity is finishing or
                        // destroyed is not dismissed, only forgotten.
                        if (Build.VERSION.SDK_INT >= 17) {
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                progressDialog = null;
                                return;
                            } else {
                                dismissDialog(progressDialog);
                            }
                        } else {
                            if (activity.isFinishing()) {
                                progressDialog = null;
                                return;
                            } else {
                                dismissDialog(progressDialog);
                            }
                        }
                    } else {
                        dismissDialog(progressDialog);
                    }
                }
                // Reached when the dialog was not showing or has been dismissed; either way the
                // field is cleared.
                progressDialog = null;
            }
        }
    }

    public static void dismissDialog(Dialog dialog) {
        // Exceptions from dismiss, such as when the window is no longer attached, are ignored.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}

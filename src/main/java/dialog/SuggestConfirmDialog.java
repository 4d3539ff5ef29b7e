/*
 * Builds the confirmation text from the two optional item strings and calls onConfirm only when OK
 * is tapped. Cancel just closes.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 发起倡议前的确认框：列出新发起的倡议项和将要响应的倡议项，确认后回调 onConfirm
 */
public class SuggestConfirmDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public Context context;
    public String newItems;
    public String respondItems;
    public ConfirmListener listener;

    /**
     * newItems / respondItems 为 null 时不显示对应部分
     */
    public SuggestConfirmDialog(Context context, String newItems, String respondItems, ConfirmListener listener) {
        this.context = context;
        this.newItems = newItems;
        this.respondItems = respondItems;
        this.listener = listener;
    }

    public void show() {
        StringBuilder message = new StringBuilder();
        // With both strings set, the two parts are joined by one blank line. With both null, the
        // message is empty but the dialog still shows.
        if (newItems != null) {
            message.append("您将发起以下倡议项：\n").append(newItems);
        }
        if (respondItems != null) {
            // The separator is added only when the new items came first, so a respond-only message
            // starts directly with its heading.
            if (message.length() > 0) {
                message.append("\n\n");
            }
            message.append("以下倡议项已有业主发起，您将响应：\n").append(respondItems);
        }
        new AlertDialog.Builder(context)
                .setTitle("确认倡议项")
                .setMessage(message.toString())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .show();
    }
}

/*
 * Builds a dialog with a top image, a message and two optional buttons, and sends the taps and the
 * dismiss to one ConfirmDialogListener. The buttons do not close the dialog, so the listener has
 * to call dismiss. Every dismiss, whether from a button handler or from back or an outside tap,
 * reaches onDismiss.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;

/**
 * A notice under a top picture with up to two buttons (a null text hides its button). Buttons call
 * the listener, which dismisses the dialog itself; every way of closing ends in onDismiss.
 */
public class ConfirmDialog extends Dialog {

    /** Button taps and the close of the dialog. */
    public interface ConfirmDialogListener {
        /**
         * Called when the first button is tapped. The dialog stays open unless the listener
         * dismisses it.
         */
        void onConfirm(DialogInterface dialog);

        void onCancel(DialogInterface dialog);

        /**
         * Also runs after onConfirm or onCancel when their handler dismisses, so work done there
         * can repeat here.
         */
        void onDismiss(DialogInterface dialog);
    }

    public ConfirmDialog(Context context, int topImage, String content, String confirmText, String cancelText,
                         final ConfirmDialogListener listener) {
        super(context, R.style.Dialog_Customer);
        setContentView(R.layout.layout_confirm_dialog);
        ((ImageView) findViewById(R.id.confirm_dialog_top)).setImageResource(topImage);
        ((TextView) findViewById(R.id.confirm_dialog_content)).setText(content);
        // The first slot is the confirm button and the second is the cancel button.
        TextView confirm = (TextView) findViewById(R.id.confirm_dialog_first);
        TextView cancel = (TextView) findViewById(R.id.confirm_dialog_second);
        bindButton(confirm, confirmText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(ConfirmDialog.this);
            }
        });
        bindButton(cancel, cancelText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(ConfirmDialog.this);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(dialog);
            }
        });
    }

    private static void bindButton(TextView button, String text, View.OnClickListener onClick) {
        // Only null hides the button. An empty string still shows a button with no text.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(onClick);
    }

    public void showDialog() {
        show();
    }
}

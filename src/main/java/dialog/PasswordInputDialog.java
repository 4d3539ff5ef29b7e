package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.widget.PasswordView;

/**
 * Asks for a numeric password of a given length in a PasswordView. When it is complete the listener
 * gets it; the caller then closes the dialog or shows an error, which clears the input for another go.
 */
public class PasswordInputDialog extends Dialog {

    /** The entered password, once all digits are typed. */
    public interface PasswordInputListener {
        void onInputComplete(String password);
    }

    private final PasswordView passwordView;
    private final TextView errorText;

    /**
     * @param length      number of digits
     * @param confirmMode ask twice and report only a matching pair
     */
    public PasswordInputDialog(Context context, String title, int length, boolean confirmMode,
                               final PasswordInputListener listener) {
        super(context, R.style.Dialog_Customer);
        setContentView(R.layout.layout_password_input_dialog);
        ((TextView) findViewById(R.id.password_dialog_title)).setText(title);
        errorText = (TextView) findViewById(R.id.password_dialog_error);
        passwordView = (PasswordView) findViewById(R.id.password_dialog_input);
        passwordView.setMaxCount(length);
        passwordView.setConfirm(confirmMode);
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onFirstInput(String pwd) {
                errorText.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(String pwd) {
                listener.onInputComplete(pwd);
            }

            @Override
            public void onMismatch(String firstPassword, String secondPassword) {
                showError("两次输入的密码不一致");
            }
        });
        findViewById(R.id.password_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Shows {@code message} under the input and clears the input. */
    public void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        passwordView.clearPassword();
    }
}

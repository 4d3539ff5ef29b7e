/*
 * Asks the user to confirm before a suggestion is started and reports the answer to the listener.
 */
package popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 发起倡议前的确认框，用户的选择通过 onResult 返回
 */
public class CreateSuggestionDialog {

    public interface CreateSuggestionListener {
        void onResult(boolean confirmed);
    }

    public Context context;
    public CreateSuggestionListener listener;

    public CreateSuggestionDialog(Context context, CreateSuggestionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("发起倡议")
                .setMessage("发起倡议需填写倡议内容、上传附件并签名，最后通过人脸识别确认提交。确定发起倡议吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the two buttons report a result; closing the dialog another way,
                        // such as with the back key, calls neither of them.
                        listener.onResult(false);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // true comes only from the confirm button; the listener decides what
                        // happens next.
                        listener.onResult(true);
                    }
                })
                .show();
    }
}

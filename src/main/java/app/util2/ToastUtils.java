/*
 * Shows toasts from any thread by wrapping each request in a Message for one handler on the main
 * looper, which builds the toast there. Text requests carry a ToastMessage in Message.obj and view
 * requests carry a ViewToastParams; the message's what code picks the kind and the duration. The
 * same handler also runs runnables given to postRunnable and its delayed form. Toasts use
 * AppContext.getContext() as their context.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.AppContext;

import java.io.Serializable;

public class ToastUtils {
    /**
     * Message what codes for the four toast kinds; handleMessage ignores any other value.
     */
    public static final int TEXT_SHORT = 0x3e9;
    public static final int TEXT_LONG = 0x3ea;
    public static final int VIEW_SHORT = 0x3eb;
    public static final int VIEW_LONG = 0x3ec;

    /**
     * A null message maps to 0, which matches no toast code, so it is ignored.
     */
    public static int getWhat(Message message) {
        return message == null ? 0 : message.what;
    }

    public static class HandlerHolder {

        /**
         * Built when HandlerHolder is first loaded. Binding it to the main looper makes every
         * toast appear on the UI thread, whichever thread called showShort or showLong.
         */
        public static final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {

                int flag = getMessageType(message);
                // Runnables given to postRunnable run as message callbacks and never arrive here.
                switch (flag) {
                    case TEXT_SHORT:
                        dispatchTextToast(message, Toast.LENGTH_SHORT);
                        break;
                    case TEXT_LONG:
                        dispatchTextToast(message, Toast.LENGTH_LONG);
                        break;

                    case VIEW_SHORT:
                        dispatchViewToast(message, Toast.LENGTH_SHORT);
                        break;
                    case VIEW_LONG:
                        dispatchViewToast(message, Toast.LENGTH_LONG);
                        break;
                }
            }
        };

        public static Handler getHandler() {
            return handler;
        }

    }

    public static Handler getHandler() {
        return HandlerHolder.getHandler();
    }

    public static int getMessageType(Message message) {
        return getWhat(message);
    }

    public static void dispatchTextToast(Message message, int duration) {
        showTextToast(message, duration);
    }

    public static void dispatchViewToast(Message message, int duration) {
        showViewToast(message, duration);
    }

    /**
     * Payload for text toasts, placed in Message.obj by showShort and showLong.
     */
    public static class ToastMessage implements Serializable {
        public String message;
        public View.OnAttachStateChangeListener listener;
    }

    /**
     * Payload for view toasts: the view to show, its gravity with x and y offsets, and an optional
     * listener.
     */
    public static class ViewToastParams implements Serializable {
        public int gravity;
        public int xOffset;
        public int yOffset;
        public View view;
        public View.OnAttachStateChangeListener listener;
    }

    /**
     * Returns without showing anything when the message or its object is missing or of the wrong
     * type, or when the text is empty or only whitespace.
     */
    public static void showTextToast(Message message, int duration) {
        if (message == null)
            return;
        Object object = message.obj;
        if (object == null)
            return;
        if (!(object instanceof ToastMessage))
            return;
        ToastMessage tm = (ToastMessage) object;
        String text = tm.message;
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()))
            return;
        Context context = AppContext.getContext();
        Toast toast = Toast.makeText(context, text, duration);

        if (toast == null)
            return;
        // The listener is attached only when getView returns a view, since it can be null for text
        // toasts.
        View toastView = toast.getView();
        View.OnAttachStateChangeListener listener = tm.listener;
        if (listener != null && toastView != null) {
            toastView.addOnAttachStateChangeListener(listener);
        }
        toast.show();

    }

    public static void showViewToast(Message message, int duration) {
        if (message == null)
            return;
        Object object = message.obj;
        if (object == null)
            return;
        if (!(object instanceof ViewToastParams))
            return;

        ViewToastParams params = (ViewToastParams) object;

        final View attachView = params.view;
        if (attachView == null)
            return;

        Context context = AppContext.getContext();

        // Unlike the text path, this builds an empty Toast and sets the caller's view as its
        // content.
        Toast toast = new Toast(context);

        View.OnAttachStateChangeListener listener = params.listener;
        if (listener != null) {
            // Removing before adding stops the same listener from being registered twice when one
            // view is shown again.
            attachView.removeOnAttachStateChangeListener(listener);
            attachView.addOnAttachStateChangeListener(listener);
        }

        toast.setView(attachView);
        toast.setGravity(params.gravity, params.xOffset, params.yOffset);

        toast.setDuration(duration);

        toast.show();
    }

    public static void postRunnable(Runnable runnable) {
        // Shares the toast handler, so the runnable runs on the main thread.
        getHandler().post(runnable);
    }

    public static void postRunnableDelayed(Runnable runnable, long delayInMillis) {
        getHandler().postDelayed(runnable, delayInMillis);
    }

    public static void removeRunnable(Runnable runnable) {
        // Removes every pending post of this runnable that has not yet run.
        getHandler().removeCallbacks(runnable);
    }

    public static void showShort(int strRes) {
        showShort(strRes, null);
    }

    public static void showShort(int strRes, View.OnAttachStateChangeListener listener) {
        // Resolves the string resource, then follows the same path as the text overload.
        String text = FormatUtil.getStringRes(strRes);
        showShort(text, listener);
    }

    public static void showShort(String text) {
        showShort(text, null);
    }

    public static void showShort(String text, View.OnAttachStateChangeListener listener) {

        ToastMessage toastMessage = new ToastMessage();
        toastMessage.message = text;
        toastMessage.listener = listener;

        Handler handler = getHandler();
        // obtainMessage takes a pooled Message set to this code and object, and sendToTarget
        // queues it. The toast therefore shows later, even when this is called on the main thread.
        Message message = handler.obtainMessage(TEXT_SHORT, toastMessage);
        message.sendToTarget();
    }

    public static void showLong(int strRes) {
        showLong(strRes, null);
    }

    public static void showLong(int strRes, View.OnAttachStateChangeListener listener) {
        String text = FormatUtil.getStringRes(strRes);
        showLong(text, listener);
    }

    public static void showLong(String text) {
        showLong(text, null);
    }

    public static void showLong(String text, View.OnAttachStateChangeListener listener) {

        ToastMessage toastMessage = new ToastMessage();
        toastMessage.message = text;
        toastMessage.listener = listener;

        Handler handler = getHandler();
        Message message = handler.obtainMessage(TEXT_LONG, toastMessage);
        message.sendToTarget();
    }


    public static void showShortView(View attachView, int gravity, int xOffset, int yOffset) {
        showShortView(attachView, gravity, xOffset, yOffset, null);
    }

    public static void showShortView(View attachView, int gravity, int xOffset, int yOffset, View.OnAttachStateChangeListener listener) {
        ViewToastParams params = new ViewToastParams();

        params.view = attachView;
        params.gravity = gravity;
        params.xOffset = xOffset;
        params.yOffset = yOffset;
        params.listener = listener;

        Handler handler = getHandler();
        // Same queueing as the text path, with the view toast code and its params.
        Message msg = handler.obtainMessage(VIEW_SHORT, params);

        msg.sendToTarget();
    }

    public static void showLongView(View attachView, int gravity, int xOffset, int yOffset) {
        showLongView(attachView, gravity, xOffset, yOffset, null);
    }

    public static void showLongView(View attachView, int gravity, int xOffset, int yOffset, View.OnAttachStateChangeListener listener) {
        ViewToastParams params = new ViewToastParams();

        params.view = attachView;
        params.gravity = gravity;
        params.xOffset = xOffset;
        params.yOffset = yOffset;
        params.listener = listener;

        Handler handler = getHandler();
        // Long-duration counterpart of showShortView, differing only in the what code.
        Message msg = handler.obtainMessage(VIEW_LONG, params);
        msg.sendToTarget();
    }
}

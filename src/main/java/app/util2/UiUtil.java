/*
 * App-wide UI helpers built on the application context: click throttling through one shared
 * timestamp, dp/px conversion from display density, resource lookups and delayed keyboard display.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.AppContext;

/**
 * UI工具类
 */
public final class UiUtil {
    public static final String JSON_CONTENT_TYPE = "application/json;charset=UTF-8";
    public static final int SHORT_INTERVAL_MS = 2000;
    public static final int LONG_INTERVAL_MS = 5000;

    /**
     * Shared by both throttles, so a call to either one restarts the interval for the other.
     */
    public static long lastClickTime = 0;
    /**
     * Set once when the class is first used, so AppContext must already hold the application
     * context by then.
     */
    public static final Resources resources = AppContext.getContext().getResources();

    /**
     * 短时间内防止按钮重复点击
     */
    public static boolean isLongClickAllowed() {
        boolean result = false;

        long currentClickTime = System.currentTimeMillis();
        long intervalTime = currentClickTime - lastClickTime;
        if (intervalTime >= LONG_INTERVAL_MS) {
            result = true;
        }

        // Updated even when the click is rejected, so steady tapping keeps being blocked: with the
        // long interval, taps at 0, 3000 and 6000 ms give true, false, false, since each gap is
        // only 3000 ms.
        lastClickTime = currentClickTime;
        return result;
    }

    /**
     * 短时间内防止按钮重复点击
     */
    public static boolean isShortClickAllowed() {
        boolean result = false;

        long currentClickTime = System.currentTimeMillis();
        long intervalTime = currentClickTime - lastClickTime;
        if (intervalTime >= SHORT_INTERVAL_MS) {
            result = true;
        }

        lastClickTime = currentClickTime;
        return result;
    }

    public static int dpToPx(float dpValue) {
        float scale = resources.getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        float scale = resources.getDisplayMetrics().density;
        // Same rounding in the other direction, e.g. 28 px at density 2.75 gives about 10.18 +
        // 0.5, so 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static Drawable getDrawableRes(int resId) {
        return ContextCompat.getDrawable(AppContext.getContext(), resId);
    }

    public static Bitmap decodeBitmapRes(int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static int getColorRes(int resId) {
        return ContextCompat.getColor(AppContext.getContext(), resId);
    }

    /**
     * 弹出键盘
     */
    public static void requestFocusAndShowKeyboard(final EditText editText) {
        // Focus and the soft keyboard are requested 800 ms later; selectAll marks any existing
        // text so that typing replaces it.
        ToastUtils.postRunnableDelayed(() -> {
            if (editText == null) {
                return;
            }

            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.selectAll();
            editText.requestFocus();

            InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
        }, 800L);
    }
}

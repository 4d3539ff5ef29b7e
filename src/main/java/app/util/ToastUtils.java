/*
 * Shows toast messages through one shared Toast that uses the view_toast layout, centered and
 * short. show drops empty text and repeats of the same text within 2 seconds, tracking
 * lastShowTime and lastMessage across calls.
 */
package app.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.valtatra.sipps.MainApplication;
import com.valtatra.sipps.R;

public class ToastUtils {

	public static Toast toast;

	public static long lastShowTime;

	public static String lastMessage;

	static {
		toast = createToast();
	}

	public static Toast createToast() {
		Toast rtn = new Toast(MainApplication.o);
		rtn.setDuration(Toast.LENGTH_SHORT);
		rtn.setGravity(Gravity.CENTER, 0, 0);
		rtn.setView(LayoutInflater.from(MainApplication.o).inflate(R.layout.view_toast, null));
		return rtn;
	}

	public static void show(int res) {
		String text = ResourceUtils.getString(res);
		show(text);
	}

	public static void show(String text) {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		// 距离上次显示超过2秒，或两次显示内容不同，则刷新时间并显示
		long now = System.currentTimeMillis();
		// Example: "A" at 0 ms shows; "A" again at 1500 ms is dropped; "B" at 1500 ms shows on a
		// freshly created Toast.
		if (now - lastShowTime > 2 * 1000) {
			lastShowTime = now;
			lastMessage = text;
			toast.setText(text);
			toast.show();
		} else if (!text.equals(lastMessage)) {
			lastShowTime = now;
			lastMessage = text;
			toast = createToast();
			toast.setText(text);
			toast.show();
		}
	}

}

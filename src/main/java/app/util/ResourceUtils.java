/*
 * Resolves string resources through a Resources object fetched once from MainApplication.o.
 */
package app.util;

import android.content.res.Resources;

import com.valtatra.sipps.MainApplication;

public class ResourceUtils {
	public static Resources resources;

	static {
		resources = MainApplication.o.getResources();
	}

	public static String getString(int res) {
		// Id 0 yields an empty string without a lookup.
		if (res == 0) {
			return "";
		}
		return resources.getString(res);
	}

	public static String getString(int res, Object... format) {
		if (res == 0) {
			return "";
		}
		return resources.getString(res, format);
	}
}

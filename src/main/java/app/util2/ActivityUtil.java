/*
 * Finds the Activity behind a view by walking up the view tree, and tells whether an Activity can
 * still be used, choosing the checks that the running API level supports.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

public class ActivityUtil {

	public static Activity getActivity(View view) {
		View _view = view;
		// Climbs parent by parent and returns the first view whose context is itself an Activity;
		// a context that only wraps an Activity does not match, so the result can be null even
		// inside an activity.
		while (_view != null) {
			Context context = _view.getContext();
			if (context != null && context instanceof Activity) {
				return (Activity) context;
			}
			ViewParent parent = _view.getParent();
			// Stops at the top of the tree, where the parent is null or is not a View.
			if (parent == null || !(parent instanceof View)) {
				break;
			}
			_view = (View) parent;
		}
		return null;
	}

	/**
	 * Null when no Activity is found or when the one found is not of the requested class.
	 */
	public static <T extends Activity> T getActivityOfType(View view, Class<T> clz) {
		Activity activity = getActivity(view);
		if (activity != null && clz.isInstance(activity)) {
			return (T) activity;
		}
		return null;
	}
	
	public static boolean isActivity(Context context){
		return context instanceof Activity;
	}

	/**
	 * activity 是否不能用
	 */
	public static boolean isActivityUnusable(Activity activity) {
		boolean result=false;
		// isDestroyed exists only from API 17, so older devices check isFinishing alone.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {

			if(activity == null || activity.isFinishing()) {
				result=true;
			}
        } else {

			if(activity == null || activity.isFinishing() || activity.isDestroyed()) {
				result=true;
			}
        }
		return result;
    }

}

package app.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open screens, in the order they were created. Screens are held weakly and nothing pops
 * them, so a destroyed screen just drops out when its reference is gone or it is finishing.
 */
public class ActivityStack {

    private static ActivityStack instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /** Finishes every open screen, which closes the app. */
    public void finishAll() {
        for (Activity activity : takeLive()) {
            activity.finish();
        }
    }

    /** Finishes the open screens of the given classes. */
    public void finishActivitiesOf(Class<?>[] classes) {
        for (Activity activity : takeLive()) {
            for (Class<?> cls : classes) {
                if (cls == activity.getClass()) {
                    activity.finish();
                    break;
                }
            }
        }
    }

    /** The screens still open; dead entries are dropped from the stack. */
    private List<Activity> takeLive() {
        List<Activity> live = new ArrayList<>();
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null || activity.isFinishing()) {
                iterator.remove();
            } else {
                live.add(activity);
            }
        }
        return live;
    }
}

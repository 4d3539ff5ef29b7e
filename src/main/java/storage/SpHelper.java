/*
 * Wraps one private SharedPreferences file in a singleton that is built lazily from the
 * application context. Reads return the given default when a key is absent. Writes use apply, so
 * they are saved in the background, yet a read made right after sees the new value.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;

/** The app's settings (agreement accepted, one-off prompts), kept in SharedPreferences. */
public class SpHelper {

    private static final String NAME = "settings";

    private static SpHelper instance;

    private final SharedPreferences prefs;

    private SpHelper(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads calling at the same time cannot build two instances.
     */
    public static synchronized SpHelper getInstance() {
        if (instance == null) {
            instance = new SpHelper(AppContext.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

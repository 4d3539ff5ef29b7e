/*
 * An OkHttp CookieJar that hands saving and loading to one static CookieSharedPrefs shared by all
 * instances. That storage is built from the Context of the first constructor call; later calls
 * reuse it and ignore their context.
 */
package app.cookie;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {

    public static CookieSharedPrefs storage;

    public PersistentCookieStore(Context context) {
        if (storage == null) {
            storage = new CookieSharedPrefs(context);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl uri, List<Cookie> cookies) {
        // Each cookie is saved with its own saveCookie call and apply; a null or empty list does
        // nothing.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                storage.saveCookie(uri, item);
                // this check has no effect
                if (item.name() != null && !TextUtils.isEmpty(item.name())
                        && item.value() != null && !TextUtils.isEmpty(item.value()))
                    ;
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl uri) {
        return storage.loadCookies(uri);
    }
}

package app.cookie;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import nd.m_2;
import nd.n_2;
import nd.v_2;

public class PersistentCookieStore implements n_2 {

    /**
     * Shared by all instances. Only the first constructor's context builds it; later contexts are
     * ignored.
     */
    public static CookieSharedPrefs storage;

    public PersistentCookieStore(Context context) {
        if (storage == null) {
            storage = new CookieSharedPrefs(context);
        }
    }

    @Override
    public void a(v_2 uri, List<m_2> cookies) {
        // A null or empty list saves nothing. Each cookie is saved under the uri's host.
        if (cookies != null && cookies.size() > 0) {
            for (m_2 item : cookies) {
                storage.saveCookie(uri, item);
                // this check has no effect
                if (item.e() != null && !TextUtils.isEmpty(item.e())
                        && item.i() != null && !TextUtils.isEmpty(item.i()))
                    ;
            }
        }
    }

    @Override
    public List<m_2> a(v_2 uri) {
        return storage.loadCookies(uri);
    }
}

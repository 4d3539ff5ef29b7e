package account;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;
import app.util2.GsonUtil;
import user.UserInfo;

/**
 * The logged-in account, kept across restarts in SharedPreferences: the user (as Gson JSON), the
 * saved phone and password that auto-login sends, and plain values such as "hasLogin".
 */
public class AccountManager {

    private static final String NAME = "account";
    private static final String KEY_USER = "user";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";

    private static AccountManager instance;

    private final SharedPreferences prefs;
    private UserInfo userInfo;

    private AccountManager(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager(AppContext.getContext());
        }
        return instance;
    }

    /** The logged-in user, or null when nobody is logged in. */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = prefs.getString(KEY_USER, null);
            if (json != null) {
                userInfo = GsonUtil.fromJson2(UserInfo.class, json);
            }
        }
        return userInfo;
    }

    public void saveUserInfo(UserInfo user) {
        userInfo = user;
        prefs.edit().putString(KEY_USER, GsonUtil.toJson2(user)).apply();
    }

    public void clearUser() {
        userInfo = null;
        prefs.edit().remove(KEY_USER).apply();
    }

    public void savePhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public String getSavedPhone() {
        return get(KEY_PHONE);
    }

    public void savePassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    public String getPassword() {
        return get(KEY_PASSWORD);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The stored value, or null. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    /** Forgets everything stored for the account: user, phone, password and values. */
    public void clearAll() {
        userInfo = null;
        prefs.edit().clear().apply();
    }
}

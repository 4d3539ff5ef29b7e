package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import app.AppContext;
import app.util2.GsonUtil;
import user.UserInfo;

/**
 * The logged-in account, kept across restarts in SharedPreferences: the user (as Gson JSON), the
 * saved phone and password that auto-login sends, and plain values such as "hasLogin". The password is
 * kept encrypted, under a key that the Android Keystore wraps where the device has one.
 */
public class AccountManager {

    private static final String NAME = "account";
    private static final String KEY_USER = "user";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEYSET = "password_keyset";
    private static final String KEYSET_PREFS = "account_key";
    private static final String MASTER_KEY_URI = "android-keystore://account_password_key";

    private static AccountManager instance;

    private final SharedPreferences prefs;
    private UserInfo userInfo;
    private Aead passwordAead;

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
        String sealed = null;
        try {
            sealed = Base64.encodeToString(passwordCipher().encrypt(password.getBytes(StandardCharsets.UTF_8), null), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            // No usable key: no password is saved, and the next start asks for a login.
        }
        putString(KEY_PASSWORD, sealed);
    }

    /** The saved password, or null when none is saved or it can't be decrypted any more. */
    public String getPassword() {
        String sealed = get(KEY_PASSWORD);
        try {
            return sealed == null ? null : new String(passwordCipher().decrypt(Base64.decode(sealed, Base64.NO_WRAP), null), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private Aead passwordCipher() throws GeneralSecurityException, IOException {
        if (passwordAead == null) {
            AeadConfig.register();
            passwordAead = new AndroidKeysetManager.Builder()
                    .withSharedPref(AppContext.getContext(), KEYSET, KEYSET_PREFS)
                    .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                    .withMasterKeyUri(MASTER_KEY_URI)
                    .build().getKeysetHandle().getPrimitive(Aead.class);
        }
        return passwordAead;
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

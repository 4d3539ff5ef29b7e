/*
 * A lazily created singleton that handles login, auto-login and logout. It reads saved credentials
 * and the current user from AccountManager and sends a LoginRequest through AccountApi. On success
 * it saves the returned UserInfo. A response counts as success only if it is non-null, isOk() is
 * true and the account is non-empty. login and logout also notify the weakly held
 * LoginStateListeners; autoLogin reports only to its callback.
 */
package user.session;

import android.text.TextUtils;

import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.AesUtil;
import callback.AutoLoginCallback;
import callback.LoginCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import account.AccountManager;
import user.UserInfo;
import user.api.AccountApi;
import user.session.callback.LoginStateListener;
import user.session.callback.LogoutCallback;
import user.session.model.LoginRequest;

public class LoginManager {

    /**
     * Listeners are held weakly, so registering does not keep them alive. Entries whose listener
     * has been collected stay in the list and are skipped during notification.
     */
    public List<WeakReference<LoginStateListener>> loginStateListeners = new ArrayList<>();

    public static LoginManager instance;

    /**
     * Created on the first call and returned on every later call.
     */
    public static LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    public UserInfo getCurrentUser() {
        return AccountManager.getInstance().getUserInfo();
    }

    /**
     * Empty and null saved phones both come back as "".
     */
    public String getSavedPhone() {
        String phone = AccountManager.getInstance().getSavedPhone();
        if (TextUtils.isEmpty(phone))
            return "";
        return phone;
    }

    /**
     * Returns "" when no user is stored; getAccount returns null in the same case.
     */
    public String getPhoneNumber() {
        UserInfo user = getCurrentUser();
        if (user == null) {
            return "";
        }
        return user.getPhoneNumber();
    }

    /**
     * A non-empty account is the test every login path uses to accept a response.
     */
    private boolean hasAccount(UserInfo user) {
        if (user == null) {
            return false;
        }
        return !TextUtils.isEmpty(user.getTheAccount());
    }

    /**
     * Each call adds a new reference, so a listener added twice is notified twice.
     */
    public void addListener(LoginStateListener listener) {
        if (loginStateListeners != null) {
            loginStateListeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Fails with "" before any network call if the saved phone or password is empty. Unlike login,
     * the stored password goes through AesUtil.encryptDefault before it is sent.
     */
    public void autoLogin(final AutoLoginCallback callback) {
        String password = AccountManager.getInstance().getPassword();
        String phone = AccountManager.getInstance().getSavedPhone();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(phone)) {
            if(callback != null) {
                callback.onFailure("");
            }
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginType(1);//密码登录方式
        loginRequest.setPhoneNumber(phone);
        loginRequest.setPassWord(AesUtil.encryptDefault(password));
        ServiceProvider.getService(AccountApi.class).login(loginRequest).enqueue(new ResponseCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo == null || !userInfo.isOk()) {
                    if (callback != null)
                        callback.onFailure("");
                } else {
                    // On success the user is saved and the "hasLogin" key is set; only this path
                    // writes that key. Listeners are not notified here.
                    if (hasAccount(userInfo)) {
                        AccountManager.getInstance().saveUserInfo(userInfo);
                        AccountManager.getInstance().putString("hasLogin", "hasLogin");
                        if (callback != null)
                            callback.onSuccess(userInfo);
                    } else {
                        if (callback != null)
                            callback.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (callback != null)
                    callback.onFailure(error);
            }
        });
    }

    public void login(String phone, String password, LoginCallback callback) {
        login(phone, null, password, callback);
    }

    /**
     * If both a code and a password are given, the password is applied second, so the login type
     * ends as 1. If neither is given, the type keeps LoginRequest's default.
     */
    public void login(String phone, final String verificationCode, String password, final LoginCallback callback) {

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhoneNumber(phone);
        if (!TextUtils.isEmpty(verificationCode)) {
            loginRequest.setVerificationCode(verificationCode);
            loginRequest.setLoginType(0);
        }

        if (!TextUtils.isEmpty(password)) {
            loginRequest.setPassWord(password);
            loginRequest.setLoginType(1);
        }
        ServiceProvider.getService(AccountApi.class).login(loginRequest).enqueue(new ResponseCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {

                // On these response failures listeners are notified before the callback. On
                // success the callback runs first, and on network failure the callback also runs
                // first.
                if (user == null) {
                    notifyLoginFailure("");
                    if (callback != null)
                        callback.onFailure("");
                    return;
                }

                if (!user.isOk()) {
                    // The server's info text goes to both listeners and the callback.
                    notifyLoginFailure(user.getInfo());
                    if (callback != null)
                        callback.onFailure(user.getInfo());
                    return;
                }

                if (!hasAccount(user)) {
                    notifyLoginFailure("");
                    if (callback != null)
                        callback.onFailure("");
                } else {
                    // The user info is saved before either the callback or the listeners run.
                    AccountManager.getInstance().saveUserInfo(user);
                    if (callback != null)
                        callback.onSuccess(user);
                    notifyLoginSuccess(user);
                }
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
                notifyLoginFailure(error);
            }
        });
    }

    /**
     * Removes null entries from the list and skips references whose listener has been collected.
     * Public, so other code can broadcast a success too.
     */
    public void notifyLoginSuccess(UserInfo user) {
        Iterator<WeakReference<LoginStateListener>> iterator = loginStateListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<LoginStateListener> listenerWeakReference = iterator.next();
            if (listenerWeakReference == null) {
                iterator.remove();
            } else {
                LoginStateListener listener = listenerWeakReference.get();
                if (listener != null)
                    listener.onLogin(user);
            }
        }
    }

    /**
     * Follows the same iteration and cleanup as notifyLoginSuccess, but delivers onLoginFailure.
     */
    public void notifyLoginFailure(String error) {
        Iterator<WeakReference<LoginStateListener>> iterator = loginStateListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<LoginStateListener> listenerWeakReference = iterator.next();
            if (listenerWeakReference == null) {
                iterator.remove();
            } else {
                LoginStateListener listener = listenerWeakReference.get();
                if (listener != null)
                    listener.onLoginFailure(error);
            }
        }
    }

    /**
     * Clears stored user data locally with no network request. The callback runs before listeners
     * hear of the logout.
     */
    public void logout(LogoutCallback callback) {
        AccountManager.getInstance().clearUser();
        AccountManager.getInstance().clearAll();

        if (callback != null) {
            callback.onLogout();
        }

        notifyLogout();
    }

    private void notifyLogout() {
        Iterator<WeakReference<LoginStateListener>> iterator = loginStateListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<LoginStateListener> listenerWeakReference = iterator.next();
            if (listenerWeakReference == null) {
                iterator.remove();
            } else {
                LoginStateListener listener = listenerWeakReference.get();
                if (listener != null)
                    listener.onLogout();
            }
        }
    }

    /**
     * Returns null when no user is stored, unlike getPhoneNumber and getSavedPhone, which return
     * "".
     */
    public String getAccount() {
        UserInfo user = getCurrentUser();
        if (user == null) {
            return null;
        }
        return user.getTheAccount();
    }
}

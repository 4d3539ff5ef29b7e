package user.session.callback;

import user.UserInfo;

/** Follows logins and logouts made through LoginManager. */
public interface LoginStateListener {

    void onLogin(UserInfo userInfo);

    void onLoginFailure(String msg);

    void onLogout();
}

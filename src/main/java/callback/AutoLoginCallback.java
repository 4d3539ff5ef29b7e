package callback;

import user.UserInfo;

/** Result of the login with the saved phone and password. */
public interface AutoLoginCallback {

    void onSuccess(UserInfo userInfo);

    void onFailure(String msg);
}

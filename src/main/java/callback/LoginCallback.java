package callback;

import user.UserInfo;

/** Result of a login request. */
public interface LoginCallback {

    void onSuccess(UserInfo userInfo);

    void onFailure(String msg);
}

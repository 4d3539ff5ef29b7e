package user.session.model;

import com.valtatra.sipps.business.login.model.RegistRequestModel;

/** Body of the login request: the registration fields plus loginType 0 = SMS code, 1 = password (AES-encrypted). */
public class LoginRequest extends RegistRequestModel {

    private int loginType;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}

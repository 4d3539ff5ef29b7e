package user.session.model;

import request.AreaRequestModel;

/** Body of the login request: loginType 0 = SMS code, 1 = password (AES-encrypted). */
public class LoginRequest extends AreaRequestModel {

    private int loginType;
    private String phoneNumber;
    private String passWord;
    private String verificationCode;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}

/*
 * Request body for registration, filled through setters only. Nothing here encrypts the password,
 * so the caller must set it already encrypted; ForgetPasswordRequestModel and XiaoHuRequestModel
 * reuse these three fields.
 */
package com.valtatra.sipps.business.login.model;

import request.AreaRequestModel;

/**
 * 注册: phone number, AES-encrypted password and the SMS verification code.
 */
public class RegistRequestModel extends AreaRequestModel {

    public String phoneNumber;
    public String passWord;
    public String verificationCode;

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

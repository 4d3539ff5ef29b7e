package com.valtatra.sipps.business.personal.model.request;

import request.AreaRequestModel;

/** Body of the account cancellation: phone, encrypted password, SMS code and the reason. */
public class XiaoHuRequestModel extends AreaRequestModel {

    public String phoneNumber;
    public String passWord;
    public String verificationCode;
    public String cancelReason;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}

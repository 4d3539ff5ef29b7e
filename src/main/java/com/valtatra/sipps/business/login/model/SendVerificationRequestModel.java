package com.valtatra.sipps.business.login.model;

/**
 * 发送短信验证码: the phone number plus the send type ("login", "regist", "forget", "editCode"),
 * the image captcha text and the captcha's uuid.
 */
public class SendVerificationRequestModel extends SendMessageRequestModel {

    public String sendType;
    public String code;
    public String uuid;

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

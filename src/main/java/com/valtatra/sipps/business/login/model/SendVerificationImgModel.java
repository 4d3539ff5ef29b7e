/*
 * A BaseResult that adds an image string, a captchaOnOff flag and a uuid. Each is a public field
 * with a plain getter and setter.
 */
package com.valtatra.sipps.business.login.model;

import result.BaseResult;

public class SendVerificationImgModel extends BaseResult {

    public String img;
    public boolean captchaOnOff;
    public String uuid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isCaptchaOnOff() {
        return captchaOnOff;
    }

    public void setCaptchaOnOff(boolean captchaOnOff) {
        this.captchaOnOff = captchaOnOff;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

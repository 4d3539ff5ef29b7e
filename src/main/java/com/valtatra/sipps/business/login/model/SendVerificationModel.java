/*
 * A BaseResult that adds a public verificationCode string with a getter and no setter.
 */
package com.valtatra.sipps.business.login.model;

import result.BaseResult;

public class SendVerificationModel extends BaseResult {

    public String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }
}

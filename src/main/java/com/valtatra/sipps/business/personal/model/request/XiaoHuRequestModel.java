package com.valtatra.sipps.business.personal.model.request;

import com.valtatra.sipps.business.login.model.RegistRequestModel;

/** Body of the account cancellation: the registration fields (phone, encrypted password, SMS code) and the reason. */
public class XiaoHuRequestModel extends RegistRequestModel {

    public String cancelReason;

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}

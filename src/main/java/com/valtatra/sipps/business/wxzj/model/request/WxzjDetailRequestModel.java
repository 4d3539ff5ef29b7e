/*
 * Serializable holder of an account number, an interface version and a user id, with getters and
 * setters that go straight to the public fields.
 */
package com.valtatra.sipps.business.wxzj.model.request;

import java.io.Serializable;

public class WxzjDetailRequestModel implements Serializable {
    public String accountNo;
    public long interfaceVersion;
    /**
     * A primitive long, so an unset id reads as 0, not null, and callers cannot tell the two
     * apart.
     */
    public long userId;

    public String getAccountNo() {
        return accountNo;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public long getUserId() {
        return userId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

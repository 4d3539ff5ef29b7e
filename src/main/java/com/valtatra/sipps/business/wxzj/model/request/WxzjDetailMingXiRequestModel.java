/*
 * Serializable holder of an interface version and a transaction Ecode; the getters and setters
 * read and write the public fields directly, with no checks and no defaults beyond 0 and null.
 */
package com.valtatra.sipps.business.wxzj.model.request;

import java.io.Serializable;

public class WxzjDetailMingXiRequestModel implements Serializable {
    public long interfaceVersion;
    public String transactionEcode;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getTransactionEcode() {
        return transactionEcode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setTransactionEcode(String transactionEcode) {
        this.transactionEcode = transactionEcode;
    }
}

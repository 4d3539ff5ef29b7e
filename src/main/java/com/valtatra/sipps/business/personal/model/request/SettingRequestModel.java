/*
 * Request body holding a name, two contact handles and an interface version. The fields QQ and
 * WeiXin begin with capitals, and interfaceVersion is 0 until set.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class SettingRequestModel implements Serializable {
    public String theName;
    public String QQ;
    public String WeiXin;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getQQ() {
        return QQ;
    }

    public String getTheName() {
        return theName;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    /**
     * The parameter is weiXin while the field is WeiXin, so the assignment needs no this prefix.
     * Name-based field mapping sees the capital W.
     */
    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }
}

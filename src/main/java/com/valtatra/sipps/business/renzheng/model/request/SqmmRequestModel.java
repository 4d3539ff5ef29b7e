/*
 * Holds one request's code, type and row key plus an interface version, each a public field with a
 * getter and setter.
 */
package com.valtatra.sipps.business.renzheng.model.request;

import java.io.Serializable;

public class SqmmRequestModel implements Serializable{
    public long interfaceVersion;//接口版本号

    public String authorizedPwd;//短信校验码

    public String livingType;//活体类型

    /**
     * A primitive long with no comment of its own; it defaults to 0, so an unset key cannot be
     * told from a real 0.
     */
    public long tableId;

    public String getAuthorizedPwd() {
        return authorizedPwd;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getLivingType() {
        return livingType;
    }

    public long getTableId() {
        return tableId;
    }

    public void setAuthorizedPwd(String authorizedPwd) {
        this.authorizedPwd = authorizedPwd;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

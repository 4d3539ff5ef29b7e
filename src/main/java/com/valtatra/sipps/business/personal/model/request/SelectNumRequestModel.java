/*
 * Keyword search request narrowed by a unit code. Alongside the keyword it carries uniteCode and
 * an interface version, each with a getter and setter.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class SelectNumRequestModel implements Serializable {

    /**
     * The spelling uniteCode is kept in the field and in getUniteCode and setUniteCode. The value
     * is null until set.
     */
    public String uniteCode;
    public String keyword;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getUniteCode() {
        return uniteCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setUniteCode(String uniteCode) {
        this.uniteCode = uniteCode;
    }
}

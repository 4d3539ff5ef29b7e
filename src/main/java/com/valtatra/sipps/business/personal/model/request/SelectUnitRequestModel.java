/*
 * Keyword search request narrowed by a building code. It holds the keyword, buildingeCode and an
 * interface version, with plain getters and setters; no value is assigned here.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class SelectUnitRequestModel implements Serializable {

    public String keyword;
    /**
     * The field and its accessors, getBuildingeCode and setBuildingeCode, share this spelling.
     * Field-based and bean-style mapping therefore both see buildingeCode.
     */
    public String buildingeCode;
    public long interfaceVersion;

    public String getBuildingeCode() {
        return buildingeCode;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setBuildingeCode(String buildingeCode) {
        this.buildingeCode = buildingeCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

/*
 * Keyword search request narrowed by a project code. It holds the keyword, projecteCode and an
 * interface version, with plain getters and setters; interfaceVersion stays 0 until set.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class SelectZhuangRequestModel implements Serializable {

    public String keyword;
    /**
     * The field and its accessors, getProjecteCode and setProjecteCode, share this spelling, so
     * both kinds of mapping see projecteCode.
     */
    public String projecteCode;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getProjecteCode() {
        return projecteCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setProjecteCode(String projecteCode) {
        this.projecteCode = projecteCode;
    }
}

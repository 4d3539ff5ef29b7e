/*
 * Search request carrying a keyword and an interface version. The keyword is held as set and stays
 * null if never assigned; interfaceVersion stays 0 unless setInterfaceVersion is called.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class SelectHouseRequestModel implements Serializable {

    public String keyword;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

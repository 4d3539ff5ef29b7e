/*
 * Request body carrying a record id, a result string and an interface version. It has no
 * constructor or field initializers, so interfaceVersion stays 0 until setInterfaceVersion is
 * called.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class CheXiaoRequestModel implements Serializable {

    public long tableId;
    public String result;
    /**
     * Unlike PersonHouseRequestModel, nothing in this class fills in 19000101.
     */
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getResult() {
        return result;
    }

    public long getTableId() {
        return tableId;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

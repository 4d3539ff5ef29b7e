/*
 * Request body naming one record by tableId, together with an interface version. Both are
 * primitive longs that default to 0, and nothing here assigns them until their setters are called.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class RepairDetailRequestModel implements Serializable {

    public long tableId;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public long getTableId() {
        return tableId;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

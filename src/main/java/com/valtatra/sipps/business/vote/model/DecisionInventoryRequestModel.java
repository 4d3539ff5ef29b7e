/*
 * Request naming one table by its id. The only constructor always sets interfaceVersion to the
 * fixed value 19000101.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class DecisionInventoryRequestModel implements Serializable {
    public long tableId;
    public long interfaceVersion;

    public DecisionInventoryRequestModel(long tableId) {
        this.tableId = tableId;
        this.interfaceVersion = 19000101;
    }

}

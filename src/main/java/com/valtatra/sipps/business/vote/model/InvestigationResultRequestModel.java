/*
 * Asks for one questionnaire's results by its id, sending a fixed default interfaceVersion.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class InvestigationResultRequestModel implements Serializable {
    public long tableId;
    public long interfaceVersion=19000101;

    public InvestigationResultRequestModel(long tableId) {
        this.tableId = tableId;
    }
}

/*
 * Names one questionnaire, community and room for a request, with a fixed default
 * interfaceVersion.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class InvestigationRateToRequestModel implements Serializable{
    public long tableId;
    public String projectCode;
    public String roomNo;
    public long interfaceVersion=19000101;

    /**
     * The arguments come as table id, room, code, which differs from the field order.
     */
    public InvestigationRateToRequestModel(long tableId, String roomNo, String projectCode) {
        this.tableId = tableId;
        this.projectCode = projectCode;
        this.roomNo = roomNo;
    }
}

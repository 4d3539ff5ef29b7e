/*
 * Request for one decision's detail, keyed by the table id and the ownerVoteOpinCode string. The
 * only constructor fixes interfaceVersion at 19000101.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class DecisionsDetailRequestModel implements Serializable {
    public long tableId;
    public long interfaceVersion;
    public String ownerVoteOpinCode;

    public DecisionsDetailRequestModel(long tableId, String ownerVoteOpinCode) {
        this.tableId = tableId;
        this.ownerVoteOpinCode=ownerVoteOpinCode;
        this.interfaceVersion=19000101;
    }
}

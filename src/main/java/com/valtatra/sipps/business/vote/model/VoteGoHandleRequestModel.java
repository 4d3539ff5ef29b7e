/*
 * Names one vote by its id and ownerVoteOpinCode, both taken from the constructor, and sends the
 * fixed default interfaceVersion.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class VoteGoHandleRequestModel implements Serializable {
    public long tableId;
    public String ownerVoteOpinCode;
    public long interfaceVersion=19000101;

    public VoteGoHandleRequestModel(long tableId, String ownerVoteOpinCode) {
        this.tableId = tableId;
        this.ownerVoteOpinCode = ownerVoteOpinCode;
    }
}

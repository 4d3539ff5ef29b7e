/*
 * Request for one user's vote data, identified by ownerVoteCode and ownerVoteOpinCode, with
 * interfaceVersion fixed at 19000101.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class DecisionVoteRequestModel implements Serializable {

    public long userId;
    public long interfaceVersion;
    public String ownerVoteCode;
    public String ownerVoteOpinCode;

    public int pageNumber;
    public int countPerPage;




    public DecisionVoteRequestModel(long userId, String ownerVoteCode, String ownerVoteOpinCode) {
        this.userId = userId;
        this.ownerVoteCode = ownerVoteCode;
        this.interfaceVersion=19000101;
        // Paging is pinned to page 1 with 9999 entries per page, so one request asks for up to
        // 9999 rows at once. Other paging needs the public fields reassigned after construction.
        this.pageNumber=1;
        this.countPerPage=9999;
        this.ownerVoteOpinCode=ownerVoteOpinCode;
    }
}

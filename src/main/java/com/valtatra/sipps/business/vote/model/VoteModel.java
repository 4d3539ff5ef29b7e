/*
 * Carries three vote counters as ints, each 0 by default. Only electionNum has a setter, so the
 * other two change through their public fields.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseResult;

public class VoteModel extends BaseResult {
    public int electionNum;//投票项目
    public int examineNum;//待审核
    public int ownerVoteNum;//业主投票

    public int getElectionNum() {
        return electionNum;
    }

    public int getExamineNum() {
        return examineNum;
    }

    public int getOwnerVoteNum() {
        return ownerVoteNum;
    }

    public void setElectionNum(int electionNum) {
        this.electionNum = electionNum;
    }
}

/*
 * Gathers what a vote submission sends: the vote id, a signature, the vote situation code, the
 * selected options, a waiver flag and a result string. There is no constructor, so tableId starts
 * at 0 and the other fields at null until their setters run.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;
import java.util.List;

public class VoteSubmitRequestModel implements Serializable {
    public long tableId;
    public String autograph;//电子签名
    public long interfaceVersion=19000101;
    public String ownerVoteOpinCode;//投票情况
    public List<String> selectList;
    public String waiverBS;//放弃申请标识
    public String voteResult;

    public List<String> getSelectList() {
        return selectList;
    }

    public String getWaiverBS() {
        return waiverBS;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    /**
     * Replaces the fixed default version when a caller needs a different value.
     */
    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setOwnerVoteOpinCode(String ownerVoteOpinCode) {
        this.ownerVoteOpinCode = ownerVoteOpinCode;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setVoteResult(String voteResult) {
        this.voteResult = voteResult;
    }

    public void setWaiverBS(String waiverBS) {
        this.waiverBS = waiverBS;
    }
}

/*
 * Response holding a list whose element type shares its name with the field. The getter and setter
 * pass that list reference through unchanged, null included, with no empty default.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseResult;

import java.util.List;

/**
 * 议题排序
 */
public class DecisionsVoteSortModel extends BaseResult{
    public List<MtplOwnerVoteOptionList> MtplOwnerVoteOptionList;

    public List<MtplOwnerVoteOptionList> getMtplOwnerVoteOptionList() {
        return MtplOwnerVoteOptionList;
    }

    public void setMtplOwnerVoteOptionList(List<MtplOwnerVoteOptionList> mtplOwnerVoteOptionList) {
        this.MtplOwnerVoteOptionList = mtplOwnerVoteOptionList;
    }
}

/*
 * One row of a decisions list. Every field is public, and the getters return raw values with no
 * formatting. Vote dates therefore stay as received strings, unlike the reformatting getters in
 * DecisionsDetailModel. Setters exist only for hasExist, voteResultList, voteWayOption, webUrl and
 * isReader. The other fields are filled by direct field assignment.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;
import java.util.List;

public class DecisionsListItemModel implements Serializable {
    public String decisionSubject;

    public long tableId;

    public String voteStartDate;

    public String voteEndDate;

    public String projectName;

    public String pictureUrl;

    /**
     * May be null. The getter returns this same list reference, so edits through it change the
     * row.
     */
    public List<VoteResultListData> voteResultList;

    public String decisionType;

    public String voteState;

    public String ownerVoteOpinCode;

    public String voteWayOption;

    public String webUrl;


    /**
     * isReader and hasExist are plain strings with no conversion, so callers must compare them as
     * text. Unset, they are null.
     */
    public String isReader;

    public String hasExist;


    public void setHasExist(String hasExist) {
        this.hasExist = hasExist;
    }


    /**
     * Stores the given list reference as is; no copy is made, and null is accepted.
     */
    public void setVoteResultList(List<VoteResultListData> voteResultList) {
        this.voteResultList = voteResultList;
    }

    public void setVoteWayOption(String voteWayOption) {
        this.voteWayOption = voteWayOption;
    }


    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }


    public void setIsReader(String isReader) {
        this.isReader = isReader;
    }

    public String getDecisionSubject() {
        return decisionSubject;
    }

    public long getTableId() {
        return tableId;
    }

    public String getVoteStartDate() {
        return voteStartDate;
    }

    public String getVoteEndDate() {
        return voteEndDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public  List<VoteResultListData> getVoteResultList() {
        return voteResultList;
    }


    public String getVoteWayOption() {
        return  voteWayOption;
    }

    public String getDecisionType() {
        return decisionType;
    }

    public String getVoteState() {
        return voteState;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getIsReader() {
        return isReader;
    }

    public String getOwnerVoteOpinCode() {
        return ownerVoteOpinCode;
    }

    public String getHasExist() {
        return hasExist;
    }
}

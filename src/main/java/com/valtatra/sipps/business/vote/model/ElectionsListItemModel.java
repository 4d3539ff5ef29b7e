/*
 * One row of an election list. Every getter returns the raw stored value with no formatting or
 * null defaults. Only voteBusiState and isReader have setters; all other fields are filled by
 * direct assignment.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class ElectionsListItemModel implements Serializable {


    public long tableId;


    public String voteEndDate;

    public String decisionSubject;

    public String decisionType;

    public String voteState;

    public String voteBusiState;

    public String isReader;

    public String pictureUrl;

    public String projectName;


    /**
     * Both vote dates stay strings exactly as received; nothing here parses or reformats them.
     */
    public String voteStartDate;

    public String ownerVoteOpinCode;


    public long getTableId() {
        return tableId;
    }


    public String getVoteEndDate() {
        return voteEndDate;
    }


    public String getDecisionSubject() {
        return decisionSubject;
    }


    public String getDecisionType() {
        return decisionType;
    }


    public String getVoteState() {
        return voteState;
    }

    public String getVoteBusiState() {
        return voteBusiState;
    }


    public String getIsReader() {
        return isReader;
    }


    public String getPictureUrl() {
        return pictureUrl;
    }


    public String getProjectName() {
        return projectName;
    }


    public String getOwnerVoteOpinCode() {
        return ownerVoteOpinCode;
    }


    public String getVoteStartDate() {
        return voteStartDate;
    }

    /**
     * Assigns the field directly with no validation; null is accepted.
     */
    public void setVoteBusiState(String voteBusiStateValue) {
        voteBusiState = voteBusiStateValue;
    }

    public void setIsReader(String isReaderValue) {
        isReader = isReaderValue;
    }
}

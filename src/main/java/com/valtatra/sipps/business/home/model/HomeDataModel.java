/*
 * Home screen result holding three counters, for messages, approvals and owner votes, plus a list
 * of RollPage entries and a list of Policy records. It has plain getters and setters only, and the
 * lists stay null until set.
 */
package com.valtatra.sipps.business.home.model;

import result.BaseResult;

import java.util.List;

public class HomeDataModel extends BaseResult {

    public int messageNum;//消息
    public int examineNum;//审批
    public int ownerVoteNum;
    /**
     * Each RollPage carries only theLink, so this list holds banner links and nothing else.
     */
    public List<RollPage> SmAttachmentsList;
    public List<Policy> SmPolicyRecordList;

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public int getExamineNum() {
        return examineNum;
    }

    public void setExamineNum(int examineNum) {
        this.examineNum = examineNum;
    }

    public int getOwnerVoteNum() {
        return ownerVoteNum;
    }

    public void setOwnerVoteNum(int ownerVoteNum) {
        this.ownerVoteNum = ownerVoteNum;
    }

    public List<RollPage> getSmAttachmentsList() {
        return SmAttachmentsList;
    }

    public void setSmAttachmentsList(List<RollPage> smAttachmentsList) {
        SmAttachmentsList = smAttachmentsList;
    }

    public List<Policy> getSmPolicyRecordList() {
        return SmPolicyRecordList;
    }

    public void setSmPolicyRecordList(List<Policy> smPolicyRecordList) {
        SmPolicyRecordList = smPolicyRecordList;
    }
}

/*
 * Holds an election vote response. The top level carries a code string and one nested
 * OwnerVoteDataModel describing the vote. That model holds the vote dates, the candidate limits,
 * the proportions, the attached files, a list of string selections and the candidates as
 * CandiDataBean entries. At the top level, only code has both a getter and a setter; the vote
 * object is read through its getter or its public field. Every field of the two nested classes is
 * public and has a plain getter and setter, so callers may use either path. Both nested classes
 * are static and Serializable, so they can be built and passed on without the outer response.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ElectionGoHandleModel extends BaseResult {

    /**
     * Null when the response has no vote object. The getter returns it as is, with none of the
     * empty defaults that the list getters in ElectionModel supply.
     */
    public OwnerVoteDataModel MtplOwnerVoteModel;
    /**
     * A top-level string stored and returned unchanged. It is separate from the code field on each
     * CandiDataBean.
     */
    public String code;

    public OwnerVoteDataModel getMtplOwnerVoteModel() {
        return MtplOwnerVoteModel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Vote details kept as received: both dates stay raw strings, with none of the reformatting
     * done in DecisionsDetailModel.
     */
    public static class OwnerVoteDataModel implements Serializable {

        public long tableId;
        public String voteStartDate;
        public String voteEndDate;
        public String decisionType;
        public String decisionSubject;
        /**
         * candidateMaxNum and candidateNum are primitive ints, so an absent value reads as 0. This
         * class enforces no relation between the two numbers.
         */
        public int candidateMaxNum;
        public int candidateNum;
        /**
         * Boxed Double, so this stays null when absent. Assigning its getter result to a primitive
         * double unboxes it and throws NullPointerException on null.
         */
        public Double perProprotion;
        public Double areaProportion;
        public String decisionItem;
        public String eCode;
        /**
         * A plain string stored and returned unchanged. Each CandiDataBean has its own
         * showOwnerNewBS, and the two values are independent.
         */
        public String showOwnerNewBS;
        /**
         * All three lists may be null. Their getters return the stored references, so adding or
         * removing through a getter changes this object's data.
         */
        public List<FileListBean> fileList;
        public List<CandiDataBean> candidateList;
        public List<String> selectionList;

        public long getTableId() {
            return tableId;
        }

        /**
         * Plain assignment with no range check; a zero or negative id is stored as given.
         */
        public void setTableId(long tableId) {
            this.tableId = tableId;
        }

        public String getVoteStartDate() {
            return voteStartDate;
        }

        public void setVoteStartDate(String voteStartDate) {
            this.voteStartDate = voteStartDate;
        }

        public String getVoteEndDate() {
            return voteEndDate;
        }

        public void setVoteEndDate(String voteEndDate) {
            this.voteEndDate = voteEndDate;
        }

        public String getDecisionType() {
            return decisionType;
        }

        public void setDecisionType(String decisionType) {
            this.decisionType = decisionType;
        }

        public String getDecisionSubject() {
            return decisionSubject;
        }

        public void setDecisionSubject(String decisionSubject) {
            this.decisionSubject = decisionSubject;
        }

        public int getCandidateMaxNum() {
            return candidateMaxNum;
        }

        public void setCandidateMaxNum(int candidateMaxNum) {
            this.candidateMaxNum = candidateMaxNum;
        }

        public int getCandidateNum() {
            return candidateNum;
        }

        public void setCandidateNum(int candidateNum) {
            this.candidateNum = candidateNum;
        }

        /**
         * Returns the boxed value, so callers that compare or unbox it must handle null first.
         */
        public Double getPerProprotion() {
            return perProprotion;
        }

        public void setPerProprotion(Double perProprotion) {
            this.perProprotion = perProprotion;
        }

        public Double getAreaProportion() {
            return areaProportion;
        }

        public void setAreaProportion(Double areaProportion) {
            this.areaProportion = areaProportion;
        }

        public String getDecisionItem() {
            return decisionItem;
        }

        public void setDecisionItem(String decisionItem) {
            this.decisionItem = decisionItem;
        }

        public String geteCode() {
            return eCode;
        }

        public void seteCode(String eCode) {
            this.eCode = eCode;
        }

        public String getShowOwnerNewBS() {
            return showOwnerNewBS;
        }

        public void setShowOwnerNewBS(String showOwnerNewBS) {
            this.showOwnerNewBS = showOwnerNewBS;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        /**
         * Stores the given list reference without copying it; later changes by the caller show up
         * here.
         */
        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public List<CandiDataBean> getCandidateList() {
            return candidateList;
        }

        public void setCandidateList(List<CandiDataBean> candidateList) {
            this.candidateList = candidateList;
        }


        public List<String> getSelectionList() {
            return selectionList;
        }

        /**
         * Replaces the whole selection list with the given reference; null clears it.
         */
        public void setSelectionList(List<String> selectionList) {
            this.selectionList = selectionList;
        }

    }

    /**
     * One candidate entry: personal and position details as strings, attached files, a selection
     * flag and four nullable proportion values.
     */
    public static class CandiDataBean implements Serializable {

        /**
         * Returned unchanged by its getter. It is left out of toString, so logged output never
         * shows it.
         */
        public String code;
        public long tableId;
        public String headPath;
        public String candidateName;
        public String position;
        public String politicalStatus;
        public String constructionNo;
        public String roomId;
        public String gender;
        public String birthday;
        public String partyMemberRelations;
        public String company;
        public String candidatePosition;
        public String remark;
        /**
         * A new bean starts with "0" here rather than null. setIsChecked accepts any string,
         * including null, and getIsChecked returns it unchanged, so checks must compare the exact
         * string.
         */
        public String isChecked="0";
        public List<FileListBean> candidateFileList;
        public String peopleType;
        /**
         * partInAgree, agreeProportion, agreeAreaProportionPart and agreeAreaProportion are boxed
         * Doubles and stay null when absent. Arithmetic on their getter results must guard against
         * null before unboxing.
         */
        public Double partInAgree;
        public Double agreeProportion;
        public Double agreeAreaProportionPart;
        public Double agreeAreaProportion;
        public String politicalStatusName;
        public String showOwnerNewBS;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getTableId() {
            return tableId;
        }

        public void setTableId(long tableId) {
            this.tableId = tableId;
        }

        public String getHeadPath() {
            return headPath;
        }

        public void setHeadPath(String headPath) {
            this.headPath = headPath;
        }

        public String getCandidateName() {
            return candidateName;
        }

        public void setCandidateName(String candidateName) {
            this.candidateName = candidateName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPoliticalStatus() {
            return politicalStatus;
        }

        public void setPoliticalStatus(String politicalStatus) {
            this.politicalStatus = politicalStatus;
        }

        public String getConstructionNo() {
            return constructionNo;
        }

        public void setConstructionNo(String constructionNo) {
            this.constructionNo = constructionNo;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPartyMemberRelations() {
            return partyMemberRelations;
        }

        public void setPartyMemberRelations(String partyMemberRelations) {
            this.partyMemberRelations = partyMemberRelations;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCandidatePosition() {
            return candidatePosition;
        }

        public void setCandidatePosition(String candidatePosition) {
            this.candidatePosition = candidatePosition;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsChecked() {
            return isChecked;
        }

        /**
         * No validation: whatever string is passed, including one other than "0", replaces the
         * default.
         */
        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public List<FileListBean> getCandidateFileList() {
            return candidateFileList;
        }

        public void setCandidateFileList(List<FileListBean> candidateFileList) {
            this.candidateFileList = candidateFileList;
        }

        public String getPeopleType() {
            return peopleType;
        }

        public void setPeopleType(String peopleType) {
            this.peopleType = peopleType;
        }

        public Double getPartInAgree() {
            return partInAgree;
        }

        public void setPartInAgree(Double partInAgree) {
            this.partInAgree = partInAgree;
        }

        /**
         * Returns the boxed value as stored; no rounding or percentage conversion happens in this
         * class.
         */
        public Double getAgreeProportion() {
            return agreeProportion;
        }

        public void setAgreeProportion(Double agreeProportion) {
            this.agreeProportion = agreeProportion;
        }

        public Double getAgreeAreaProportionPart() {
            return agreeAreaProportionPart;
        }

        public void setAgreeAreaProportionPart(Double agreeAreaProportionPart) {
            this.agreeAreaProportionPart = agreeAreaProportionPart;
        }

        public Double getAgreeAreaProportion() {
            return agreeAreaProportion;
        }

        public void setAgreeAreaProportion(Double agreeAreaProportion) {
            this.agreeAreaProportion = agreeAreaProportion;
        }

        public String getPoliticalStatusName() {
            return politicalStatusName;
        }

        public void setPoliticalStatusName(String politicalStatusName) {
            this.politicalStatusName = politicalStatusName;
        }

        public String getShowOwnerNewBS() {
            return showOwnerNewBS;
        }

        public void setShowOwnerNewBS(String showOwnerNewBS) {
            this.showOwnerNewBS = showOwnerNewBS;
        }

        /**
         * Builds debug text from most fields; null strings print as "null" and candidateFileList
         * prints through the list's own toString. The text leaves out code, partInAgree,
         * agreeAreaProportionPart, politicalStatusName and showOwnerNewBS. A new field shows up in
         * log output only if it is added here as well.
         */
        @Override
        public String toString() {
            return "CandiDataBean{" +
                    "tableId=" + tableId +
                    ", headPath='" + headPath + '\'' +
                    ", candidateName='" + candidateName + '\'' +
                    ", position='" + position + '\'' +
                    ", politicalStatus='" + politicalStatus + '\'' +
                    ", constructionNo='" + constructionNo + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", gender='" + gender + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", partyMemberRelations='" + partyMemberRelations + '\'' +
                    ", company='" + company + '\'' +
                    ", candidatePosition='" + candidatePosition + '\'' +
                    ", remark='" + remark + '\'' +
                    ", isChecked='" + isChecked + '\'' +
                    ", candidateFileList=" + candidateFileList +
                    ", peopleType='" + peopleType + '\'' +
                    ", agreeProportion=" + agreeProportion +
                    ", agreeAreaProportion=" + agreeAreaProportion +
                    '}';
        }
    }
}

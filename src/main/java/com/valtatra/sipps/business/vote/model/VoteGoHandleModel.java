/*
 * Holds the data for handling an owner vote. The wrapper holds one vote model, which may hold an
 * obligee part with a signature and a vote result string. The vote model keeps plain fields for
 * limits, decision text, notices, codes and option lists. It derives two values from the obligee
 * part: the signature text with a pattern removed, and the vote result as a number. Both derived
 * getters return fallbacks when the obligee part is missing.
 */
package com.valtatra.sipps.business.vote.model;

import android.text.TextUtils;

import result.BaseResult;

import java.util.List;

public class VoteGoHandleModel extends BaseResult {

    public OwnerVoteDataModel MtplOwnerVoteModel;

    public OwnerVoteDataModel getMtplOwnerVoteModel() {
        return MtplOwnerVoteModel;
    }

    public static class OwnerVoteDataModel {
        public ObligeeAppDataModel VoteObligeeAppModel;

        public long tableId;
        public int choseMaxNum;//可选择的投票项数量
        public String choseNum;
        public String decisionItem;//决策情况
        public String decisionSubject;//决策内容

        public String optionNotice;//业主大会票选结果
        public String ownerVoteCode;//投票协议标题
        public String ownerVoteOpinCode;//投票情况
        public String projectName;//小区名称
        public String voteWayOption;//选择一个还是选择多个投票选项的标记

        public List<String> selectionList;
        public List<DecisionsSortKeyModel> voteOptionSortDifList;


        /**
         * Returns "" when the obligee part or its signature is null. Otherwise every match of the
         * regular expression "//9k=" is removed and the rest is returned.
         */
        public String getAutograph() {
            if (VoteObligeeAppModel != null && VoteObligeeAppModel.autograph != null) {
                return VoteObligeeAppModel.autograph.replaceAll("//9k=", "");
            }

            return "";
        }

        public int getChoseMaxNum() {
            return choseMaxNum;
        }

        public String getChoseNum() {
            return choseNum;
        }

        public String getDecisionItem() {
            return decisionItem;
        }

        public String getDecisionSubject() {
            return decisionSubject;
        }

        public String getOptionNotice() {
            return optionNotice;
        }

        public String getOwnerVoteCode() {
            return ownerVoteCode;
        }

        public String getOwnerVoteOpinCode() {
            return ownerVoteOpinCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public List<String> getSelectionList() {
            return selectionList;
        }

        public long getTableId() {
            return tableId;
        }

        public List<DecisionsSortKeyModel> getVoteOptionSortDifList() {
            return voteOptionSortDifList;
        }

        /**
         * Parses the obligee part's result string as an int. When the part is missing or the
         * string is null or empty it returns 3, and a non-numeric string makes Integer.valueOf
         * throw NumberFormatException.
         */
        public int getVoteResult() {
            if (VoteObligeeAppModel != null && !TextUtils.isEmpty(VoteObligeeAppModel.getVoteResult()))
                return Integer.valueOf(VoteObligeeAppModel.getVoteResult());

            return 3;
        }

        public String getVoteWayOption() {
            return voteWayOption;
        }

        /**
         * The setter parameter names differ from the fields; each setter simply stores its
         * argument.
         */
        public void setChoseMaxNum(int ballotQuantityLimit) {
            choseMaxNum = ballotQuantityLimit;
        }

        public void setChoseNum(String votePlace) {
            choseNum = votePlace;
        }

        public void setOptionNotice(String proportion) {
            optionNotice = proportion;
        }

        public void setOwnerVoteCode(String votingAgreement) {
            ownerVoteCode = votingAgreement;
        }

        public void setProjectName(String voteObject) {
            projectName = voteObject;
        }

        public void setSelectionList(List<String> options) {
            selectionList = options;
        }

        public void setVoteOptionSortDifList(List<DecisionsSortKeyModel> voteOptionSortDifList) {
            this.voteOptionSortDifList = voteOptionSortDifList;
        }

        public void setVoteWayOption(String voteWayOption) {
            this.voteWayOption = voteWayOption;
        }
    }

    /**
     * Both fields are read through getters and have no setters, so values are set directly.
     */
    public static class ObligeeAppDataModel {
        public String autograph;
        public String voteResult;

        public String getAutograph() {
            return autograph;
        }

        public String getVoteResult() {
            return voteResult;
        }
    }
}

/*
 * Describes a questionnaire's result: a wrapper holds one questionnaire, which holds its question
 * items. Each item carries its topic, options, type and required flag, counters for votes,
 * respondents and the unmet rate, and a list that is filled from reply tallies. The questionnaire
 * can write one total onto every item through setTotalOptions.
 * InvestigationQuestionnaireReplyModel fills the same item type.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class InvestigationResultModel extends BaseResult {
    public QuestionnaireModel MtplQuestionnaireModel;

    public QuestionnaireModel getMtplQuestionnaireModel() {
        return MtplQuestionnaireModel;
    }

    public static class QuestionnaireModel {
        public String description;
        public List<ExamsListItemModel> examsList;
        public int tableId;

        public String getDescription() {
            return description;
        }

        /**
         * Creates and stores an empty list when none exists, so later calls, and callers that add
         * items, share that same list.
         */
        public List<ExamsListItemModel> getExamsList() {
            if (examsList == null) examsList = new ArrayList<>();
            return examsList;
        }

        public int getTableId() {
            return tableId;
        }

        /**
         * Writes the given value to each non-null item and skips null items; an empty list leaves
         * nothing to do.
         */
        public void setTotalOptions(int validUser) {
            List<ExamsListItemModel> examsListModelList = getExamsList();

            for (int i = 0; i < examsListModelList.size(); i++) {
                ExamsListItemModel itemModel = examsListModelList.get(i);
                if (itemModel != null) {
                    itemModel.setTotalOptions(validUser);
                }
            }
        }
    }

    /**
     * Only agressUsers, the two unmet-rate fields and the two totals have setters; the other
     * fields are read through getters and set directly.
     */
    public static class ExamsListItemModel {
        public List<String> agressUsers;//统计个数
        public int no;//序号
        public int nochoisenum;//未达到率
        public String nochoisenumPJ;//未达到率统计结果
        public List<String> options;
        public int required;//是否必填
        public String topic;//标题
        public int totalOptions;//投票总数
        public int totalUsers;//调查总人数
        public int type;//类型

        public List<String> getAgressUsers() {
            return agressUsers;
        }

        public int getNo() {
            return no;
        }

        public int getNochoisenum() {
            return nochoisenum;
        }

        public String getNochoisenumPJ() {
            return nochoisenumPJ;
        }

        public List<String> getOptions() {
            return options;
        }

        public int getRequired() {
            return required;
        }

        public String getTopic() {
            return topic;
        }

        public int getTotalOptions() {
            return totalOptions;
        }

        public int getTotalUsers() {
            return totalUsers;
        }

        public int getType() {
            return type;
        }

        public void setAgressUsers(List<String> agressUsers) {
            this.agressUsers = agressUsers;
        }

        /**
         * The parameter named nochoisenumPJ sets the int field nochoisenum, not the String field
         * of that name.
         */
        public void setNochoisenum(int nochoisenumPJ) {
            this.nochoisenum = nochoisenumPJ;
        }

        public void setNochoisenumPJ(String nochoisenumPJ) {
            this.nochoisenumPJ = nochoisenumPJ;
        }

        public void setTotalOptions(int totalOptions) {
            this.totalOptions = totalOptions;
        }

        public void setTotalUsers(int totalUsers) {
            this.totalUsers = totalUsers;
        }
    }
}

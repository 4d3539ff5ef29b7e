/*
 * Response for one decision's detail, wrapping a single OwnerVoteModel. Most getters return their
 * field as stored, but a few change the value. The two vote-date getters rewrite dash-separated
 * timestamps with slashes. getTotalSum and getAreaSum turn zero or empty values into "0". The
 * static StringToDate parses the same dash pattern into a Date. The nested class is static and
 * Serializable, so it can be passed on without the outer response.
 */
package com.valtatra.sipps.business.vote.model;

import android.text.TextUtils;

import result.BaseResult;
import app.util2.FormatUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DecisionsDetailModel extends BaseResult {
    /**
     * May be null when the response has no vote object; the getter returns it without an empty
     * default.
     */
    public OwnerVoteModel MtplOwnerVoteModel;

    public OwnerVoteModel getMtplOwnerVoteModel() {
        return MtplOwnerVoteModel;
    }



    public static class OwnerVoteModel implements Serializable{

        public long tableId;
        public double totalSum;
        public int houseNumSum;
        public int totalNum;
        public String voteStartDate;
        public String voteEndDate;
        public String areaSum;
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        public int ruleType;
        public String eCode;
        public String decisionItem;
        public String publicityUrl;
        public String planUrl;
        public String inventoryUrl;
        /**
         * fileList and publicityList hold the same bean type. Their getters hand back the stored
         * references, so changes through them alter this object.
         */
        public List<FileListBean> fileList;
        public List<FileListBean> publicityList;
        public String decisionSubject;
        public String decisionType;
        public List<CostMakeUpBean> costMakeUp;

        public List<CostMakeUpBean> getCostMakeUp() {
            return costMakeUp;
        }

        public void setCostMakeUp(List<CostMakeUpBean> costMakeUp) {
            this.costMakeUp = costMakeUp;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public List<FileListBean> getPublicityList() {
            return publicityList;
        }

        public void setPublicityList(List<FileListBean> publicityList) {
            this.publicityList = publicityList;
        }

        public String getDecisionSubject() {
            return decisionSubject;
        }

        public String getDecisionType() {
            return decisionType;
        }

        /**
         * Parses the "yyyy-MM-dd HH:mm:ss" pattern. On ParseException it prints the stack trace
         * and returns the Date created beforehand, which holds the current time. A caller
         * therefore cannot tell a failed parse from a real timestamp. The formatter is built per
         * call, so no SimpleDateFormat instance, which is not thread-safe, is shared.
         */
        public static Date StringToDate(String dateStr){
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1=new Date();
            try {
                date1 = format1.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date1;
        }
        /**
         * Parses the input with the dash pattern and formats it again with slashes, so "yyyy-MM-dd
         * HH:mm:ss" text becomes "yyyy/MM/dd HH:mm:ss". Any exception, including one from null
         * input, leaves the original string in place.
         */
        private String getDate(String date) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                date = format1.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
            } catch (Exception e) {

            }

            // A null or empty result becomes "", so both vote-date getters never return null.
            return TextUtils.isEmpty(date)?"":date;
        }

        public String getVoteStartDate() {
            return getDate(voteStartDate);
        }

        public String getVoteEndDate() {
            return getDate(voteEndDate);
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public String getTotalSum() {

            // Returns "0" instead of the "0.0" that String.valueOf gives when FormatUtil.isEqual
            // reports the total equal to 0.0. Other values use the plain double form, so 12.5
            // gives "12.5".
            if (FormatUtil.isEqual(totalSum, 0.0)) {
                return String.valueOf(0);
            } else {
                return String.valueOf(totalSum);
            }
        }

        public int getHouseNumSum() {
            return houseNumSum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getAreaSum() {
            // A null or empty string becomes "0"; any other text is returned unchanged, without
            // checking that it is numeric.
            if (TextUtils.isEmpty(areaSum)) {
                return String.valueOf(0);
            } else {
                return areaSum;
            }
        }

        public String geteCode() {
            return eCode;
        }

        public String getDecisionItem() {
            return decisionItem;
        }

        public String getPublicityUrl() {
            return publicityUrl;
        }

        public String getPlanUrl() {
            return planUrl;
        }

        public String getInventoryUrl() {
            return inventoryUrl;
        }

        public long getTableId() {
            return tableId;
        }
    }
}

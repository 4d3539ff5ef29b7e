/*
 * Plain holder for one suggestion as read back: names, dates, a picture URL, explanation and
 * remark texts, a homeownerSign, a respond count and int flags, all exposed through getters only.
 * It carries remark and isDelete, which ResponseDetail lacks, and it has none of that class's
 * contact or response fields.
 */
package com.valtatra.sipps.business.suggestion.model;

public class SuggestionDetail {

    public String homeownerSign;
    public int respondNum;
    public String remark;
    public long tableId;
    public String sugEplain;
    public String startDate;
    public String projectName;
    public int dtlState;
    /**
     * isDelete is kept as an int rather than a boolean, and this class places no limit on which
     * values it may hold.
     */
    public int isDelete;
    public String endDate;
    public String itemName;
    public String pictureUrl;

    public int getDtlState() {
        return dtlState;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHomeownerSign() {
        return homeownerSign;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
    }

    public int getRespondNum() {
        return respondNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSugEplain() {
        return sugEplain;
    }

    public long getTableId() {
        return tableId;
    }
}

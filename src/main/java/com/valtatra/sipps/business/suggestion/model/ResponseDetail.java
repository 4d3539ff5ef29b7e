/*
 * Read-only holder for one suggestion together with its response data: dates, user name and phone
 * number, project and item names, a position, a picture URL, explanation texts, two int states and
 * a respond count. Nothing in the class assigns the fields, so their values arrive through the
 * public fields directly. Compared with SuggestionDetail, it adds the contact, position,
 * recallEplain, resState and responseDate fields, and it lacks remark and isDelete.
 */
package com.valtatra.sipps.business.suggestion.model;

public class ResponseDetail {

    /**
     * dtlState and resState are separate ints that this class does not interpret. Like respondNum,
     * each reads 0 when the source never sets it.
     */
    public int dtlState;
    public String endDate;
    public String homeownerSign;
    public String itemName;
    public String phoneNumber;
    public String pictureUrl;
    public String position;
    public String projectName;
    public String recallEplain;
    public int resState;
    public int respondNum;
    public String responseDate;
    public String startDate;
    public String sugEplain;
    /**
     * tableId is a long that reads 0 when the source leaves it out, and that looks the same as a
     * real id of 0.
     */
    public long tableId;
    public String userName;

    public int getDtlState() {
        return dtlState;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHomeownerSign() {
        return homeownerSign;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPosition() {
        return position;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRecallEplain() {
        return recallEplain;
    }

    public int getResState() {
        return resState;
    }

    public int getRespondNum() {
        return respondNum;
    }

    public String getResponseDate() {
        return responseDate;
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

    public String getUserName() {
        return userName;
    }
}

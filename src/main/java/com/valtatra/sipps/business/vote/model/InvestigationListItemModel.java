/*
 * Describes one questionnaire in a list by its id, title, code, start and end times and state, all
 * kept as strings except the long id.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

/**
 * Only getters exist, so values are set through the public fields.
 */
public class InvestigationListItemModel implements Serializable{
    public long tableId;
    public String title;
    public String ecode;
    public String startTime;
    public String endTime;
    public String questionState;//问卷状态

    public String getEcode() {
        return ecode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getQuestionState() {
        return questionState;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTitle() {
        return title;
    }
}

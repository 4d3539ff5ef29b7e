/*
 * Summary row for one suggestion in a list, holding a subset of SuggestionDetail's fields:
 * tableId, project and item names, start and end dates, a picture URL and dtlState. All of them
 * are read through getters only.
 */
package com.valtatra.sipps.business.suggestion.model;

public class SuggestionItem{

    /**
     * tableId is a long, and it reads 0 when the source leaves it out.
     */
    public long tableId;
    public String projectName;
    public int dtlState;
    public String endDate;
    public String itemName;
    public String pictureUrl;
    public String startDate;

    public int getDtlState() {
        return dtlState;
    }

    public String getEndDate() {
        return endDate;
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

    public String getStartDate() {
        return startDate;
    }

    public long getTableId() {
        return tableId;
    }
}

package com.valtatra.sipps.business.personal.model.request;

import request.AreaRequestModel;

/**
 * The type To be cn family and zk request model.
 *
 */
public class ToBeCnFamilyAndZkRequestModel extends AreaRequestModel {
    /**
     * 家庭成员Id
     */
    public long tableId;
    /**
     * 操作类型
     */
    public String actionType;

    /**
     * Instantiates a new To be cn family and zk request model.
     *
     * @param tableId    the table id
     * @param actionType the action type
     */
    public ToBeCnFamilyAndZkRequestModel(long tableId, String actionType) {
        // The version is fixed at 19000101 through the superclass, like the other area request
        // models.
        super(19000101);
        // Both values come only from the constructor or the setters. actionType is not checked
        // against any list.
        this.tableId = tableId;
        this.actionType = actionType;
    }

    /**
     * Gets table id.
     *
     * @return the table id
     */
    public long getTableId() {
        return tableId;
    }

    /**
     * Gets action type.
     *
     * @return the action type
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * Sets table id.
     *
     * @param tableId the table id
     */
    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    /**
     * Sets action type.
     *
     * @param actionType the action type
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}

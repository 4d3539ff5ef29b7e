/*
 * Builds a policy detail request for one table id, passing the fixed value 19000101 to the
 * AreaRequestModel constructor.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

public class HousePolicyDetailRequestModel extends AreaRequestModel {

    public HousePolicyDetailRequestModel(long tableId) {
        super(19000101);
        this.tableId = tableId;
    }

    public long tableId;

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

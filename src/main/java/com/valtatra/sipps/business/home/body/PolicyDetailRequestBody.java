/*
 * Request body that names one policy by tableId for its details; the constructor passes the fixed
 * value 19000101 to the AreaRequestModel constructor.
 */
package com.valtatra.sipps.business.home.body;

import request.AreaRequestModel;

/**
 * 政策中心详情
 */
public class PolicyDetailRequestBody extends AreaRequestModel {

    /*
        tableId	Long	主键id
    */
    public long tableId;

    public PolicyDetailRequestBody(long tableId) {
        super(19000101);
        this.tableId = tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

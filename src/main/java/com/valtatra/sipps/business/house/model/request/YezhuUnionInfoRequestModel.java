/*
 * Builds a request from a project number and the inherited userId, passing 19000101 to the
 * superclass constructor.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

public class YezhuUnionInfoRequestModel extends AreaRequestModel {

    public YezhuUnionInfoRequestModel(String projectNo, long userId) {
        super(19000101);
        this.projectNo = projectNo;
        this.userId = userId;
    }

    public String projectNo;
}

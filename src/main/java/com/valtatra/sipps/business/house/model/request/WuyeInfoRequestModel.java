/*
 * Builds a request from a project number and, in the second constructor, the inherited userId;
 * both constructors pass 19000101 to the superclass.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

public class WuyeInfoRequestModel extends AreaRequestModel {

    public WuyeInfoRequestModel(String projectNo) {
        super(19000101);

        this.projectNo = projectNo;
    }

    public WuyeInfoRequestModel(String projectNo, long userId) {
        super(19000101);

        this.projectNo = projectNo;
        this.userId = userId;
    }


    public String projectNo;
}

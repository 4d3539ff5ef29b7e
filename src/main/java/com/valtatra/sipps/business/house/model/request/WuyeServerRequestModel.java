/*
 * Builds a request from a company code, a project number and the inherited userId, all given to
 * its single constructor, which passes 19000101 to the superclass.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

public class WuyeServerRequestModel extends AreaRequestModel {


    public WuyeServerRequestModel(String companyeCode, String projectNo, long userId) {
        super(19000101);

        this.companyeCode = companyeCode;
        this.projectNo = projectNo;
        this.userId = userId;
    }


    public String companyeCode;
    public String projectNo;

}

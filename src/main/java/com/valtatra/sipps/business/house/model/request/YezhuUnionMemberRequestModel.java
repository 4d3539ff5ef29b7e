/*
 * Builds a member request keyed only by an association code, passing 19000101 to the superclass
 * constructor; this class never assigns userId.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

public class YezhuUnionMemberRequestModel extends AreaRequestModel {

    public YezhuUnionMemberRequestModel(String associationCode) {
        super(19000101);
        this.associationCode = associationCode;
    }


    public String associationCode;
}

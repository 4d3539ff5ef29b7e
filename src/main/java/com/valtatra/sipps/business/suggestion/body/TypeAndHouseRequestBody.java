/*
 * Request body that holds only a projectCode, which the constructor sets along with the shared
 * superclass constant.
 */
package com.valtatra.sipps.business.suggestion.body;

import request.AreaRequestModel;

public class TypeAndHouseRequestBody extends AreaRequestModel {

    public String projectCode;

    public TypeAndHouseRequestBody(String projectCode) {
        super(19000101);
        this.projectCode = projectCode;
    }
}

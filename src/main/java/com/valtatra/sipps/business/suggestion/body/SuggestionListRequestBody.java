/*
 * Request body that carries a listType and a projectCode, both fixed at construction and stored as
 * given, plus the shared superclass constant.
 */
package com.valtatra.sipps.business.suggestion.body;

import request.AreaRequestModel;

public class SuggestionListRequestBody extends AreaRequestModel {

    public String listType;
    public String projectCode;

    public SuggestionListRequestBody(String listType, String projectCode) {
        super(19000101);
        this.listType = listType;
        this.projectCode = projectCode;
    }
}

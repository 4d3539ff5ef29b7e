/*
 * Request body that is filled entirely by its constructor with a tableId, a remark and a
 * homeownerSign, and passes the same fixed superclass constant as its siblings.
 */
package com.valtatra.sipps.business.suggestion.body;

import request.AreaRequestModel;

public class RevokeSuggestionRequestBody extends AreaRequestModel {

    public String remark;
    public String homeownerSign;
    public long tableId;

    public RevokeSuggestionRequestBody(long tableId,String remark,String homeownerSign) {
        super(19000101);
        this.tableId = tableId;
        this.remark = remark;
        this.homeownerSign = homeownerSign;

    }
}

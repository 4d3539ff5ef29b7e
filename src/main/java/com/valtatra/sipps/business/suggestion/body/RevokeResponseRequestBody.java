/*
 * Request body whose tableId, recallEplain and homeownerSign are all set in one constructor call,
 * next to the same fixed superclass constant that the other bodies here pass.
 */
package com.valtatra.sipps.business.suggestion.body;

import request.AreaRequestModel;

public class RevokeResponseRequestBody extends AreaRequestModel {

    public String recallEplain;
    public String homeownerSign;
    public long tableId;

    public RevokeResponseRequestBody(long tableId,String recallEplain,String homeownerSign) {
        super(19000101);
        this.tableId = tableId;
        this.recallEplain = recallEplain;
        this.homeownerSign = homeownerSign;

    }
}

/*
 * Request body that holds only a tableId, which the constructor sets next to the fixed superclass
 * constant.
 */
package com.valtatra.sipps.business.suggestion.body;

import request.AreaRequestModel;

public class SuggestionDetailRequestBody extends AreaRequestModel {

    public long tableId;

    public SuggestionDetailRequestBody(long tableId) {
        super(19000101);
        this.tableId = tableId;
    }
}

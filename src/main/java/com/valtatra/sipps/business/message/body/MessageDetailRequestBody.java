/*
 * Request body naming one message by its tableId for the detail request; the area base receives
 * the fixed value 19000101.
 */
package com.valtatra.sipps.business.message.body;

import request.AreaRequestModel;

public class MessageDetailRequestBody extends AreaRequestModel {
    public long tableId;

    public MessageDetailRequestBody(long tableId) {
        super(19000101);
        this.tableId = tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

/*
 * Request body holding the ids of the messages to delete; the constructor hands the fixed value
 * 19000101 to the area request base.
 */
package com.valtatra.sipps.business.message.body;

import request.AreaRequestModel;

import java.util.List;

public class MessageDelRequestBody extends AreaRequestModel {

    public List<Long> idArr;

    public MessageDelRequestBody(List<Long> idArr) {
        super(19000101);
        this.idArr = idArr;
    }

    /**
     * Replaces the whole id list, not a single table id.
     */
    public void setTableId(List<Long> idArr) {
        this.idArr = idArr;
    }

}

/*
 * Request body for one page of messages matching a keyword; the paged base receives 19000101, the
 * keyword, the page number and 20.
 */
package com.valtatra.sipps.business.message.body;

import request.PagedRequestModel;

public class MessageListRequestBody extends PagedRequestModel {

    public MessageListRequestBody(String keyword, int pageNumber) {
        super(19000101, keyword, pageNumber, 20);
        this.keyword = keyword;
        this.pageNumber = pageNumber;
    }

}

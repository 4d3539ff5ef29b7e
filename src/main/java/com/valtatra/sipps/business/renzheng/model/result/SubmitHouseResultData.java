/*
 * A result type that extends BaseResult with a row key and one feedback string; the key defaults
 * to 0 and an absent feedback stays null.
 */
package com.valtatra.sipps.business.renzheng.model.result;

import result.BaseResult;

public class SubmitHouseResultData extends BaseResult {
    public long tableId;
    public String feedBack;//反馈：Y--成功，N--失败；0:房产信息不匹配，1表示房产信息匹配成功

    public String getFeedBack() {
        return feedBack;
    }

    public long getTableId() {
        return tableId;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

/*
 * A result type that extends BaseResult with a person row key and a feedback code; feedBack is a
 * String, so compare it as text, such as "3".
 */
package com.valtatra.sipps.business.renzheng.model.result;

import result.BaseResult;

public class RenZhengSmrzSubmitZiDongData extends BaseResult {
   public long tableId;//人员主键
    public String feedBack;  //状态值。0:没有查询到信息，1：正在进行照片对比，2：对比未通过，3：对比通过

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

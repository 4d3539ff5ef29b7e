/*
 * A result that adds one id, the tableId returned once a vote has been submitted.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseResult;

public class VoteSubmitModel extends BaseResult {
    public long tableId;//响应的业主投票统计表的id

    public long getTableId() {
        return tableId;
    }
}

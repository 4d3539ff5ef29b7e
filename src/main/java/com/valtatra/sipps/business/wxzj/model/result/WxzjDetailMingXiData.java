/*
 * Result type that adds one TransactionDetailInfo to what BaseResult carries.
 */
package com.valtatra.sipps.business.wxzj.model.result;

import com.valtatra.sipps.business.wxzj.model.TransactionDetailInfo;

import result.BaseResult;

public class WxzjDetailMingXiData extends BaseResult {
    /**
     * Named like its type; in the getter and setter the bare name resolves to this field, not to
     * the type.
     */
    public TransactionDetailInfo TransactionDetailInfo;

    public TransactionDetailInfo getTransactionDetailInfo() {
        return TransactionDetailInfo;
    }

    public void setTransactionDetailInfo(TransactionDetailInfo transactionDetailInfo) {
        TransactionDetailInfo = transactionDetailInfo;
    }
}

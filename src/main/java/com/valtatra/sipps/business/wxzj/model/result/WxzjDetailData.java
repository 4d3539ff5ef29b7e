/*
 * Result type that adds one AccHouseAccountInfo and a list of TransactionDetail entries to
 * BaseResult, each reached through a getter and setter over a public field.
 */
package com.valtatra.sipps.business.wxzj.model.result;

import com.valtatra.sipps.business.wxzj.model.AccHouseAccountInfo;
import com.valtatra.sipps.business.wxzj.model.TransactionDetail;

import result.BaseResult;

import java.util.List;

public class WxzjDetailData extends BaseResult {
    /**
     * The field shares its type's name; in expression context Java resolves the bare name to the
     * field, so the getter and setter below read and write this field.
     */
    public AccHouseAccountInfo AccHouseAccountInfo;
    public List<TransactionDetail> TransactionDetailList;

    public AccHouseAccountInfo getAccHouseAccountInfo() {
        return AccHouseAccountInfo;
    }

    public List<TransactionDetail> getTransactionDetailList() {
        return TransactionDetailList;
    }

    public void setAccHouseAccountInfo(AccHouseAccountInfo accHouseAccountInfo) {
        AccHouseAccountInfo = accHouseAccountInfo;
    }

    public void setTransactionDetailList(List<TransactionDetail> transactionDetailList) {
        TransactionDetailList = transactionDetailList;
    }
}

/*
 * Wraps one RepairWxzjDetail in the MtplRecordApplyInfo field on top of BaseResult. It has a plain
 * getter and setter, and the field is null until one is set.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.RepairWxzjDetail;

import result.BaseResult;

/**
 * С程序_维修资金使用申请电子合同实体类
 */

public class RepairWxzjDetailData extends BaseResult {

    public RepairWxzjDetail MtplRecordApplyInfo;

    public RepairWxzjDetail getMtplRecordApplyInfo() {
        return MtplRecordApplyInfo;
    }

    public void setMtplRecordApplyInfo(RepairWxzjDetail mtplRecordApplyInfo) {
        MtplRecordApplyInfo = mtplRecordApplyInfo;
    }
}

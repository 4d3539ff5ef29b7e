/*
 * Wraps one RepairNoteDetail in the lowercase field repairInfo on top of BaseResult, with a plain
 * getter and setter.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.RepairNoteDetail;

import result.BaseResult;

/**
 * С程序_报修_报修单详情实体类
 */

public class RepairNoteDetailData extends BaseResult {

    public RepairNoteDetail repairInfo;

    public RepairNoteDetail getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(RepairNoteDetail repairInfo) {
        this.repairInfo = repairInfo;
    }
}

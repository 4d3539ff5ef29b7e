/*
 * Holds a list of RepairModel entries in repairInfoList on top of BaseResult. The getter returns
 * the same list reference, which is null until set.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.RepairModel;

import result.BaseResult;

import java.util.List;

/**
 * С程序_报修_报修单列表实体类
 */

public class RepairNoteListData extends BaseResult {

    public List<RepairModel> repairInfoList;

    public List<RepairModel> getRepairInfoList() {
        return repairInfoList;
    }

    public void setRepairInfoList(List<RepairModel> repairInfoList) {
        this.repairInfoList = repairInfoList;
    }
}

/*
 * Holds the list of DiSanFang entries returned with a BaseResult.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.DiSanFang;

import result.BaseResult;

import java.util.List;

/**
* 文件描述：第三方维保列表
*/
public class DiSanFangListData extends BaseResult {

    public List<DiSanFang> MtplMaintainPlanConMecList;

    /**
     * Returns the stored list itself, not a copy, and null if nothing was set.
     */
    public List<DiSanFang> getMtplMaintainPlanConMecList() {
        return MtplMaintainPlanConMecList;
    }

    public void setMtplMaintainPlanConMecList(List<DiSanFang> mtplMaintainPlanConMecList) {
        MtplMaintainPlanConMecList = mtplMaintainPlanConMecList;
    }

}

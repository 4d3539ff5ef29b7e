/*
 * Combines one ProjectbudgetDetail summary with a list of TransactionDetail entries on top of
 * BaseResult.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.ProjectbudgetDetail;
import com.valtatra.sipps.business.wxzj.model.TransactionDetail;

import result.BaseResult;

import java.util.List;

/**
 * 文件描述：收支情况
 */
public class HouseSzqkData extends BaseResult {


    /**
     * The field has the same name as its type. The accessors spell the type out in full, and that
     * still names the same imported class.
     */
    public ProjectbudgetDetail ProjectbudgetDetail;

    /**
     * Despite its name, this list holds TransactionDetail items, not ProjectbudgetDetail items.
     */
    public List<TransactionDetail> ProjectbudgetDetailList;


    public com.valtatra.sipps.business.house.model.ProjectbudgetDetail getProjectbudgetDetail() {
        return ProjectbudgetDetail;
    }

    public List<TransactionDetail> getProjectbudgetDetailList() {
        return ProjectbudgetDetailList;
    }

    public void setProjectbudgetDetail(com.valtatra.sipps.business.house.model.ProjectbudgetDetail projectbudgetDetail) {
        ProjectbudgetDetail = projectbudgetDetail;
    }

    public void setProjectbudgetDetailList(List<TransactionDetail> projectbudgetDetailList) {
        ProjectbudgetDetailList = projectbudgetDetailList;
    }


}

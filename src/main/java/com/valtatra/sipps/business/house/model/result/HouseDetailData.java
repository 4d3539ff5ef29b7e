/*
 * Pairs one EmpjProjectInfoApp record with a list of EmpjBuildingInfoApp records on top of
 * BaseResult. Each is read and written through plain accessors.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.EmpjBuildingInfoApp;
import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;

import result.BaseResult;

import java.util.List;

/**
* 文件描述：房屋信息详情
*/
public class HouseDetailData extends BaseResult {


    public EmpjProjectInfoApp EmpjProjectAppInfo;

    /**
     * Holds EmpjBuildingInfoApp items, the same element type that HouseZhuangData keeps as a
     * single record.
     */
    public List<EmpjBuildingInfoApp> EmpjBuildInfoAppList;

    /**
     * Returns the stored reference, so edits made by a caller change this object's list.
     */
    public List<EmpjBuildingInfoApp> getEmpjBuildInfoAppList() {
        return EmpjBuildInfoAppList;
    }

    public EmpjProjectInfoApp getEmpjProjectAppInfo() {
        return EmpjProjectAppInfo;
    }

    public void setEmpjBuildInfoAppList(List<EmpjBuildingInfoApp> empjBuildInfoAppList) {
        EmpjBuildInfoAppList = empjBuildInfoAppList;
    }

    public void setEmpjProjectAppInfo(EmpjProjectInfoApp empjProjectAppInfo) {
        EmpjProjectAppInfo = empjProjectAppInfo;
    }

}

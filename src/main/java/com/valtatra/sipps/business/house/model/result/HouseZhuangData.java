/*
 * Wraps a single EmpjBuildingInfoApp record in a BaseResult with a plain getter and setter; it is
 * the single-item counterpart of HouseDetailData's list.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.EmpjBuildingInfoApp;

import result.BaseResult;

/**
 * 文件描述：楼栋信息
 */
public class HouseZhuangData extends BaseResult {


    public EmpjBuildingInfoApp EmpjBuildInfoApp;


    public EmpjBuildingInfoApp getEmpjBuildInfoApp() {
        return EmpjBuildInfoApp;
    }

    public void setEmpjBuildInfoApp(EmpjBuildingInfoApp empjBuildInfoApp) {
        EmpjBuildInfoApp = empjBuildInfoApp;
    }

}

/*
 * Holds a list of EmpjProjectInfoApp records on top of BaseResult. The getter returns that same
 * list object, or null if it is unset.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;

import result.BaseResult;

import java.util.List;

/**
* 文件描述：房屋信息列表
*/
public class HouseListData extends BaseResult {

    public List<EmpjProjectInfoApp> EmpjProjectInfoAppList;

    public List<EmpjProjectInfoApp> getEmpjProjectInfoAppList() {
        return EmpjProjectInfoAppList;
    }

    public void setEmpjProjectInfoAppList(List<EmpjProjectInfoApp> list) {
        EmpjProjectInfoAppList = list;
    }
}

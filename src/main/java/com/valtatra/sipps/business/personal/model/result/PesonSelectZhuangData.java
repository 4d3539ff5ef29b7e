package com.valtatra.sipps.business.personal.model.result;

import java.util.List;
import java.util.Map;

import result.BaseResult;

/** Picker list of buildings (buildingeCode, buildingName): each row a map of its code and name. */
public class PesonSelectZhuangData extends BaseResult {

    public List<Map<String, Object>> EmpjBuildingInfoList;

    public List<Map<String, Object>> getEmpjBuildingInfoList() {
        return EmpjBuildingInfoList;
    }
}

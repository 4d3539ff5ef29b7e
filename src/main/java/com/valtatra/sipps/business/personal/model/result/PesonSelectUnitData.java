package com.valtatra.sipps.business.personal.model.result;

import java.util.List;
import java.util.Map;

import result.BaseResult;

/** Picker list of units (uniteCode, unitName): each row a map of its code and name. */
public class PesonSelectUnitData extends BaseResult {

    public List<Map<String, Object>> EmpjUnitInfoList;

    public List<Map<String, Object>> getEmpjUnitInfoList() {
        return EmpjUnitInfoList;
    }
}

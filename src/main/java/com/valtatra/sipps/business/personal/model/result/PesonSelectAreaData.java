package com.valtatra.sipps.business.personal.model.result;

import java.util.List;
import java.util.Map;

import result.BaseResult;

/** Picker list of estates (projecteCode, projectName): each row a map of its code and name. */
public class PesonSelectAreaData extends BaseResult {

    public List<Map<String, Object>> EmpjProjectInfoList;

    public List<Map<String, Object>> getEmpjProjectInfoList() {
        return EmpjProjectInfoList;
    }
}

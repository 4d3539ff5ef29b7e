package com.valtatra.sipps.business.personal.model.result;

import java.util.List;
import java.util.Map;

import result.BaseResult;

/** Picker list of rooms (roomeCode, roomName): each row a map of its code and name. */
public class PesonSelectNumData extends BaseResult {

    public List<Map<String, Object>> EmpjHouseInfoList;

    public List<Map<String, Object>> getEmpjHouseInfoList() {
        return EmpjHouseInfoList;
    }
}

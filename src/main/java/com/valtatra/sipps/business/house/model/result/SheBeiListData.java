/*
 * Holds a list of SheBei in EquipmentInfoAppList. Unlike every other result class here, it extends
 * BaseListResult rather than BaseResult.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.SheBei;

import result.BaseListResult;

import java.util.List;

public class SheBeiListData extends BaseListResult {

    public List<SheBei> EquipmentInfoAppList;

    public List<SheBei> getEquipmentInfoAppList() {
        return EquipmentInfoAppList;
    }

    public void setEquipmentInfoAppList(List<SheBei> equipmentInfoAppList) {
        EquipmentInfoAppList = equipmentInfoAppList;
    }

}

/*
 * Carries two separate lists of SheBeiSheShi on top of BaseResult, each with its own getter and
 * setter.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.SheBeiSheShi;

import result.BaseResult;

import java.util.List;

/**
* 文件描述：设备设施按分类获取
*/
public class SheBeiSheShiListData extends BaseResult {

    public List<SheBeiSheShi> EquipmentSortInfoList;

    /**
     * Both lists use the same element type, so only the field used tells the two apart, not the
     * class of the items.
     */
    public List<SheBeiSheShi> UseredSortInfoList;

    public List<SheBeiSheShi> getEquipmentSortInfoList() {
        return EquipmentSortInfoList;
    }

    public List<SheBeiSheShi> getUseredSortInfoList() {
        return UseredSortInfoList;
    }

    public void setEquipmentSortInfoList(List<SheBeiSheShi> equipmentSortInfoList) {
        EquipmentSortInfoList = equipmentSortInfoList;
    }

    public void setUseredSortInfoList(List<SheBeiSheShi> useredSortInfoList) {
        UseredSortInfoList = useredSortInfoList;
    }

}

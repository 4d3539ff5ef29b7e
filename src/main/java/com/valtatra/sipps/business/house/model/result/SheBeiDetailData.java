/*
 * Wraps a single SheBei in EquipmentInfoApp on top of BaseResult. Its field and accessors match
 * BaoXiuLoadData's exactly.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.SheBei;

import result.BaseResult;

public class SheBeiDetailData extends BaseResult {


    public SheBei EquipmentInfoApp;

    public SheBei getEquipmentInfoApp() {
        return EquipmentInfoApp;
    }

    public void setEquipmentInfoApp(SheBei equipmentInfoApp) {
        EquipmentInfoApp = equipmentInfoApp;
    }
}

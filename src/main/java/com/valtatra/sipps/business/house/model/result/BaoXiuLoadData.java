/*
 * Wraps a single SheBei record in the EquipmentInfoApp field on top of BaseResult. It has the same
 * shape as SheBeiDetailData.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.SheBei;

import result.BaseResult;

public class BaoXiuLoadData extends BaseResult {


    public SheBei EquipmentInfoApp;

    public SheBei getEquipmentInfoApp() {
        return EquipmentInfoApp;
    }

    public void setEquipmentInfoApp(SheBei equipmentInfoApp) {
        EquipmentInfoApp = equipmentInfoApp;
    }
}

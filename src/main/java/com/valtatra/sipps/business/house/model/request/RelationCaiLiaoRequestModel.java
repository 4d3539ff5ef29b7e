/*
 * Holds the same three codes as DiSanFangRequestModel, but here the device code is marked required
 * and the plan task code optional. No constructor is declared, so the superclass's no-argument
 * constructor runs and the fields are set afterwards.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

/**
* 文件描述：相关材料
*/
public class RelationCaiLiaoRequestModel extends AreaRequestModel {


    //EMPJ20170426095947692【必传】设备编码
    public String deviceCode;

    //SWGL000165577【必传】确认通知单号
    public String confirmEcode;

    //SJHT0000102#いABC【非必传】计划任务编号
    public String finalPlanEcode;


    public String getConfirmEcode() {
        return confirmEcode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getFinalPlanEcode() {
        return finalPlanEcode;
    }

    public void setConfirmEcode(String confirmEcode) {
        this.confirmEcode = confirmEcode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setFinalPlanEcode(String finalPlanEcode) {
        this.finalPlanEcode = finalPlanEcode;
    }

}

/*
 * Holds the inputs of a third-party maintenance detail request: an optional device code plus
 * confirmation notice and plan task codes. No constructor is declared, so the implicit one calls
 * AreaRequestModel's no-argument constructor, and callers then fill the fields.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

/**
* 文件描述：第三方维保详情
*/
public class DiSanFangRequestModel extends AreaRequestModel {


    //EMPJ20170426095947692【非必传】设备编码
    public String deviceCode;

    //SWGL000165577【必传】确认通知单号
    public String confirmEcode;

    //SJHT0000102#いABC【必传】计划任务编号
    public String finalPlanEcode;


    /**
     * Returns the field exactly as stored; nothing here checks that the required codes were set,
     * so null means unset.
     */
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

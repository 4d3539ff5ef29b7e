/*
 * Carries interface version, table id and user id with the same layout as HouseDetailRequestModel.
 * Unset longs read as 0. It is Serializable with no declared serialVersionUID, so its default id
 * changes if its members change.
 */
package com.valtatra.sipps.business.house.model.request;

import java.io.Serializable;

/**
* 文件描述：楼栋信息
*/
public class HouseZhuangRequestModel implements Serializable {

    //【必传】Long接口版本
    public long interfaceVersion;


    //【必传】Long表ID
    public long tableId;

    //【必传】Long用户ID
    public long userId;


    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public long getTableId() {
        return tableId;
    }

    public long getUserId() {
        return userId;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}

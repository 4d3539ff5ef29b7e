/*
 * Carries interface version, table id and user id as three public longs with plain accessors. It
 * implements Serializable without a serialVersionUID, so the default id is computed from the
 * class's members and editing fields or methods changes it.
 */
package com.valtatra.sipps.business.house.model.request;

import java.io.Serializable;

/**
* 文件描述：房屋详细信息
*/
public class HouseDetailRequestModel implements Serializable {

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

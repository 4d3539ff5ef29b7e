/*
 * Carries interface version, project code and user id for an income-and-expense request through
 * public fields and plain accessors. As a Serializable class with no declared serialVersionUID,
 * its default id follows the class's members.
 */
package com.valtatra.sipps.business.house.model.request;

import java.io.Serializable;

/**
* 文件描述：费用收支情况
*/
public class HouseSzqkRequestModel implements Serializable {

    //【必传】Long接口版本
    public long interfaceVersion;


    //【必传】String房屋项目编码
    public String projectCode;

    //【必传】Long用户ID
    public long userId;



    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * Returns null until set; the two long fields read 0 instead.
     */
    public String getProjectCode() {
        return projectCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}

/*
 * Plain holder for one repair record, with getters and no setters.
 */
package com.valtatra.sipps.business.house.model;

/**
 * 维修记录列表项：维修单编码、维修时间（yyyy/MM/dd HH:mm:ss）、维修内容
 */
public class RepairModel {

    public String repairEcode;
    /**
     * This text follows DateUtils.SERVER_PATTERN, so DateUtils.formatDate(String) turns it into
     * yyyy-MM-dd.
     */
    public String repairDate;
    public String repairContent;

    public String getRepairEcode() {
        return repairEcode;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public String getRepairContent() {
        return repairContent;
    }
}

/*
 * Holds nine text values for one repair record. Each has a public field plus a getter and setter
 * that only read or write it, with no checks or conversion. Every value stays null until it is
 * set.
 */
package com.valtatra.sipps.business.house.model;

public class RepairNoteDetail {

    public String confirmEcode;
    public String deviceCode;
    /**
     * A String rather than a boolean, so it holds whatever text is stored; nothing here maps it to
     * true or false.
     */
    public String ifShareMoney;
    /**
     * Kept as text. No date parsing or format check happens here, and string order matches date
     * order only for a fixed-width format.
     */
    public String repairDate;
    public String repairExplain;
    /**
     * Stored as free text with no format check.
     */
    public String repairPerTel;
    public String repairPerson;
    public String repairType;
    public String repairUnit;

    public String getConfirmEcode() {
        return confirmEcode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getIfShareMoney() {
        return ifShareMoney;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public String getRepairExplain() {
        return repairExplain;
    }

    public String getRepairPerTel() {
        return repairPerTel;
    }

    public String getRepairPerson() {
        return repairPerson;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getRepairUnit() {
        return repairUnit;
    }

    public void setConfirmEcode(String confirmEcode) {
        this.confirmEcode = confirmEcode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setIfShareMoney(String ifShareMoney) {
        this.ifShareMoney = ifShareMoney;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public void setRepairExplain(String repairExplain) {
        this.repairExplain = repairExplain;
    }

    public void setRepairPerTel(String repairPerTel) {
        this.repairPerTel = repairPerTel;
    }

    public void setRepairPerson(String repairPerson) {
        this.repairPerson = repairPerson;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setRepairUnit(String repairUnit) {
        this.repairUnit = repairUnit;
    }
}

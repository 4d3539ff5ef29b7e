/*
 * Holds six text values, one per field, each with a getter and setter that only read or write that
 * field. The fields are also public, so they can be filled directly or through the setters. Every
 * value stays null until it is set.
 */
package com.valtatra.sipps.business.house.model;

public class DiSanFang {

    public String companyType;
    public String companyTypeName;
    public String contracteCode;
    public String contracteUUid;
    public String maintenanceName;
    /**
     * Kept as a String. Nothing here parses or checks it, so numeric use must convert it and
     * handle null or non-numeric text.
     */
    public String sumMoney;

    public String getCompanyType() {
        return companyType;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public String getContracteCode() {
        return contracteCode;
    }

    public String getContracteUUid() {
        return contracteUUid;
    }

    public String getMaintenanceName() {
        return maintenanceName;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setCompanyTypeName(String companyTypeName) {
        this.companyTypeName = companyTypeName;
    }

    public void setContracteCode(String contracteCode) {
        this.contracteCode = contracteCode;
    }

    public void setContracteUUid(String contracteUUid) {
        this.contracteUUid = contracteUUid;
    }

    public void setMaintenanceName(String maintenanceName) {
        this.maintenanceName = maintenanceName;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }
}

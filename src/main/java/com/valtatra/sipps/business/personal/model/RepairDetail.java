/*
 * Holds the details of one repair report as public String fields, each with a getter and setter,
 * and no logic. Unlike Repair, getReportRepairTime here returns the stored text with no
 * reformatting.
 */
package com.valtatra.sipps.business.personal.model;

public class RepairDetail {

    public String address;
    public String facAndEquName;
    public String reportRepairIllustrate;
    public String reportRepairPerson;
    public String reportRepairPhone;
    /**
     * The time and phone are plain Strings too, so nothing here parses or checks them. Any field
     * never set reads as null.
     */
    public String reportRepairTime;

    public String getAddress() {
        return address;
    }

    public String getFacAndEquName() {
        return facAndEquName;
    }

    public String getReportRepairIllustrate() {
        return reportRepairIllustrate;
    }

    public String getReportRepairPerson() {
        return reportRepairPerson;
    }

    public String getReportRepairPhone() {
        return reportRepairPhone;
    }

    public String getReportRepairTime() {
        return reportRepairTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFacAndEquName(String facAndEquName) {
        this.facAndEquName = facAndEquName;
    }

    public void setReportRepairIllustrate(String reportRepairIllustrate) {
        this.reportRepairIllustrate = reportRepairIllustrate;
    }

    public void setReportRepairPerson(String reportRepairPerson) {
        this.reportRepairPerson = reportRepairPerson;
    }

    public void setReportRepairPhone(String reportRepairPhone) {
        this.reportRepairPhone = reportRepairPhone;
    }

    public void setReportRepairTime(String reportRepairTime) {
        this.reportRepairTime = reportRepairTime;
    }
}

/*
 * Holds four text values for one project, each exposed as a public field with a plain getter and
 * setter that add no logic.
 */
package com.valtatra.sipps.business.house.model;

public class ProjectbudgetDetail {

    public String address;
    public String projectName;
    /**
     * Both year amounts are Strings, null until set; no parsing or format check happens here.
     */
    public String yearInAmount;
    public String yearOutAmount;

    public String getAddress() {
        return address;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getYearInAmount() {
        return yearInAmount;
    }

    public String getYearOutAmount() {
        return yearOutAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setYearInAmount(String yearInAmount) {
        this.yearInAmount = yearInAmount;
    }

    public void setYearOutAmount(String yearOutAmount) {
        this.yearOutAmount = yearOutAmount;
    }
}

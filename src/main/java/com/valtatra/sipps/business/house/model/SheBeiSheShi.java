/*
 * Holds three text values, each a public field with a getter and setter that only read or write
 * it. Accessor names follow field casing, e.g. getSorteCode.
 */
package com.valtatra.sipps.business.house.model;

public class SheBeiSheShi {
    public String projectECode;

    public String sortName;  //类型名称

    public String sorteCode;

    public String getProjectECode() {
        return projectECode;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSorteCode() {
        return sorteCode;
    }

    public void setProjectECode(String projectECode) {
        this.projectECode = projectECode;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSorteCode(String sorteCode) {
        this.sorteCode = sorteCode;
    }
}

/*
 * Holds one record of building values, mostly as Strings plus one long. Each getter and setter
 * only reads or writes its public field, with no checks or conversion. Strings read null and
 * tableId reads 0 until they are set.
 */
package com.valtatra.sipps.business.house.model;

public class EmpjBuildingInfoApp {

    public String constructionNo;
    /**
     * Floor counts are Strings like totalHouse and unitNumber, so comparing or adding them needs
     * parsing first. String order puts "10" before "9".
     */
    public String downFloorNumber;
    public String policeNo;
    public String position;
    public String purposeName;
    public String streetName;
    public String structuralAttributeName;
    /**
     * The only numeric field. An unset value reads 0, which cannot be told apart from a stored 0.
     */
    public long tableId;
    public String totalHouse;
    public String unitNumber;
    /**
     * The accessor names follow this field's casing exactly: getUpfloorNumber and
     * setUpfloorNumber.
     */
    public String upfloorNumber;

    public String getConstructionNo() {
        return constructionNo;
    }

    public String getDownFloorNumber() {
        return downFloorNumber;
    }

    public String getPoliceNo() {
        return policeNo;
    }

    public String getPosition() {
        return position;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStructuralAttributeName() {
        return structuralAttributeName;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTotalHouse() {
        return totalHouse;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public String getUpfloorNumber() {
        return upfloorNumber;
    }

    public void setConstructionNo(String constructionNo) {
        this.constructionNo = constructionNo;
    }

    public void setDownFloorNumber(String downFloorNumber) {
        this.downFloorNumber = downFloorNumber;
    }

    public void setPoliceNo(String policeNo) {
        this.policeNo = policeNo;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStructuralAttributeName(String structuralAttributeName) {
        this.structuralAttributeName = structuralAttributeName;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setTotalHouse(String totalHouse) {
        this.totalHouse = totalHouse;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public void setUpfloorNumber(String upfloorNumber) {
        this.upfloorNumber = upfloorNumber;
    }
}

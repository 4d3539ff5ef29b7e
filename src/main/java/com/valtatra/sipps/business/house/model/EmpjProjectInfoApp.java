/*
 * Holds one record of project values: thirteen Strings and one long tableId. Each getter and
 * setter only reads or writes its public field, with no validation, trimming or conversion.
 * Strings read null and tableId reads 0 until they are set.
 */
package com.valtatra.sipps.business.house.model;

public class EmpjProjectInfoApp {

    public String address;
    /**
     * Year and count values are kept as text, so any arithmetic or numeric sorting needs parsing
     * and null handling first.
     */
    public String buildYear;
    public String buildingCount;
    public String committeName;
    public String companyName;
    public String doorNumber;
    public String landArea;
    /**
     * Stored exactly as given. Nothing here checks whether it is a full URL or a relative path.
     */
    public String pictureUrl;
    public String propertyType;
    public String streetName;
    /**
     * An unset value reads 0, which cannot be distinguished from a stored 0.
     */
    public long tableId;
    public String theName;
    public String zoneName;
    /**
     * Its accessors are geteCode and seteCode, with the lower-case e kept after get and set to
     * match the field name.
     */
    public String eCode;

    public String getAddress() {
        return address;
    }

    public String getBuildYear() {
        return buildYear;
    }

    public String getBuildingCount() {
        return buildingCount;
    }

    public String getCommitteName() {
        return committeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getLandArea() {
        return landArea;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getStreetName() {
        return streetName;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTheName() {
        return theName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String geteCode() {
        return eCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildYear(String buildYear) {
        this.buildYear = buildYear;
    }

    public void setBuildingCount(String buildingCount) {
        this.buildingCount = buildingCount;
    }

    public void setCommitteName(String committeName) {
        this.committeName = committeName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void seteCode(String eCode) {
        this.eCode = eCode;
    }
}

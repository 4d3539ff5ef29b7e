/*
 * Holds one housing record as public fields, each with a matching getter and setter, and no other
 * logic.
 */
package com.valtatra.sipps.business.personal.model;

public class EmpjHousingResourcesApp {

    public String houseAddress;
    public String theAccount;
    public String obligeeName;
    /**
     * The only numeric field; as a primitive long it reads 0 when never set, while the String
     * fields stay null.
     */
    public long tableId;
    public String pictureUrl;

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getObligeeName() {
        return obligeeName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTheAccount() {
        return theAccount;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setObligeeName(String obligeeName) {
        this.obligeeName = obligeeName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setTheAccount(String theAccount) {
        this.theAccount = theAccount;
    }
}

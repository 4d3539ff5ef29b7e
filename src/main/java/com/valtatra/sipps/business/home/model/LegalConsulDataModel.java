/*
 * Plain holder for a legal consultation entry: name, ID card, address, caseOf and an image value.
 * Unlike the other models here it does not extend BaseResult, and imgUrl is declared as an int,
 * not a string.
 */
package com.valtatra.sipps.business.home.model;

/**
 * 法律咨询数据
 */

public class LegalConsulDataModel {


    public String name;
    public String idCard;
    public String address;
    public String caseOf;
    public int imgUrl;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCaseOf() {
        return caseOf;
    }

    public void setCaseOf(String caseOf) {
        this.caseOf = caseOf;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Holds one inventory row: an account and an address as text, plus six amounts as doubles. Every
 * amount getter returns a string. Five of them pass the value through String.valueOf, while
 * getAveragecost rounds it to four decimal places. Getter names do not always match their fields:
 * getSharingarea reads SHAREAREA, getSelfeMoney reads SELFEMONEY and getAveragecost reads
 * AVGAMONUT. Each setter keeps the field's upper-case name.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class DecisionInventoryListItemModel implements Serializable {

    public String ACCOUNT;
    /**
     * The unset numeric fields default to 0.0, so their getters return "0.0" rather than null or
     * an empty string.
     */
    public double AVAILABLEBALANCE;
    public double AVGAMONUT;
    public double PAYMENTMONEY;
    public double SELFEMONEY;
    public double SHAREAREA;
    public double SHAREMONEY;
    public String ADDRESS;

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getAccount() {
        return ACCOUNT;
    }

    public void setACCOUNT(String ACCOUNT) {
        this.ACCOUNT = ACCOUNT;
    }

    public String getAvailableBalance() {
        // String.valueOf on a double gives Java's shortest decimal form, so 100 reads "100.0".
        // Values of ten million or more switch to exponent form, such as "1.0E7".
        return String.valueOf(AVAILABLEBALANCE);
    }

    public void setAVAILABLEBALANCE(double AVAILABLEBALANCE) {
        this.AVAILABLEBALANCE = AVAILABLEBALANCE;
    }

    public String getAveragecost() {
        // BigDecimal.valueOf takes the double's shortest decimal form, so a fifth-place 5 is a true
        // tie and rounds half-down. A value of 2.5 gives "2.5000", and NaN or infinity throws
        // NumberFormatException.
        BigDecimal bigDecimal = BigDecimal.valueOf(AVGAMONUT);
        // A digit past the fourth place that is above 5 still rounds up, so 1.23456 gives
        // "1.2346". Zero gives "0.0000", because the scale is padded out to four places.
        BigDecimal bigDecimal1 = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_DOWN);//保留4位小数
        return bigDecimal1.toString();
    }

    public void setAVGAMONUT(double AVGAMONUT) {
        this.AVGAMONUT = AVGAMONUT;
    }

    public String getPaymentMoney() {
        return String.valueOf(PAYMENTMONEY);
    }

    public void setPAYMENTMONEY(double PAYMENTMONEY) {
        this.PAYMENTMONEY = PAYMENTMONEY;
    }

    public String getSelfeMoney() {
        return String.valueOf(SELFEMONEY);
    }

    public void setSELFEMONEY(double SELFEMONEY) {
        this.SELFEMONEY = SELFEMONEY;
    }

    public String getSharingarea() {
        return String.valueOf(SHAREAREA);
    }

    public void setSHAREAREA(double SHAREAREA) {
        this.SHAREAREA = SHAREAREA;
    }

    public String getShareMoney() {
        return String.valueOf(SHAREMONEY);
    }

    public void setSHAREMONEY(double SHAREMONEY) {
        this.SHAREMONEY = SHAREMONEY;
    }

}

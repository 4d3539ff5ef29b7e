/*
 * Holds an account's balance and the year's in and out amounts as unparsed strings; the list
 * screen formats them with formatMoney into its summary views.
 */
package com.valtatra.sipps.business.wxzj.model;

public class AccHouseAccountInfo {
    public String accountBalance;
    public String yearInAmount;
    public String yearOutAmount;

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getYearInAmount() {
        return yearInAmount;
    }

    public void setYearInAmount(String yearInAmount) {
        this.yearInAmount = yearInAmount;
    }

    public String getYearOutAmount() {
        return yearOutAmount;
    }

    public void setYearOutAmount(String yearOutAmount) {
        this.yearOutAmount = yearOutAmount;
    }
}

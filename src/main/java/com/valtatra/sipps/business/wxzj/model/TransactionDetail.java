/*
 * Plain holder for one transaction summary: bill number, budget type, business type, amount, date
 * and transaction code. All are strings with matching getters and setters. Nothing is checked or
 * parsed, so blank or null values pass through unchanged, and callers handle formatting.
 */
package com.valtatra.sipps.business.wxzj.model;

public class TransactionDetail {
    public String billNo;
    /**
     * Stored as given; no mapping to income or expense happens in this class.
     */
    public String budgetType;
    public String businessType;
    /**
     * Amount and date stay text here; any money formatting is left to the caller.
     */
    public String transactionAmount;
    public String transactionDate;
    /**
     * A code of this kind is what WxzjDetailMingXiActivity.start takes to load one transaction.
     */
    public String transactionEcode;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionEcode() {
        return transactionEcode;
    }

    public void setTransactionEcode(String transactionEcode) {
        this.transactionEcode = transactionEcode;
    }
}

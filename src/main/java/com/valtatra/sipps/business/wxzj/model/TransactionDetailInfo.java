/*
 * Holds the fields of one transaction as strings with plain getters and setters. These are the
 * getters the detail screen reads when filling its views. Nothing is validated, so null or blank
 * values reach the screen as they are.
 */
package com.valtatra.sipps.business.wxzj.model;

public class TransactionDetailInfo {
    public String billNo;
    /**
     * The detail screen treats "1" as income and any other value, including null, as expense.
     */
    public String budgetType;
    public String businessNo;
    /**
     * Shown as the asset type on the detail screen.
     */
    public String businessType;
    /**
     * Fills the detail screen's szmx_xixiang view.
     */
    public String minorItem;
    /**
     * The detail screen formats this one value into both its money and fee views.
     */
    public String transactionAmount;
    public String transactionDate;
    /**
     * Matches the code the detail screen sends in its request for this transaction.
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

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getMinorItem() {
        return minorItem;
    }

    public void setMinorItem(String minorItem) {
        this.minorItem = minorItem;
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

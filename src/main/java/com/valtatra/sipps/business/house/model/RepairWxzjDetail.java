/*
 * Holds twelve text values for one record, covering amounts, plan and account numbers, and a
 * state. Each has a public field plus a getter and setter that only read or write it. All values
 * stay null until they are set.
 */
package com.valtatra.sipps.business.house.model;

public class RepairWxzjDetail {


    /**
     * Every amount here, as well as budgetAmountSum, disburse and finalAccountsAmount, is a
     * String. Arithmetic needs parsing first, and null or non-numeric text must be handled.
     */
    public String bondAmount;
    public String budgetAmountSum;
    public String budgetPlanName;
    public String budgetPlanNo;
    /**
     * Plain text. No fixed set of values is enforced here, and the same holds for
     * maintainPlanDecType.
     */
    public String busiState;
    /**
     * Shares its name with a field of RepairNoteDetail, but nothing in either class links the two.
     */
    public String confirmEcode;
    public String disburse;
    public String finalAccountsAmount;
    public String finalAccountsName;
    public String finalAccountsNo;
    public String maintainPlanDecType;
    public String maintenanceUnit;

    public String getBondAmount() {
        return bondAmount;
    }

    public String getBudgetAmountSum() {
        return budgetAmountSum;
    }

    public String getBudgetPlanName() {
        return budgetPlanName;
    }

    public String getBudgetPlanNo() {
        return budgetPlanNo;
    }

    public String getBusiState() {
        return busiState;
    }

    public String getConfirmEcode() {
        return confirmEcode;
    }

    public String getDisburse() {
        return disburse;
    }

    public String getFinalAccountsAmount() {
        return finalAccountsAmount;
    }

    public String getFinalAccountsName() {
        return finalAccountsName;
    }

    public String getFinalAccountsNo() {
        return finalAccountsNo;
    }

    public String getMaintainPlanDecType() {
        return maintainPlanDecType;
    }

    public String getMaintenanceUnit() {
        return maintenanceUnit;
    }

    public void setBondAmount(String bondAmount) {
        this.bondAmount = bondAmount;
    }

    public void setBudgetAmountSum(String budgetAmountSum) {
        this.budgetAmountSum = budgetAmountSum;
    }

    public void setBudgetPlanName(String budgetPlanName) {
        this.budgetPlanName = budgetPlanName;
    }

    public void setBudgetPlanNo(String budgetPlanNo) {
        this.budgetPlanNo = budgetPlanNo;
    }

    public void setBusiState(String busiState) {
        this.busiState = busiState;
    }

    public void setConfirmEcode(String confirmEcode) {
        this.confirmEcode = confirmEcode;
    }

    public void setDisburse(String disburse) {
        this.disburse = disburse;
    }

    public void setFinalAccountsAmount(String finalAccountsAmount) {
        this.finalAccountsAmount = finalAccountsAmount;
    }

    public void setFinalAccountsName(String finalAccountsName) {
        this.finalAccountsName = finalAccountsName;
    }

    public void setFinalAccountsNo(String finalAccountsNo) {
        this.finalAccountsNo = finalAccountsNo;
    }

    public void setMaintainPlanDecType(String maintainPlanDecType) {
        this.maintainPlanDecType = maintainPlanDecType;
    }

    public void setMaintenanceUnit(String maintenanceUnit) {
        this.maintenanceUnit = maintenanceUnit;
    }
}

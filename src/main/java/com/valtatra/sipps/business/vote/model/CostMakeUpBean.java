/*
 * Carries one cost entry as four plain strings: company name, company type, amount and icon path.
 * Each is held in a public field with a matching getter and setter, so callers may use either.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class CostMakeUpBean implements Serializable{
    public String companyName;

    public String companyType;

    /**
     * The amount is kept as text, so no parsing, rounding or zero default happens here; callers
     * see exactly the string that was stored.
     */
    public String costAmount;

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String iconPath;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }
}

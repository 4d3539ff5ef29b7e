package com.valtatra.sipps.business.wxzj.model;

/**
 * One repair-fund account of the owner: holder name, house address, account number and balance.
 */
public class YezhuAccount {
    public String name;
    public String address;
    public String accountNo;
    public String accountBalance;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountBalance() {
        return accountBalance;
    }
}

/*
 * Holds the logged-in user's identity, contact fields and verification states, read in the same
 * shape as the login answer, with the result fields inherited from BaseResult. Only the name, head
 * picture, QQ, WeiXin and the three verification states have setters, so those are the parts
 * callers can change after login; the rest stay as the answer gave them.
 */
package user;

import result.BaseResult;

/**
 * The logged-in user, as the login and refresh answers carry it. States: realNameState 1 verified,
 * 2 awaiting manual check, 0/3 not done or failed; ownerState 1 verified owner, 2 submitted;
 * tenantState 1 verified non-owner; existAuthorize 1 when the user has an authorisation password.
 */
public class UserInfo extends BaseResult {

    /**
     * Row id kept as a long, unlike the other fields, which are strings or small int states.
     */
    private long tableId;
    private String theAccount;
    private String phoneNumber;
    private String theName;
    private String userName;
    private String idCardNumber;
    private String headPicture;
    private String qq;
    private String weiXin;
    private int realNameState;
    /**
     * VoteFragment reads this: ownerState 1 opens decisions and elections, and the survey opens
     * when either this or tenantState is 1.
     */
    private int ownerState;
    private int tenantState;
    /**
     * Getter only, so it reflects whatever the last login or refresh answer carried.
     */
    private int existAuthorize;
    private String companyPhone;
    private String companyAddress;

    public long getTableId() {
        return tableId;
    }

    public String getTheAccount() {
        return theAccount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTheName() {
        return theName;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    /**
     * The accessor pair is spelled getQQ/setQQ while the field is qq, so the field name, not the
     * accessor, decides what a field-based parser fills.
     */
    public String getQQ() {
        return qq;
    }

    public void setQQ(String qq) {
        this.qq = qq;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }

    public int getRealNameState() {
        return realNameState;
    }

    public void setRealNameState(int realNameState) {
        this.realNameState = realNameState;
    }

    public int getOwnerState() {
        return ownerState;
    }

    public void setOwnerState(int ownerState) {
        this.ownerState = ownerState;
    }

    public int getTenantState() {
        return tenantState;
    }

    public void setTenantState(int tenantState) {
        this.tenantState = tenantState;
    }

    public int getExistAuthorize() {
        return existAuthorize;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }
}

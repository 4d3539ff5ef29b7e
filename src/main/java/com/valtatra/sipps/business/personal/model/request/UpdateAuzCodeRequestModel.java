package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

/**
 * The type Update auz code request model.
 *
 */
public class UpdateAuzCodeRequestModel implements Serializable {

    /**
     * Preset to 19000101, but setInterfaceVersion can still replace it.
     */
    public long interfaceVersion = 19000101L;
    /**
     * The phone number, old and new codes, verification code and remark are all stored as given,
     * with no checks.
     */
    public String phoneNumber;
    public String oldCode;
    public String newCode;
    public String verificationCode;
    public String editRemark;




    /**
     * Gets edit remark.
     *
     * @return the edit remark
     */
    public String getEditRemark() {
        return editRemark;
    }

    /**
     * Gets interface version.
     *
     * @return the interface version
     */
    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * Gets new code.
     *
     * @return the new code
     */
    public String getNewCode() {
        return newCode;
    }

    /**
     * Gets old code.
     *
     * @return the old code
     */
    public String getOldCode() {
        return oldCode;
    }

    /**
     * Gets phone number.
     *
     * @return the phone number
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Gets verification code.
     *
     * @return the verification code
     */
    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Sets edit remark.
     *
     * @param editRemark the edit remark
     */
    public void setEditRemark(String editRemark) {
        this.editRemark = editRemark;
    }

    /**
     * Sets interface version.
     *
     * @param interfaceVersion the interface version
     */
    public void setInterfaceVersion(long interfaceVersion) {
        // Overwrites the preset 19000101.
        this.interfaceVersion = interfaceVersion;
    }

    /**
     * Sets new code.
     *
     * @param newCode the new code
     */
    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    /**
     * Sets old code.
     *
     * @param oldCode the old code
     */
    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    /**
     * Sets phone number.
     *
     * @param phoneNumber the phone number
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Sets verification code.
     *
     * @param verificationCode the verification code
     */
    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}

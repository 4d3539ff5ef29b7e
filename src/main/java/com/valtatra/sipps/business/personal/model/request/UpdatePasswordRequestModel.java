package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

/**
 * The type Update password request model.
 *
 */
public class UpdatePasswordRequestModel implements Serializable {

    /**
     * Nothing here compares or validates the old and new passwords. The version reads 0 until set.
     */
    public String phoneNumber;
    public String oldPassWord;
    public String newPassWord;
    public long interfaceVersion;

    /**
     * Gets interface version.
     *
     * @return the interface version
     */
    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * Gets new pass word.
     *
     * @return the new pass word
     */
    public String getNewPassWord() {
        return newPassWord;
    }

    /**
     * Gets old pass word.
     *
     * @return the old pass word
     */
    public String getOldPassWord() {
        return oldPassWord;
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
     * Sets interface version.
     *
     * @param interfaceVersion the interface version
     */
    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    /**
     * Sets new pass word.
     *
     * @param newPassWord the new pass word
     */
    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    /**
     * Sets old pass word.
     *
     * @param oldPassWord the old pass word
     */
    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    /**
     * Sets phone number.
     *
     * @param phoneNumber the phone number
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

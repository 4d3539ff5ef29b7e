/*
 * A serializable request holding a phone number, with interfaceVersion preset to 19000101 unless
 * changed.
 */
package com.valtatra.sipps.business.login.model;

import java.io.Serializable;

public class SendMessageRequestModel implements Serializable {

    public long interfaceVersion = 19000101;

    public String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

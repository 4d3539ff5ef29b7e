package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

/**
 * The type Update head pic request model.
 *
 */
public class UpdateHeadPicRequestModel implements Serializable {

    /**
     * Unlike UpdateAuzCodeRequestModel, the version has no preset and reads 0 until set.
     */
    public long interfaceVersion;
    /**
     * Holds whatever string the caller supplies for the picture.
     */
    public String headPicture;

    /**
     * Gets head picture.
     *
     * @return the head picture
     */
    public String getHeadPicture() {
        return headPicture;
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
     * Sets head picture.
     *
     * @param headPicture the head picture
     */
    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    /**
     * Sets interface version.
     *
     * @param interfaceVersion the interface version
     */
    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }
}

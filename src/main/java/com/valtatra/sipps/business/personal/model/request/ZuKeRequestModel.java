package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

/**
 * The type Zu ke request model.
 *
 */
public class ZuKeRequestModel implements Serializable {

    /**
     * The version reads 0 until set. listType is stored as given, with no check.
     */
    public long interfaceVersion;
    public String listType;

    /**
     * Gets interface version.
     *
     * @return the interface version
     */
    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * Gets list type.
     *
     * @return the list type
     */
    public String getListType() {
        return listType;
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
     * Sets list type.
     *
     * @param listType the list type
     */
    public void setListType(String listType) {
        this.listType = listType;
    }
}

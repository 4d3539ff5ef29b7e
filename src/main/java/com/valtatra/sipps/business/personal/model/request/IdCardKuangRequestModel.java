package com.valtatra.sipps.business.personal.model.request;

import request.AreaRequestModel;

/**
 * The type Id card kuang request model.
 *
 */
public class IdCardKuangRequestModel extends AreaRequestModel {


    /**
     * Holds the whole encoded image as text, with no size limit applied here.
     */
    public String idCardBase64;


    /**
     * Gets id card base 64.
     *
     * @return the id card base 64
     */
    public String getIdCardBase64() {
        return idCardBase64;
    }

    /**
     * Sets id card base 64.
     *
     * @param idCardBase64 the id card base 64
     */
    public void setIdCardBase64(String idCardBase64) {
        this.idCardBase64 = idCardBase64;
    }

    @Override
    public String toString() {
        // Includes the full Base64 string, so the output grows with the image.
        return "IdCardKuangRequestModel{" +
            "idCardBase64='" + idCardBase64 + '\'' +
            ", interfaceVersion=" + interfaceVersion +
            '}';
    }
}

/*
 * Carries a longitude and latitude on top of the fields of AreaRequestModel, each set and read
 * through plain accessors.
 */
package com.valtatra.sipps.business.home.model;

import request.AreaRequestModel;

public class ScanCodeModel extends AreaRequestModel {
    public double lng;
    public double lat;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        // interfaceVersion is inherited from AreaRequestModel, and the label reads
        // MyScanCodeRequestModel rather than this class's name.
        return "MyScanCodeRequestModel{" +
                "lng=" + lng +
                ", lat=" + lat +
                ", interfaceVersion=" + interfaceVersion +
                '}';
    }
}

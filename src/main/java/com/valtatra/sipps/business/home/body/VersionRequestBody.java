/*
 * Request body sending the current version string, with 19000101 passed to AreaRequestModel as in
 * the other bodies.
 */
package com.valtatra.sipps.business.home.body;

import request.AreaRequestModel;

public class VersionRequestBody extends AreaRequestModel {

    public String commonVersion;//当前版本号

    public VersionRequestBody(String commonVersion) {
        super(19000101);
        this.commonVersion = commonVersion;
    }
}

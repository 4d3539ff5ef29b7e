/*
 * Request body carrying the scanned checkpoint code. It declares no constructor, so
 * AreaRequestModel's no-argument constructor runs rather than the 19000101 one used by the other
 * bodies; toString prints the code and the inherited interfaceVersion.
 */
package com.valtatra.sipps.business.home.body;

import request.AreaRequestModel;

public class ScantDataBody extends AreaRequestModel {

    public String checkpointeCode;//扫码的信息

    public String getCheckpointeCode() {
        return checkpointeCode;
    }

    public void setCheckpointeCode(String checkpointeCode) {
        this.checkpointeCode = checkpointeCode;
    }

    @Override
    public String toString() {
        return "ScantDataBody{" +
                "checkpointeCode='" + checkpointeCode + '\'' +
                ", interfaceVersion=" + interfaceVersion +
                '}';
    }
}

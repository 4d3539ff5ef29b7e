/*
 * Request body holding a room code and an interface version, with getters and setters only. No
 * constructor or initializer assigns interfaceVersion, so it reads 0 until its setter runs.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class PersonAddHouseRequestModel implements Serializable {

    public String roomeCode;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getRoomeCode() {
        return roomeCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setRoomeCode(String roomeCode) {
        this.roomeCode = roomeCode;
    }
}

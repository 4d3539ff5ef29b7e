/*
 * Bundles one recording submission: a type, a row key, the video address and its outcome, plus an
 * interface version, all public fields with getters and setters.
 */
package com.valtatra.sipps.business.renzheng.model.request;

import java.io.Serializable;

public class HuoTiJianCeRequestModel implements Serializable {

    public long interfaceVersion;
    public String livingType;//活体类型
    /**
     * A primitive long, so an unset key reads 0, and a real 0 looks the same as unset.
     */
    public long tableId;//主键
    public String livingPhoto; // 录像的视频地址
    /**
     * Free text; the class puts no limit on what outcome strings are stored.
     */
    public String result; //录像结果

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getLivingPhoto() {
        return livingPhoto;
    }

    public String getLivingType() {
        return livingType;
    }

    public String getResult() {
        return result;
    }

    public long getTableId() {
        return tableId;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setLivingPhoto(String livingPhoto) {
        this.livingPhoto = livingPhoto;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

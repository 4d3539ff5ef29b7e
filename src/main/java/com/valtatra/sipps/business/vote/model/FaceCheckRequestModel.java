/*
 * Carries a photo to be checked together with the id of the record it belongs to and a result
 * string, and sends a fixed default interfaceVersion with them.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class FaceCheckRequestModel implements Serializable{
    public long interfaceVersion=19000101;
    public String livingPhoto;//待校验图片
    public String result;
    public long tableId;//数据的id

    public void setLivingPhoto(String livingPhoto) {
        this.livingPhoto = livingPhoto;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}

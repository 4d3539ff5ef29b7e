/*
 * Request body for a face check that carries a living photo, its living type, a result string and
 * a tableId. It is created empty, gets the fixed superclass constant, and is then filled through
 * its setters.
 */
package com.valtatra.sipps.business.suggestion.body;

import request.AreaRequestModel;

public class FaceIdentifyRequestBody extends AreaRequestModel {

    public String livingPhoto;
    public String livingType;
    public String result;
    public long tableId;

    public FaceIdentifyRequestBody() {
        super(19000101);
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

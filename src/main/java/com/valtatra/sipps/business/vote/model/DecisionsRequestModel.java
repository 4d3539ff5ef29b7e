/*
 * Paged request filtered by a type string. The constructor overrides the field default of page 1
 * and fixes interfaceVersion at 19000101.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class DecisionsRequestModel implements Serializable{
    public String type;
    public int pageNumber=1;
    public long interfaceVersion;

    public DecisionsRequestModel(String type,int pageNumber) {
        this.type = type;
        this.pageNumber=pageNumber;
        this.interfaceVersion=19000101;
    }

}

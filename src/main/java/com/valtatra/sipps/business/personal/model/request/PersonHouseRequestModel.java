/*
 * Paging request whose only constructor takes the page number and fixes interfaceVersion to
 * 19000101.
 */
package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

public class PersonHouseRequestModel implements Serializable {

    public int pageNumber = 1;
    public long interfaceVersion;

    public PersonHouseRequestModel(int pageNumber) {
        this.pageNumber = pageNumber;
        this.interfaceVersion = 19000101L;
    }
}

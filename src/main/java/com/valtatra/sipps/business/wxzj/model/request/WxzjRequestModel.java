/*
 * Serializable holder of paging values and an interface version; the getters and setters go
 * straight to the public fields.
 */
package com.valtatra.sipps.business.wxzj.model.request;

import java.io.Serializable;

public class WxzjRequestModel implements Serializable {
    /**
     * Neither paging value is range-checked here: the setters accept zero or negative ints as
     * given.
     */
    public int countPerPage;
    public long interfaceVersion;
    public int pageNumber;

    public int getCountPerPage() {
        return countPerPage;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}

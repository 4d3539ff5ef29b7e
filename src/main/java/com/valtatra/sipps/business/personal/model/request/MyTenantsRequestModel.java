package com.valtatra.sipps.business.personal.model.request;

import java.io.Serializable;

/**
 * The type My tenants request model.
 *
 */
public class MyTenantsRequestModel implements Serializable {

    /**
     * The version is preset, so callers only need to fill the paging fields.
     */
    public long interfaceVersion = 19000101L;
    /**
     * Both paging fields are 0 until set, and no range check is made.
     */
    public int countPerPage;
    public int pageNumber;

    /**
     * Gets count per page.
     *
     * @return the count per page
     */
    public int getCountPerPage() {
        return countPerPage;
    }

    /**
     * Gets page number.
     *
     * @return the page number
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets count per page.
     *
     * @param countPerPage the count per page
     */
    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    /**
     * Sets page number.
     *
     * @param pageNumber the page number
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }


}

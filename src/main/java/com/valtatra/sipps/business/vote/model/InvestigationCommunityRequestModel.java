/*
 * Adds a page number to an area request; the constructor always replaces the default of 1.
 */
package com.valtatra.sipps.business.vote.model;

import request.AreaRequestModel;

public class InvestigationCommunityRequestModel extends AreaRequestModel {

    public int pageNumber = 1;

    public InvestigationCommunityRequestModel(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}

/*
 * A paged request filtered by a type, a room and a community code, with a fixed default
 * interfaceVersion.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class InvestigationRequestModel implements Serializable {
    public String type;//类型
    public String roomNo;//房屋编号
    public String projectCode;//小区编号
    public int pageNumber=1;//页码
    public long interfaceVersion=19000101;

    /**
     * pageNumber always comes from the caller, so the default of 1 is replaced.
     */
    public InvestigationRequestModel(String type, int pageNumber, String roomNo, String projectCode) {
        this.type = type;
        this.pageNumber = pageNumber;
        this.roomNo = roomNo;
        this.projectCode = projectCode;
    }
}

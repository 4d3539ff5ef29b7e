/*
 * Request body for the policy list, carrying a search keyword and a policy type filter; like the
 * detail body, its constructor passes 19000101 to AreaRequestModel, and the setters let one
 * instance be reused for a new search.
 */
package com.valtatra.sipps.business.home.body;

import request.AreaRequestModel;

/**
 * 政策中心列表
 */
public class PolicyListRequestBody extends AreaRequestModel {

    /*
        keyword	String	搜索关键字
        policyType	String	政策类型（如：租金补贴）
    */
    public String keyword;
    public String policyType;

    public PolicyListRequestBody(String keyword, String policyType) {
        super(19000101);
        this.keyword = keyword;
        this.policyType = policyType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }
}

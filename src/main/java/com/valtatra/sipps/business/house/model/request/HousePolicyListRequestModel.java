/*
 * Builds a policy list request from a project code and an optional keyword, passing 19000101 to
 * the superclass constructor.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

/**
* 文件描述：法律法规列表
*/
public class HousePolicyListRequestModel extends AreaRequestModel {

    public HousePolicyListRequestModel(String projecteCode,String keyWord) {
        super(19000101);
        this.projecteCode = projecteCode;
        // The constructor parameter keyWord is stored in the field spelled keyword, in lowercase.
        this.keyword = keyWord;
    }

    //【必传】String 项目E码 “”
    public String projecteCode;
    //【非必传】String 关键字：根据标题，缩略标题模糊检索 “”
    public String keyword;


}

/*
 * Holds a list of Policy entries in a BaseResult. It is read through its getter, which returns the
 * same list, or null if none was set.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.home.model.Policy;

import result.BaseResult;

import java.util.List;

/**
 * 文件描述：法律法规列表
 */
public class HousePolicyListResultModel extends BaseResult {

    public List<Policy> CommonMessageList;

    public List<Policy> getCommonMessageList() {
        return CommonMessageList;
    }
}

/*
 * Wraps one Policy in a BaseResult. There is no setter, so the public field can only be written
 * directly.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.home.model.Policy;

import result.BaseResult;

/**
 * 文件描述：法规详情
 */
public class HousePolicyDetailResultModel extends BaseResult {


    public Policy SmPolicyRecordModel;

    public Policy getSmPolicyRecordModel() {
        return SmPolicyRecordModel;
    }
}

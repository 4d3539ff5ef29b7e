/*
 * Detail result wrapping a single Policy record, read through its getter.
 */
package com.valtatra.sipps.business.home.model;

import result.BaseResult;

/**
 * 政策中心详情
 */

public class PolicyDetailModel extends BaseResult {

    public Policy SmPolicyRecordModel;

    public Policy getSmPolicyRecordModel() {
        return SmPolicyRecordModel;
    }
}

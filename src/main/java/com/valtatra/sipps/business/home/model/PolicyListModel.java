/*
 * List result wrapping the policy center's Policy records, with the same capitalised field name as
 * in HomeDataModel.
 */
package com.valtatra.sipps.business.home.model;

import result.BaseResult;

import java.util.List;

/**
 * 政策中心列表
 */
public class PolicyListModel extends BaseResult {

    public List<Policy> SmPolicyRecordList;

    public List<Policy> getSmPolicyRecordList() {
        return SmPolicyRecordList;
    }

    public void setSmPolicyRecordList(List<Policy> smPolicyRecordList) {
        SmPolicyRecordList = smPolicyRecordList;
    }
}

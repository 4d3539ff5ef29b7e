/*
 * A result type that adds one list of strings to BaseResult; the list is null, not empty, until
 * set.
 */
package com.valtatra.sipps.business.renzheng.model.result;

import result.BaseResult;

import java.util.List;

public class NationalData extends BaseResult {
    public List<String> SmParameterList;

    public List<String> getSmParameterList() {
        return SmParameterList;
    }

    public void setSmParameterList(List<String> smParameterList) {
        SmParameterList = smParameterList;
    }
}

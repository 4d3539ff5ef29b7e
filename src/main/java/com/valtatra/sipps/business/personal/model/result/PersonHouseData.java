package com.valtatra.sipps.business.personal.model.result;

import com.valtatra.sipps.business.personal.model.EmpjHousingResourcesApp;

import java.util.List;

import result.BaseListResult;

/** One page of the user's houses, with the number of houses not yet joined. */
public class PersonHouseData extends BaseListResult {

    public List<EmpjHousingResourcesApp> empjHousingResourcesAppList;
    public int notJoinNum;

    public List<EmpjHousingResourcesApp> getEmpjHousingResourcesAppList() {
        return empjHousingResourcesAppList;
    }

    public int getNotJoinNum() {
        return notJoinNum;
    }
}

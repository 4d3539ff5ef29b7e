package com.valtatra.sipps.business.personal.model.result;

import com.valtatra.sipps.business.personal.model.FeiYeZhu;

import java.util.List;

import result.BaseResult;

/** The user's non-owner certifications (tenant or family member), one FeiYeZhu per house. */
public class FeiYeZhuListData extends BaseResult {

    public List<FeiYeZhu> houseList;

    public List<FeiYeZhu> getHouseList() {
        return houseList;
    }
}

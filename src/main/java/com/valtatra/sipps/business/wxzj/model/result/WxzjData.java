/*
 * Result type that adds a list of YezhuAccount entries to what BaseListResult carries.
 */
package com.valtatra.sipps.business.wxzj.model.result;

import com.valtatra.sipps.business.wxzj.model.YezhuAccount;

import result.BaseListResult;

import java.util.List;

public class WxzjData extends BaseListResult {
	
	public List<YezhuAccount> AccHouseAccountList;

	public List<YezhuAccount> getAccHouseAccountList() {
		return AccHouseAccountList;
	}

	/**
	 * Stores the given list reference as is, without copying; the field stays null until set.
	 */
	public void setAccHouseAccountList(List<YezhuAccount> accHouseAccountList) {
		AccHouseAccountList = accHouseAccountList;
	}
}

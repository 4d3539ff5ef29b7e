/*
 * Result holding one page of repair reports in nsCommonRepairAppList, on top of what
 * BaseListResult carries; the getter returns the field unchanged.
 */
package com.valtatra.sipps.business.personal.model.result;

import com.valtatra.sipps.business.personal.model.Repair;

import java.util.List;

import result.BaseListResult;

/** One page of the user's repair reports. */
public class RepairListData extends BaseListResult {

    public List<Repair> nsCommonRepairAppList;

    public List<Repair> getNsCommonRepairAppList() {
        return nsCommonRepairAppList;
    }
}

package com.valtatra.sipps.business.personal.model.result;

import com.valtatra.sipps.business.personal.model.RepairDetail;

import java.util.List;

import result.BaseResult;

/** One repair report: its record and the attachment ids of its pictures. */
public class RepairDetailData extends BaseResult {

    public List<String> smAttachementList;
    public RepairDetail commonRepairAppModel;

    public List<String> getSmAttachementList() {
        return smAttachementList;
    }

    public RepairDetail getCommonRepairAppModel() {
        return commonRepairAppModel;
    }
}

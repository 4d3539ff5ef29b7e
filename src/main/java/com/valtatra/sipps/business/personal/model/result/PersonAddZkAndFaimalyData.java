package com.valtatra.sipps.business.personal.model.result;

import result.BaseResult;

/** Answer to adding a tenant or family member: the id of the new record. */
public class PersonAddZkAndFaimalyData extends BaseResult {

    public long tableId;

    public long getTableId() {
        return tableId;
    }
}

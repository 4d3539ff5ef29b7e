/*
 * Result that holds just a tableId on top of BaseResult.
 */
package com.valtatra.sipps.business.suggestion.model;

import result.BaseResult;

public class SuggestSaveBasicModel extends BaseResult {

    public long tableId;

    public long getTableId() {
        return tableId;
    }
}

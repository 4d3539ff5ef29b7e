/*
 * Requests replies for one questionnaire by its id, sending a fixed default interfaceVersion
 * alongside.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class InvestigationQuestionnaireReplyRequestModel implements Serializable {
    public long tableId;
    public long interfaceVersion = 19000101;

    public InvestigationQuestionnaireReplyRequestModel(long tableId) {
        this.tableId = tableId;
    }
}

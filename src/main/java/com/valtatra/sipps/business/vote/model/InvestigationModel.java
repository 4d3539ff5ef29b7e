/*
 * A list result that carries questionnaire items.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseListResult;

import java.util.ArrayList;
import java.util.List;

public class InvestigationModel extends BaseListResult {

    public List<InvestigationListItemModel> MtplQuestionList;

    /**
     * When the field is null or empty, a new list is returned and not stored, so items added to it
     * are lost.
     */
    public List<InvestigationListItemModel> getMtplQuestionList() {
        if (MtplQuestionList == null || MtplQuestionList.isEmpty())
            return new ArrayList<>();

        return MtplQuestionList;
    }
}

/*
 * Result wrapper that returns two lists together: SuggestionHouse entries for a picker, and
 * SuggestionType entries that may each hold children. Either list is null if the source did not
 * fill it.
 */
package com.valtatra.sipps.business.suggestion.model;

import result.BaseResult;

import java.util.List;

public class SuggestionTypeAndHouseModel extends BaseResult {

    public List<SuggestionHouse> EmpjHouseList;
    public List<SuggestionType> SuggestTypeList;

    public List<SuggestionHouse> getEmpjHouseList() {
        return EmpjHouseList;
    }

    public List<SuggestionType> getSuggestTypeList() {
        return SuggestTypeList;
    }
}

/*
 * Result wrapper that holds the list of SuggestionItem rows. The list stays null if it was never
 * filled.
 */
package com.valtatra.sipps.business.suggestion.model;

import result.BaseResult;

import java.util.List;

public class SuggestionListModel extends BaseResult {

    public List<SuggestionItem> SmSuggestList;

    public List<SuggestionItem> getSmSuggestList() {
        return SmSuggestList;
    }
}

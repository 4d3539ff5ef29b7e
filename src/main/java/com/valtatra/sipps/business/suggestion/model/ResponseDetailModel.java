/*
 * Result wrapper on top of BaseResult that pairs one ResponseDetail with its list of
 * SuggestionAttach entries. Both fields stay null until something fills them from outside.
 */
package com.valtatra.sipps.business.suggestion.model;

import result.BaseResult;

import java.util.List;

public class ResponseDetailModel extends BaseResult {

    public List<SuggestionAttach> SmAttachements;
    public ResponseDetail SmSuggestModel;

    public List<SuggestionAttach> getSmAttachements() {
        return SmAttachements;
    }

    public ResponseDetail getSmSuggestModel() {
        return SmSuggestModel;
    }
}

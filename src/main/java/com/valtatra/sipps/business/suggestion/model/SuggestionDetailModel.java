/*
 * Result wrapper that pairs one SuggestionDetail with its SuggestionAttach list. It has the same
 * shape as ResponseDetailModel, but it uses the detail type that has no response fields.
 */
package com.valtatra.sipps.business.suggestion.model;

import result.BaseResult;

import java.util.List;

public class SuggestionDetailModel extends BaseResult {

    public SuggestionDetail SmSuggestModel;
    public List<SuggestionAttach> SmAttachements;

    public SuggestionDetail getSmSuggestModel() {
        return SmSuggestModel;
    }

    public List<SuggestionAttach> getSmAttachements() {
        return SmAttachements;
    }
}

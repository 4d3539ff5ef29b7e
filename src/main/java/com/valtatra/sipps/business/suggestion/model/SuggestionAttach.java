package com.valtatra.sipps.business.suggestion.model;

/**
 * One attachment of a suggestion (an item of SmAttachements); fileUrl is relative to the
 * attachment file server.
 */
public class SuggestionAttach {

    public String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}

/*
 * Request body for the basic part of a suggestion: a user name, a phone number, a resourcCode,
 * start and end dates, and the chosen SuggestionType entries. It is created empty with the fixed
 * superclass constant, and each field is then set through its own setter.
 */
package com.valtatra.sipps.business.suggestion.body;

import com.valtatra.sipps.business.suggestion.model.SuggestionType;

import request.AreaRequestModel;

import java.util.List;

public class SuggestSaveBasicRequestBody extends AreaRequestModel {

    /**
     * Both dates are plain Strings that are never parsed or checked here, so the caller alone
     * decides their format.
     */
    public String endDate;
    public String phoneNumber;
    public String resourcCode;
    public String startDate;
    /**
     * The entries are SuggestionType objects, whose equals and hashCode use only itemId. Two
     * entries with the same itemId therefore count as the same entry in list lookups and in sets.
     */
    public List<SuggestionType> suggestTypes;
    public String userName;

    public SuggestSaveBasicRequestBody() {
        super(19000101);
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getResourcCode() {
        return resourcCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<SuggestionType> getSuggestTypes() {
        return suggestTypes;
    }

    public String getUserName() {
        return userName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setResourcCode(String resourcCode) {
        this.resourcCode = resourcCode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSuggestTypes(List<SuggestionType> suggestTypes) {
        this.suggestTypes = suggestTypes;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

package com.valtatra.sipps.business.suggestion.model;

import g6.a_2;

public class SuggestionHouse implements a_2 {

    public String resourcCode;
    public String roomName;

    /**
     * The room name is the picker text, and a null roomName is returned as is.
     */
    @Override
    public String getPickerViewText() {
        return roomName;
    }

    public String getResourcCode() {
        return resourcCode;
    }

    public String getRoomName() {
        return roomName;
    }
}

/*
 * Selectable house entry for a picker. Through IPickerViewData the picker shows roomName as the
 * visible text, while resourcCode travels along with the chosen entry.
 */
package com.valtatra.sipps.business.suggestion.model;

import com.contrarywind.interfaces.IPickerViewData;

public class SuggestionHouse implements IPickerViewData {

    public String resourcCode;
    public String roomName;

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

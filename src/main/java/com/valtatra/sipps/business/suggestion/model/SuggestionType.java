/*
 * Node in a tree of suggestion types. Each entry has an itemId, its own name, a parent id and
 * parent name, a state, a suggestId, a dtlInfo text and a childrenList that may hold further
 * entries. Equality and hashing rest on itemId alone.
 */
package com.valtatra.sipps.business.suggestion.model;

import androidx.annotation.Nullable;

import java.util.List;

public class SuggestionType {

    public long suggestId;
    public String itemId;
    public int state;
    public String itemParentName;
    public String itemName;
    public List<SuggestionType> childrenList;
    public String dtlInfo;
    public String itemParentId;

    /**
     * Two entries are equal when their itemIds are equal, whatever their names, state, dtlInfo or
     * children hold. So list contains, indexOf and remove all match on itemId.
     */
    @Override
    public boolean equals(@Nullable Object obj) {

        if(this == obj){
            return true;
        }

        if(!(obj instanceof SuggestionType)){
            return false;
        }

        SuggestionType suggestionType = (SuggestionType)obj;
        return suggestionType.getItemId().equals(itemId);
    }

    /**
     * Matches equals by hashing only itemId and using 0 for a null itemId, so equal entries always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        return itemId == null ? 0 : itemId.hashCode();
    }

    public List<SuggestionType> getChildrenList() {
        return childrenList;
    }

    public String getDtlInfo() {
        return dtlInfo;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemParentId() {
        return itemParentId;
    }

    public String getItemParentName() {
        return itemParentName;
    }

    public int getState() {
        return state;
    }

    public long getSuggestId() {
        return suggestId;
    }

    /**
     * dtlInfo is the only field with a setter, and it plays no part in equality or hashing, so it
     * can change while the entry sits in a set.
     */
    public void setDtlInfo(String dtlInfo) {
        this.dtlInfo = dtlInfo;
    }
}

package com.valtatra.sipps.business.vote.model;

/**
 * One rank choice of a ranking vote: key is the rank key (compared with oldSortFracNo),
 * value the rank shown and sent as "id-rank".
 */
public class DecisionsSortKeyModel {
    public String key;//排序键
    public String value;//排序值

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

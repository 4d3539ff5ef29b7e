/*
 * Holds one region entry as two public strings, a pinyin index and a display name, each with a
 * plain getter and setter; both stay null until set.
 */
package com.valtatra.sipps.business.renzheng.model;

public class National {
//    "pinyin_index":"ANP",//地区名拼音
//    "value":"安宁市"//地区名称

    public String pinyin_index;
    public String value;

    public String getPinyin_index() {
        return pinyin_index;
    }

    public String getValue() {
        return value;
    }

    public void setPinyin_index(String pinyin_index) {
        this.pinyin_index = pinyin_index;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

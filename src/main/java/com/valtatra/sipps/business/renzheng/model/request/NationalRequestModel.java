/*
 * Holds the parameters for a region lookup: a pinyin field, such as one letter, and an interface
 * version that defaults to 0, both public with getters and setters.
 */
package com.valtatra.sipps.business.renzheng.model.request;

import java.io.Serializable;

public class NationalRequestModel implements Serializable {
    public long interfaceVersion;//接口版本号

    public String fieldName;//拼音字段，例：A
    public String getFieldName() {
        return fieldName;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }
}

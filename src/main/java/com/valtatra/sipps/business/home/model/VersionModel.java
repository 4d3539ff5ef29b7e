/*
 * Version check result holding the latest version's address and its number as an int.
 */
package com.valtatra.sipps.business.home.model;

import result.BaseResult;

public class VersionModel extends BaseResult {
    public String nowVersionUrl;//版本地址
    public int nowVersion;//版本号

    public String getNowVersionUrl() {
        return nowVersionUrl;
    }

    public int getNowVersion() {
        return nowVersion;
    }
}

/*
 * Result carrying the tenant or household member rows in smTenantList, on top of BaseResult; the
 * getter hands back the field unchanged.
 */
package com.valtatra.sipps.business.personal.model.result;

import com.valtatra.sipps.business.personal.model.ZuKeOrChengYuan;

import java.util.List;

import result.BaseResult;

/** The user's tenants or household members. */
public class ZuKeOrChengYuanListData extends BaseResult {

    public List<ZuKeOrChengYuan> smTenantList;

    public List<ZuKeOrChengYuan> getSmTenantList() {
        return smTenantList;
    }
}

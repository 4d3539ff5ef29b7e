/*
 * Request carrying a table id, the ownerVoteOpinCode, the autograph string and a list of selected
 * strings, each with a getter and a setter. Unlike the other request models in this package, it
 * has no constructor. interfaceVersion and tableId therefore stay 0, and the strings and list
 * null, until their setters are called.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;
import java.util.List;

public class ElectionSignRequestModel implements Serializable {

    public long tableId;
    public String ownerVoteOpinCode;
    public String autograph;
    public long interfaceVersion;
    /**
     * Null by default. The setter stores the given list reference as is, so later changes by the
     * caller carry into the request.
     */
    public List<String> selectList;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getOwnerVoteOpinCode() {
        return ownerVoteOpinCode;
    }

    public void setOwnerVoteOpinCode(String ownerVoteOpinCode) {
        this.ownerVoteOpinCode = ownerVoteOpinCode;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * No default is applied here, so a value must be set explicitly to match the fixed 19000101
     * that the other request constructors use.
     */
    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }
}

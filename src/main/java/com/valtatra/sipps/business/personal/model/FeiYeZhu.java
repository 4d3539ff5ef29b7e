/*
 * Holds one record whose field names are all upper case. Each public field has a getter and setter
 * that keep that exact spelling, for example getTABLEID for TABLEID. Nothing else is computed.
 */
package com.valtatra.sipps.business.personal.model;

public class FeiYeZhu {
    public String ADATE;
    public String THENAME;
    public String ADDRESS;
    public String ATTESTATIONTYPE;
    /**
     * TABLEID is the only non-String field, so it cannot be null and defaults to 0 when unset.
     */
    public long TABLEID;
    public String HOUSESTATE;

    public String getADATE() {
        return ADATE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getATTESTATIONTYPE() {
        return ATTESTATIONTYPE;
    }

    public String getHOUSESTATE() {
        return HOUSESTATE;
    }

    public long getTABLEID() {
        return TABLEID;
    }

    public String getTHENAME() {
        return THENAME;
    }

    public void setADATE(String ADATE) {
        this.ADATE = ADATE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setATTESTATIONTYPE(String ATTESTATIONTYPE) {
        this.ATTESTATIONTYPE = ATTESTATIONTYPE;
    }

    public void setHOUSESTATE(String HOUSESTATE) {
        this.HOUSESTATE = HOUSESTATE;
    }

    public void setTABLEID(long TABLEID) {
        this.TABLEID = TABLEID;
    }

    public void setTHENAME(String THENAME) {
        this.THENAME = THENAME;
    }
}

/*
 * Mutable holder for three strings (filing unit, organizer, record number) with no validation;
 * each stays null until its setter runs.
 */
package com.valtatra.sipps.business.home.model;

public class OrganizerModel {

    private String filingUnit;
    private String organizer;
    private String RecordNumber;

    public String getFilingUnit() {
        return filingUnit;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getRecordNumber() {
        return RecordNumber;
    }

    public void setFilingUnit(String filingUnit) {
        this.filingUnit = filingUnit;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setRecordNumber(String RecordNumber) {
        // The parameter shares the field's name, so only the this. prefix makes this assign the
        // field rather than the parameter.
        this.RecordNumber = RecordNumber;
    }
}

/*
 * Holds one repair record, and each getter returns its field as stored except getReportRepairTime.
 * That getter passes the stored text through getDate to reformat it, while setReportRepairTime
 * stores the raw text unchanged.
 */
package com.valtatra.sipps.business.personal.model;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Repair {

    public String busiState;
    public String reportRepairIllustrate;
    public String reportRepairTime;
    public long tableId;
    public String eCode;

    /**
     * Converts "yyyy/MM/dd HH:mm:ss" to "yyyy.MM.dd"; unparsable text is returned as is.
     */
    private String getDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Both formatters are created on every call, so no SimpleDateFormat instance is shared
        // between calls or threads. They use the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            // Parsing is lenient by default, so out-of-range parts roll over; month 13 becomes
            // month 1 of the next year. Text after the seconds is ignored. A ParseException is
            // swallowed, and time keeps its original text.
            date = format.parse(time);
            time = format1.format(date);
        } catch (ParseException e) {
        }
        if (TextUtils.isEmpty(time)) {
            time = "";
        }
        return time;
    }

    public String getBusiState() {
        return busiState;
    }

    public String getReportRepairIllustrate() {
        return reportRepairIllustrate;
    }

    /**
     * Returns the reformatted text, not the stored value; a null or empty field yields "".
     */
    public String getReportRepairTime() {
        return getDate(reportRepairTime);
    }

    public long getTableId() {
        return tableId;
    }

    public String geteCode() {
        return eCode;
    }

    public void setBusiState(String busiState) {
        this.busiState = busiState;
    }

    public void setReportRepairIllustrate(String reportRepairIllustrate) {
        this.reportRepairIllustrate = reportRepairIllustrate;
    }

    public void setReportRepairTime(String reportRepairTime) {
        this.reportRepairTime = reportRepairTime;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void seteCode(String eCode) {
        this.eCode = eCode;
    }
}

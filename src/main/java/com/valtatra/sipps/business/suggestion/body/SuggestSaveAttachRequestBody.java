/*
 * Request body that pairs a tableId and a homeownerSign with a list of attachments. The nested
 * Attachement class describes each attachment by a file name, an extension and a content string.
 * Callers create the body empty, which sets the fixed superclass constant, and then fill it
 * through the setters.
 */
package com.valtatra.sipps.business.suggestion.body;

import request.AreaRequestModel;

import java.util.List;

public class SuggestSaveAttachRequestBody extends AreaRequestModel {

    public String homeownerSign;
    public long tableId;
    /**
     * setSmAttachements stores the list reference it is given without copying it, so later changes
     * the caller makes to that list also show up here.
     */
    public List<Attachement> smAttachements;

    public SuggestSaveAttachRequestBody() {
        super(19000101);
    }

    public String getHomeownerSign() {
        return homeownerSign;
    }

    public List<Attachement> getSmAttachements() {
        return smAttachements;
    }

    public long getTableId() {
        return tableId;
    }

    public void setHomeownerSign(String homeownerSign) {
        this.homeownerSign = homeownerSign;
    }

    public void setSmAttachements(List<Attachement> smAttachements) {
        this.smAttachements = smAttachements;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public static class Attachement {

        public String fileExt;
        public String fileName;
        /**
         * The content is held as a String, not a byte array, so any file data must already be in
         * text form when it is set.
         */
        public String fileStr;

        public String getFileExt() {
            return fileExt;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileStr() {
            return fileStr;
        }

        public void setFileExt(String fileExt) {
            this.fileExt = fileExt;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileStr(String fileStr) {
            this.fileStr = fileStr;
        }
    }
}

/*
 * Holds three text values for one file reference, each a public field with a getter and setter
 * that only read or write it. All three stay null until they are set.
 */
package com.valtatra.sipps.business.house.model;

public class RelationCaiLiao {

    public String alfrescoFileUuid;
    public String fileEcode;
    public String fileType;

    public String getAlfrescoFileUuid() {
        return alfrescoFileUuid;
    }

    public String getFileEcode() {
        return fileEcode;
    }

    public String getFileType() {
        return fileType;
    }

    public void setAlfrescoFileUuid(String alfrescoFileUuid) {
        this.alfrescoFileUuid = alfrescoFileUuid;
    }

    public void setFileEcode(String fileEcode) {
        this.fileEcode = fileEcode;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}

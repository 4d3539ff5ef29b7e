package com.valtatra.sipps.business.vote.model;

/**
 * One attachment (image or PDF) of a vote option.
 */
public class FileSortListBean {
    public String filePath;//附件路径
    public String fileType;//附件类型

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }
}

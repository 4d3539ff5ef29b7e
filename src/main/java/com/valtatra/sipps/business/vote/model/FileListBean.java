package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

/**
 * One attachment (image or PDF) of a vote, an election, a candidate or a policy.
 * Serializable: it travels inside the models passed as Intent extras.
 */
public class FileListBean implements Serializable {
    public String filePath;//附件路径
    public String fileType;//附件类型
    public String fileName;//附件名称
    public String fileDate;//上传日期

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileDate() {
        return fileDate;
    }
}

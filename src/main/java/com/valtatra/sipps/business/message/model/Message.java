/*
 * Holds one message as the server returns it: id, theme, releaser, content, send time and an int
 * read flag, plus isChecked, a local selection flag that the text fields do not depend on.
 */
package com.valtatra.sipps.business.message.model;

/**
 * 消息实体
 */
public class Message {

    /**
     * id
     */
    public long tableId;

    /**
     * 主题
     */
    public String theTheme;

    /**
     * 发布人
     */
    public String releaser;

    /**
     * 正文内容
     */
    public String theContent;

    /**
     * 发送时间
     */
    public String sendDate;

    /**
     * 是否已读
     */
    public int isReader;

    /**
     * 是否选中
     */
    public boolean isChecked;

    public long getTableId() {
        return tableId;
    }

    public String getTheTheme() {
        return theTheme;
    }

    public String getReleaser() {
        return releaser;
    }

    public String getTheContent() {
        return theContent;
    }

    /**
     * Returned as the raw string; MessageDetailActivity puts it into the time view unchanged.
     */
    public String getSendDate() {
        return sendDate;
    }

    public int getIsReader() {
        return isReader;
    }

    /**
     * Only isReader and isChecked have setters, though every field stays public.
     */
    public void setIsReader(int isReader) {
        this.isReader = isReader;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

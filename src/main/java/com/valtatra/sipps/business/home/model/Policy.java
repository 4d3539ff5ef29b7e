/*
 * Policy notice record used by the home, policy list and policy detail results. It implements
 * Serializable, so a whole record can be put into an Intent extra or Bundle. Most fields have only
 * getters. getNoticeDate does not return the stored string but passes it through getDate, which
 * cuts a date-time down to its date part.
 */
package com.valtatra.sipps.business.home.model;

import android.text.TextUtils;

import com.valtatra.sipps.business.vote.model.FileListBean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class Policy implements Serializable {

    public String userName;
    public String userPhoneNumber;
    public String noticeType;
    public long tableId;
    public int browseTimes;
    public String pictureUrl;
    public String noticeTheme;
    public String companyName;
    public String noticeCiteSource;
    public String noticeDate;
    public String noticeContent;

    public String remark; //备注
    public List<FileListBean> fileList; //附件

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getRemark() {
        return remark;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public long getTableId() {
        return tableId;
    }

    public int getBrowseTimes() {
        return browseTimes;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getNoticeTheme() {
        return noticeTheme;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getNoticeCiteSource() {
        return noticeCiteSource;
    }

    /**
     * Returns the reformatted date, never the raw noticeDate.
     */
    public String getNoticeDate() {
        return getDate(noticeDate);
    }

    /**
     * Parses yyyy/MM/dd HH:mm:ss and formats the result as yyyy/MM/dd, so the time part is
     * dropped; null or empty input gives an empty string, and text that does not parse is returned
     * unchanged.
     */
    private String getDate(String date) {
        // New formatter instances are made on every call, so none is shared between threads.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String inFormDate = date;
        try {
            inFormDate = dateFormat.format(dateTimeFormat.parse(date));
        } catch (ParseException e) {
            //无法解析时保留原值
        }
        if (TextUtils.isEmpty(inFormDate)) {
            inFormDate = "";
        }
        return inFormDate;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}

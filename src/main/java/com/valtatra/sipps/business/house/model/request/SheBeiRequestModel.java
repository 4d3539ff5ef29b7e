/*
 * Collects the filters for a device list request: a required project code, several optional
 * narrowing codes, a keyword, a name-sort flag and two paging values. Every field is public with a
 * plain getter and setter. No constructor is declared, so the superclass's no-argument constructor
 * runs first.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

public class SheBeiRequestModel extends AreaRequestModel {

    /** 项目编码projecteCode(*必传) */
    public String projecteCode;

    /** 楼栋buildECode(*非必传) */
    public String buildECode;

    /** 单元unitECode(*非必传) */
    public String unitECode;

    /** 设备分类编号：SortECode(*非必传) */
    public String sortECode;

    /** 12345（keyword）(*非必传/针对搜索批量需要传) */
    public String keyWord;

    /** 是否设备名称排序（isNameSort）(*非必传/1是/其余不传) */
    public String isNameSort;

    /** 第几页 **/
    public int pageNumber;

    /** 每一页总数 **/
    public int countPerPage;


    //get和set方法

    public String getBuildECode() {
        return buildECode;
    }

    /**
     * pageNumber and countPerPage are ints, so they read 0 until set, and nothing here checks
     * their range.
     */
    public int getCountPerPage() {
        return countPerPage;
    }

    /**
     * isNameSort is a String, not a boolean, so null stays distinct from any text value the caller
     * puts in.
     */
    public String getIsNameSort() {
        return isNameSort;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getProjecteCode() {
        return projecteCode;
    }

    public String getSortECode() {
        return sortECode;
    }

    public String getUnitECode() {
        return unitECode;
    }

    public void setBuildECode(String buildECode) {
        this.buildECode = buildECode;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public void setIsNameSort(String isNameSort) {
        this.isNameSort = isNameSort;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setProjecteCode(String projecteCode) {
        this.projecteCode = projecteCode;
    }

    public void setSortECode(String sortECode) {
        this.sortECode = sortECode;
    }

    public void setUnitECode(String unitECode) {
        this.unitECode = unitECode;
    }

}

/*
 * Holds one voting option: its id, name, description, attached files and two old sort values, each
 * with a plain getter and setter.
 */
package com.valtatra.sipps.business.vote.model;

import java.util.List;

public class MtplOwnerVoteOptionList {
    public long tableId;//投票选项id
    public String optionName;//投票标题名称
    public String optionDescribe;//投票内容描述
    /**
     * The list is stored by reference as given to the setter.
     */
    public List<FileSortListBean> optionFileList;//投票选项图片
    public String oldSortFrac;//旧排序键值
    public String oldSortFracNo;//旧排序编号

    public String getOldSortFrac() {
        return oldSortFrac;
    }

    public void setOldSortFrac(String oldSortFrac) {
        this.oldSortFrac = oldSortFrac;
    }

    public String getOldSortFracNo() {
        return oldSortFracNo;
    }

    public void setOldSortFracNo(String oldSortFracNo) {
        this.oldSortFracNo = oldSortFracNo;
    }
    public String getOptionDescribe() {
        return optionDescribe;
    }

    public void setOptionDescribe(String optionDescribe) {
        this.optionDescribe = optionDescribe;
    }

    public List<FileSortListBean> getOptionFileList() {
        return optionFileList;
    }

    public void setOptionFileList(List<FileSortListBean> optionFileList) {
        this.optionFileList = optionFileList;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    /**
     * Only the two old sort fields get starting values, empty strings, so their getters return
     * non-null until they are set to null. The id starts at 0 and the remaining fields at null.
     */
    public MtplOwnerVoteOptionList() {
        oldSortFrac = "";
        oldSortFracNo = "";

    }
}
